/*
 * Callback delivering a text together with an int id in one call.
 */
package ir.evridex.app.Interface;

public interface CallBackIdAndText {
    void onIdAndTextResult(String text, int id);
}
