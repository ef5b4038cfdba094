/*
 * Single-method callback receiving an untyped ArrayList, so implementers must cast its elements.
 */
package ir.evridex.app.Interface;

import java.util.ArrayList;

public interface CallBackBillContactList {
    void onBillContactsLoaded(ArrayList contacts);
}
