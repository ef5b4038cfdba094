/*
 * Fetches pricing and wallet information for an inquiry and then opens either a wallet-charge
 * sheet or a payment sheet. loadWithModel and loadWithType store the display texts, ids and flags
 * in fields and send the request. processApiCallResponse later reads those fields back to fill
 * whichever sheet it opens. Which loader was used decides the payment sheet: loadWithModel sets
 * combinedModel, and loadWithType sets mode and pendingAccount instead.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.cbiInquiryRepository;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes.ResponsGetInquiryInfoes;
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryAddCheckByOwnerCombineCbiAndVeneshModel;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ChargeWalletBottomSheet;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ModelRepositoryCharge;
import ir.evridex.app.utility.BottomSheet.PaymentCbiBottomSheet;
import ir.evridex.app.utility.NumberCama;

import retrofit2.Call;

public class CbiGetInquiryServiceInfoRepository extends Repository<ResponsGetInquiryInfoes> {

    int inquiryId;
    String reference;

    Context context;
    boolean showProgress;
    boolean cancelable;
    boolean isOwner;
    String title;
    String subtitle;
    String description;
    String amount;
    String bank;
    int mode;
    /**
     * A non-null value here picks the check sheet over the sayad sheet when the response arrives.
     */
    SendInquiryAddCheckByOwnerCombineCbiAndVeneshModel combinedModel = null;
    /**
     * Starts as an empty string and is filled only by loadWithType, which copies the description
     * into it.
     */
    String pendingAccount = "";

    @Override
    public void sendRequest() {
        Call<ResponsGetInquiryInfoes> call = RetroClass.getApiService(context).getInquiryInfo(inquiryId);
        this.request(this, context, call, showProgress, cancelable);
    }


    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }


    /**
     * mode is left untouched here, so it keeps its current value, which is 0 on a new instance.
     */
    public void loadWithModel(Context context, int inquiryId, boolean isOwner, boolean showProgress, boolean cancelable, String title, String subtitle, String description, String amount, String bank, String reference, SendInquiryAddCheckByOwnerCombineCbiAndVeneshModel combinedModel) {
        this.context = context;
        this.isOwner = isOwner;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.inquiryId = inquiryId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.amount = amount;
        this.bank = bank;
        this.reference = reference;
        this.combinedModel = combinedModel;
        sendRequest();
    }

    /**
     * combinedModel is left untouched, so on a new instance it stays null and the response opens
     * the sayad sheet.
     */
    public void loadWithType(Context context, int inquiryId, boolean isOwner, boolean showProgress, boolean cancelable, String title, String subtitle, String description, String amount, String bank, String reference, int type) {
        this.context = context;
        this.isOwner = isOwner;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.inquiryId = inquiryId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.pendingAccount = description;
        this.amount = amount;
        this.bank = bank;
        this.reference = reference;
        this.mode = type;
        sendRequest();
    }


    @Override
    protected void processApiCallResponse(ResponsGetInquiryInfoes responseUserCheck, Context context) {
        super.processApiCallResponse(responseUserCheck, context);

        // The charge sheet opens only when the price is above the wallet balance and also below
        // the minimum price. For example, price 50000, wallet 20000 and minimum 100000 open the
        // charge sheet. Price 150000 with the same wallet goes to payment. All three strings go
        // through Long.parseLong, so a non-numeric or null value throws NumberFormatException.
        if (Long.parseLong(responseUserCheck.getResult().getPrice()) > Long.parseLong(responseUserCheck.getResult().getWallet())
                && Long.parseLong(responseUserCheck.getResult().getPrice()) < Long.parseLong(responseUserCheck.getResult().getMinPrice())) {
            ModelRepositoryCharge modelRepositoryCharge = new ModelRepositoryCharge();
            // The charge sheet receives this instance through the model.
            modelRepositoryCharge.setCbiInquiryInfoRepository(this);
            // The price and wallet are formatted with NumberCama and suffixed with the toman unit.
            // The raw strings are used here, with no digit conversion.
            ChargeWalletBottomSheet.showWithRepositories((AppCompatActivity) context, NumberCama.formatDecimal(responseUserCheck.getResult().getPrice()) + " تومان",
                    NumberCama.formatDecimal(responseUserCheck.getResult().getWallet()) + " تومان", responseUserCheck.getResult().getVaccountInfo(), modelRepositoryCharge);
        } else {
            // combinedModel set by loadWithModel selects the check sheet. Otherwise the sayad
            // sheet is shown with pendingAccount.
            if (combinedModel == null) {
                PaymentCbiBottomSheet.showSayadSheet((AppCompatActivity) context, isOwner, responseUserCheck.getResult(),
                        inquiryId, "", title, subtitle, description, amount, reference, bank, pendingAccount, mode);
            } else {
                PaymentCbiBottomSheet.showCheckSheet((AppCompatActivity) context, isOwner, responseUserCheck.getResult(),
                        inquiryId, "", title, subtitle, description, amount, reference, bank, combinedModel, mode);
            }
        }
    }

}
