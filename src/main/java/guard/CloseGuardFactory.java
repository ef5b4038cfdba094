package guard;

import android.util.CloseGuard;

/** Creates Android CloseGuard instances. */
public abstract class CloseGuardFactory {
  /**
   * Requires API level 30; each call yields a separate guard for one resource.
   */
  public static CloseGuard createCloseGuard() {
    return new CloseGuard();
  }
}
