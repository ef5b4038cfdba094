package imagetarget;

import coil3.Image;
import coil3.target.Target;

/** Empty default callbacks for a Coil target. */
public abstract class TargetCallbacks {
  public static void onStart(Target target, Image placeholder) {}

  public static void onSuccess(Target target, Image result) {}

  /**
   * Each hook ignores its arguments, so null images change nothing here.
   */
  public static void onError(Target target, Image error) {}
}
