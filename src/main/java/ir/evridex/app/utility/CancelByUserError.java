/*
 * A VolleyError subtype with no message, which error handlers can tell apart by its type.
 */
package ir.evridex.app.utility;

import com.android.volley.VolleyError;

public class CancelByUserError extends VolleyError {
  public CancelByUserError() {
    super();
  }
}
