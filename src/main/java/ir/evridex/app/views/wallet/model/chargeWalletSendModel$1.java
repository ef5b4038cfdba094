package ir.evridex.app.views.wallet.model;

import com.google.gson.reflect.TypeToken;

class chargeWalletSendModel$1 extends TypeToken<chargeWalletSendModel> {
}
