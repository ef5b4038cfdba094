/*
 * No-op BaseCallBackService: onSuccess and onFailure both ignore the response model passed to
 * them.
 */
package ir.evridex.app.utility;

import ir.evridex.app.Interface.BaseCallBackService;
import ir.evridex.app.model.VolleyResponseModel;

public class callbackService implements BaseCallBackService {
    public void onSuccess(VolleyResponseModel volleyResponseModel) {

    }

    public void onFailure(VolleyResponseModel volleyResponseModel) {

    }
}
