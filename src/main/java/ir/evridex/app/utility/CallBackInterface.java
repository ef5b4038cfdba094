/*
 * Generic two-way callback: onSuccess receives the typed result and onFailure the Throwable.
 */
package ir.evridex.app.utility;

public interface CallBackInterface<T> {
  void onSuccess(T response);

  void onFailure(Throwable throwable);
}
