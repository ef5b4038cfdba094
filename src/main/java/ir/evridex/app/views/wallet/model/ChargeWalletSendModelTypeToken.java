package ir.evridex.app.views.wallet.model;

import com.google.gson.reflect.TypeToken;

class ChargeWalletSendModelTypeToken extends TypeToken<chargeWalletSendModel> {
}
