/*
 * Single-method callback that hands one String result to its implementer.
 */
package ir.evridex.app.Interface;

public interface CallBackString {
    void onStringResult(String text);
}
