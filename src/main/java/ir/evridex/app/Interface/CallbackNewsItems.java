/*
 * Single-method callback that delivers a loaded ResponseNewsItemsModel to its implementer once
 * available.
 */
package ir.evridex.app.Interface;

import ir.evridex.app.api.NewVersion.Models.NewsModel.Items.ResponseNewsItemsModel;

public interface CallbackNewsItems {
    void onNewsItemsLoaded(ResponseNewsItemsModel responseNewsItemsModel);
}
