/*
 * Routes a ModelPass by its type: 1 sends the Sayad colour request and 2 sends the cheque inquiry.
 * Any other value, including the default 0, sends nothing and leaves the dialog open.
 */
package ir.evridex.app.api.NewCbi.util;

import android.app.Dialog;

import ir.evridex.app.api.NewCbi.RepositoryInquiryAddCheckCbi;
import ir.evridex.app.api.NewCbi.RepositorySayadColorCbi;

public class CheckModelRequest {
    public static void sendRequest(ModelPass pass, Dialog dialog){
        if (pass.getType() == 1){
            RepositorySayadColorCbi.sendSayadColorRequest(pass,dialog);
        }else if (pass.getType() == 2){
            RepositoryInquiryAddCheckCbi.sendAddCheckRequest(pass,dialog);

        }
    }
}
