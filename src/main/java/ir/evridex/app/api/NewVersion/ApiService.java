/*
 * Declares the Retrofit contract the app uses to reach its backend. Each abstract method maps one
 * HTTP request, meaning its verb, relative path and form fields or query parameters, to a Call
 * whose response body is turned into the named model. Retrofit builds the implementation at
 * runtime from these annotations, so the path strings and field keys are the wire format and must
 * match the server exactly, including letter case. The interface holds no state, and each
 * invocation returns a new Call that runs once through execute or enqueue. Several paths are
 * shared by more than one method, which then differ only in the fields sent or the model parsed,
 * and nothing here enforces an order between related calls such as otp-request and otp-verify.
 */
package ir.evridex.app.api.NewVersion;

import androidx.annotation.Keep;

import ir.evridex.app.api.NewVersion.Cache.CACHEABLE;
import ir.evridex.app.api.NewVersion.Models.Ads.ResponseAdsModel;
import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;
import ir.evridex.app.api.NewVersion.Models.Authentication.ResponseAuthentication;
import ir.evridex.app.api.NewVersion.Models.Charity.ResponsCharity;
import ir.evridex.app.api.NewVersion.Models.CheckUserValidation.ResponsCheckUserValidation;
import ir.evridex.app.api.NewVersion.Models.Counter.ResponsCounter;
import ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes.ResponsGetInquiryInfoes;
import ir.evridex.app.api.NewVersion.Models.HelpAccseptOrRejectCheck.ResponseHelpAcceptOrReject;
import ir.evridex.app.api.NewVersion.Models.HelpTransferCheck.ResponseHelpTransferCheck;
import ir.evridex.app.api.NewVersion.Models.HistoryValidation.ResponsHistoryValidation;
import ir.evridex.app.api.NewVersion.Models.IndlationCalculator.responseInflationCalculator;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.Contact.ResponseBillContact;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.Contact.ResponseBillContactList;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.response.ResponseInquiryBill;
import ir.evridex.app.api.NewVersion.Models.InquiryHelp.ResponsHelpInquiry;
import ir.evridex.app.api.NewVersion.Models.InquiryOtp.ResponsOtpInquiry;
import ir.evridex.app.api.NewVersion.Models.InquiryResultAcceptOrRejectCheck.ResponseInquiryResultCheck;
import ir.evridex.app.api.NewVersion.Models.InquiryResultRegistration.ResponseInquiryRegistrationInfo;
import ir.evridex.app.api.NewVersion.Models.InquiryResultTransferCheck.ResponseInquiryResultTransferCheck;
import ir.evridex.app.api.NewVersion.Models.InquiryVerifyI.ResponsVerifyInquiry;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastCharge.ResponseLastCharge;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastInternet.ResponseLastInternet;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.ResponseInternetAndChargePackage;
import ir.evridex.app.api.NewVersion.Models.Investment.category.ResponseServerInvestmentItemsModel;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ResponsLivePrice;
import ir.evridex.app.api.NewVersion.Models.Login.SendSms.ResponseSendMobileCode;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.ResponsLogin;
import ir.evridex.app.api.NewVersion.Models.Login.VerifyForgetPass.ResponseVerifyForgetPass;
import ir.evridex.app.api.NewVersion.Models.News.ReqestHistoryInquiryListModelApi;
import ir.evridex.app.api.NewVersion.Models.NewsModel.Category.ResponseNewsCategoryModel;
import ir.evridex.app.api.NewVersion.Models.NewsModel.Items.ResponseNewsItemsModel;
import ir.evridex.app.api.NewVersion.Models.PayByBank.ResponsPayByBank;
import ir.evridex.app.api.NewVersion.Models.PayByBazzarPay.ResponsContractPayment;
import ir.evridex.app.api.NewVersion.Models.PayByWallet.ResponsPayByWallet;
import ir.evridex.app.api.NewVersion.Models.PayRequestInquiry.ResponsPayRequestInquiry;
import ir.evridex.app.api.NewVersion.Models.RegisteredReferralCode.ResponsRegisteredReferralCode;
import ir.evridex.app.api.NewVersion.Models.RegistrationCheck.ResponseRegistrationResult;
import ir.evridex.app.api.NewVersion.Models.ResponsString;
import ir.evridex.app.api.NewVersion.Models.ResponseJSONObject;
import ir.evridex.app.api.NewVersion.Models.ResponseObject;
import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ResponseResultInquiryModel;
import ir.evridex.app.api.NewVersion.Models.SyncData.ResponsSyncSendData;
import ir.evridex.app.api.NewVersion.Models.Token.ResponseToken;
import ir.evridex.app.api.NewVersion.Models.Transaction.ResponsTransactionModel;
import ir.evridex.app.api.NewVersion.Models.UpdateProfile.ResponsUpdateProfile;
import ir.evridex.app.api.NewVersion.Models.UserCheck.ResponseUserCheck;
import ir.evridex.app.api.NewVersion.Models.VamBankDeposit.ResponsBankItem;
import ir.evridex.app.api.NewVersion.Models.VamBankDeposit.ResponsDepositItem;
import ir.evridex.app.api.NewVersion.Models.VamBankDeposit.ResponsVamItem;
import ir.evridex.app.api.NewVersion.Models.WalletCharge.ResponsWalletChargeModel;
import ir.evridex.app.api.NewVersion.Models.vAccountInfo.ResponseVAccountInfo;
import ir.evridex.app.views.messageBox.models.messages.MessagesModel;
import ir.evridex.app.views.messageBox.models.notifiesConfig.NotifiesConfigModel;
import ir.evridex.app.views.vehicleViolations.models.imageInfo.ImageInfoModel;
import ir.evridex.app.views.vehicleViolations.models.imageInquiry.ImageInquiryModel;
import ir.evridex.app.views.vehicleViolations.models.rahvarInfo.RahvarInfoModel;
import ir.evridex.app.views.vehicleViolations.models.rahvarInquiry.RahvarInquiryModel;
import ir.evridex.app.views.vehicleViolations.models.rahvarInquiry.RahvarOtpRequestModel;
import ir.evridex.app.views.vehicleViolations.models.rahvarInquiry.RahvarOtpVerifyModel;
import ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails.VehicleViolationsDetailsModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Keep stops code shrinking from removing or renaming this interface and its annotated methods.
 * Retrofit reads those annotations by reflection when it builds the proxy, so without Keep the
 * release build could lose them.
 */
@Keep
public interface ApiService {


   @FormUrlEncoded
   @POST("v0/service-result-detail")
   Call<ResponseResultInquiryModel> InquiryResultByInvoice(
           @Field("amount") String amountLens,
           @Field("code") String codeLens,
           @Field("httpCode") String httpCodeLens,
           @Field("invoice") String invoiceLens,
           @Field("message") String messageLens,
           @Field("rrn") String rrnLens,
           @Field("success") String successLens,
           @Field("timestamp") String timestampLens,
           @Field("token") String tokenLens,
           @Field("ServiceId") int serviceIdLens


   );

   /**
    * Takes only a service id and returns the reply as a ResponsString. This path differs from
    * getInquiryHelp, which posts to v9/service/help and parses a ResponsHelpInquiry.
    */
   @FormUrlEncoded
   @POST("v0/config/service-help")
   Call<ResponsString> Test(
           @Field("serviceId") int serviceIdLens

   );

   /**
    * versionCode and versionAndroid are primitive ints, so both are always present in the body as
    * decimal text. userCodeLens and eventsLens are dropped from the body when null.
    */
   @FormUrlEncoded
   @POST("v12/config/get-config")
   Call<ResponseObject> getConfig(
           @Field("code") String userCodeLens,
           @Field("events") String eventsLens,
           @Field("versionCode") int versionCodeLens,
           @Field("versionAndroid") int versionAndroidLens

   );
   /**
    * serverDataLens and dataLens carry opaque strings that the caller passes through unchanged.
    * The path pairs with the otp-request path used by InquiryOtp, but the two calls are
    * independent here.
    */
   @FormUrlEncoded
   @POST("v9/service/otp-verify")
   Call<ResponsVerifyInquiry> InquiryVerifyOtp(
           @Field("serviceId") int serviceIdLens,
           @Field("serverData") String serverDataLens,
           @Field("data") String dataLens,
           @Field("verifyCode") String verifyCodeLens

   );
   /**
    * All three values go into the URL query string. The boolean is written as "true" or "false",
    * so ServiceId 5 with IsFromHistory set gives
    * ...?TransactionId=...&ServiceId=5&IsFromHistory=true.
    */
   @GET("v11/transaction/result")
   Call<ResponseResultInquiryModel> InquiryResultTransactionId(
           @Query("TransactionId") String transactionId,
           @Query("ServiceId") int serviceId,
           @Query("IsFromHistory") boolean isFromHistory
   );
   /**
    * A GET with no parameters. Any identity must travel in headers added outside this interface.
    */
   @GET("v0/sync/get-user-data")
   Call<ResponsSyncSendData> SyncGetUserData();
   /**
    * Same response model as SyncGetUserData, but fetched from a separate path.
    */
   @GET("v0/sync/get-user-investment-data")
   Call<ResponsSyncSendData> SyncGetUserInvestmentData();

   /**
    * Uploads the sync payload as the single form field data, next to mobile and code.
    */
   @FormUrlEncoded
   @POST("v0/sync/sync-data")
   Call<ResponsSyncSendData> SyncSendData(
           @Field("data") String dataLens,
           @Field("mobile") String mobileLens,
           @Field("code") String codeLens
   );

   /**
    * The path, parameter names and types are the same as InquiryResultTransactionId. Only the
    * CACHEABLE marker differs, so any caching behaviour comes from whatever reads that annotation.
    * Keep both signatures in step when either one changes.
    */
   @GET("v11/transaction/result")
   @CACHEABLE
   Call<ResponseResultInquiryModel> InquiryResultTransactionIdCache(
           @Query("TransactionId") String transactionId,
           @Query("ServiceId") int serviceId,
           @Query("IsFromHistory") boolean isFromHistory
   );

   /**
    * page, bank, wallet and serviceId are primitives and are always added to the query. startDate,
    * endDate and filterServiceIds are left out of the URL when null, and filterServiceIds is a
    * single preformatted string.
    */
   @GET("v11/transaction/report")
   Call<ResponsTransactionModel> Transaction(
           @Query("page") int page,
           @Query("startDate") String startDate,
           @Query("endDate") String endDate,
           @Query("bank") boolean bank,
           @Query("wallet") boolean wallet,
           @Query("filterServiceIds") String filterServiceIds,
           @Query("serviceId") int serviceId
   );

   /**
    * This is the CACHEABLE twin of Transaction and must keep the same query keys and parameter
    * order, or the two variants will ask the server for different things.
    */
   @GET("v11/transaction/report")
   @CACHEABLE
   Call<ResponsTransactionModel> TransactionCache(
           @Query("page") int page,
           @Query("startDate") String startDate,
           @Query("endDate") String endDate,
           @Query("bank") boolean bank,
           @Query("wallet") boolean wallet,
           @Query("filterServiceIds") String filterServiceIds,
           @Query("serviceId") int serviceId
   );

   /**
    * A parameterless GET whose reply body is parsed as a ResponsString.
    */
   @GET("v12/auth/fsdfwdxhgqgklcfr")
   Call<ResponsString> getTimeStamp();

   /**
    * resendLens is a boxed Boolean, unlike the primitives elsewhere. When it is null Retrofit
    * omits the resend field, and when it is set it is sent as "true" or "false".
    */
   @FormUrlEncoded
   @POST("v12/auth/send-mobile-code")
   Call<ResponseSendMobileCode> postSendMobileCode(
           @Field("code") String codeLens,
           @Field("mobile") String mobileLens,
           @Field("attr") String attrLens,
           @Field("resend") Boolean resendLens,
           @Field("validationCodeSms") String validationCodeSmsLens);

   /**
    * Sends the same code, mobile and validationCodeSms keys as the send step, plus verifyCode, and
    * parses the reply as ResponseVerifyForgetPass.
    */
   @FormUrlEncoded
   @POST("v12/auth/verify-mobile-code-forget-pass")
   Call<ResponseVerifyForgetPass> postVerifyMobileCodeForgetPass(
           @Field("code") String codeLens,
           @Field("mobile") String mobileLens,
           @Field("verifyCode") String verifyCodeLens,
           @Field("validationCodeSms") String validationCodeSmsLens);

   /**
    * The Java parameter name token is sent under the key FcmToken, because the annotation value,
    * not the parameter name, is the wire key. A null referralCodeLens drops ReferralCode from the
    * body.
    */
   @FormUrlEncoded
   @POST("v12/auth/mobile-verify")
   Call<ResponsLogin> postMobileVerify(
           @Field("verifyCode") String verifyCodeLens,
           @Field("mobile") String mobileLens,
           @Field("code") String codeLens,
           @Field("FcmToken") String token,
           @Field("ReferralCode") String referralCodeLens,
           @Field("versionCode") int versionCodeLens);

   /**
    * The reply uses the same ResponseSendMobileCode model as postSendMobileCode, so callers handle
    * a password login reply the way they handle a code-send reply.
    */
   @FormUrlEncoded
   @POST("v12/auth/verify-password-and-otp")
   Call<ResponseSendMobileCode> postPasswordLogin(
           @Field("code") String codeLens,
           @Field("password") String passwordLens,
           @Field("mobile") String mobileLens,
           @Field("validationCodeSms") String validationCodeSmsLens
   );

   /**
    * The reply is a generic ResponseObject rather than a typed model, so callers must read its
    * fields themselves.
    */
   @FormUrlEncoded
   @POST("v12/auth/send-mobile-code-forget-pass")
   Call<ResponseObject> postSendMobileCodeForgetPass(
           @Field("code") String codeLens,
           @Field("mobile") String mobileLens,
           @Field("validationCodeSms") String validationCodeSmsLens);

   /**
    * Both NewPassword and RepeatNewPassword are sent as given. No comparison happens here, so any
    * check that they match is left to the server or the caller.
    */
   @FormUrlEncoded
   @POST("v12/auth/set-new-password")
   Call<ResponsString> postSetNewPasswordForgetPass(
           @Field("code") String codeLens,
           @Field("UserId") String userIdLens,
           @Field("NationalCode") String nationalCodeLens,
           @Field("NewPassword") String newPasswordLens,
           @Field("RepeatNewPassword") String repeatNewPasswordLens);

   /**
    * Posts the refresh token with user identity and versionCode, and the reply is parsed as
    * ResponseToken. versionCode is a primitive, so it is always sent.
    */
   @FormUrlEncoded
   @POST("v12/auth/refresh-token")
   Call<ResponseToken> postToken(
           @Field("code") String codeLens,
           @Field("refreshToken") String refreshTokenLens,
           @Field("mobile") String mobileLens,
           @Field("userId") String userIdLens,
           @Field("versionCode") int versionCodeLens);

   /**
    * Both values travel in the URL query string rather than a form body, under the keys
    * NationalCode and Mobile.
    */
   @GET("v0/check-user-validation")
   Call<ResponsCheckUserValidation> checkUserValidation(
           @Query("NationalCode") String nationalCodeLens,
           @Query("Mobile") String MobileLens);

   /**
    * Sends email, note and captcha as form fields and returns a ResponsString.
    */
   @FormUrlEncoded
   @POST("v0/user/contact-us")
   Call<ResponsString> postComment(
           @Field("email") String emailLens,
           @Field("note") String noteLens,
           @Field("captcha") String captchaLens);

   /**
    * A parameterless GET parsed into the generic ResponseObject.
    */
   @GET("v0/bank/sayad-bank-list")
   Call<ResponseObject> getSayadBankList();

   /**
    * This path is shared with getInfoBeforeBuyChargeAndInternet. This variant sends only
    * serviceId.
    */
   @FormUrlEncoded
   @POST("v9/service/info")
   Call<ResponsGetInquiryInfoes> getInquiryInfo(
           @Field("serviceId") int serviceIdLens);

   /**
    * Help text for one service id, parsed as ResponsHelpInquiry.
    */
   @FormUrlEncoded
   @POST("v9/service/help")
   Call<ResponsHelpInquiry> getInquiryHelp(
           @Field("serviceId") int serviceIdLens);

   /**
    * Same path and model as getInquiryInfo, with an extra data field. When data is null the body
    * becomes identical to getInquiryInfo's.
    */
   @FormUrlEncoded
   @POST("v9/service/info")
   Call<ResponsGetInquiryInfoes> getInfoBeforeBuyChargeAndInternet(
           @Field("serviceId") int serviceIdLens,
           @Field("data") String data);

   /**
    * Posts serviceId and data and parses the reply as ResponsOtpInquiry.
    */
   @FormUrlEncoded
   @POST("v9/service/otp-request")
   Call<ResponsOtpInquiry> InquiryOtp(
           @Field("serviceId") int serviceIdLens,
           @Field("data") String dataLens);

   /**
    * v9/service/init is also used by PayByBank and PayByWallet. This variant sends only payMethod,
    * serviceId and data, and parses the reply as ResponseInquiryBill.
    */
   @FormUrlEncoded
   @POST("v9/service/init")
   Call<ResponseInquiryBill> InquiryBill(
           @Field("payMethod") int payMethodLens,
           @Field("serviceId") int serviceIdLens,
           @Field("data") String dataLens);

   /**
    * The contact id is sent as a String field, and the reply uses the same ResponseBillContact
    * model as BillContactUpdate.
    */
   @FormUrlEncoded
   @POST("v8/bill/delete-bill-list-contact")
   Call<ResponseBillContact> BillContactDelete(
           @Field("userBillContactId") String userBillContactId);

   /**
    * Takes an int serviceId, so it is always present in the body, and returns the whole contact
    * list model.
    */
   @FormUrlEncoded
   @POST("v8/bill/get-bill-list-contact")
   Call<ResponseBillContactList> BillContactList(
           @Field("serviceId") int serviceId);

   /**
    * Sends the contact id together with the new title to be saved for it.
    */
   @FormUrlEncoded
   @POST("v8/bill/update-bill-list-contact")
   Call<ResponseBillContact> BillContactUpdate(
           @Field("userBillContactId") String userBillContactId,
           @Field("title") String title);

   /**
    * Page is a primitive int placed in the query string, for example ServiceId=3&Page=1. The
    * response model class is named Reqest... and must be used with that spelling.
    */
   @GET("v0/service-result-list")
   Call<ReqestHistoryInquiryListModelApi> InquiryHistory(
           @Query("ServiceId") int serviceId,
           @Query("Page") int Page);

   /**
    * Only the type query value changes the request, and a null type sends the URL with no query at
    * all.
    */
   @GET("v5/bazaar-pay/contract")
   Call<ResponsContractPayment> GetLinkContractPayment(
           @Query("type") String type
   );
   /**
    * A parameterless GET, parsed into the same ResponsContractPayment model as
    * GetLinkContractPayment.
    */
   @GET("v5/payman-pay/init-contract")
   Call<ResponsContractPayment> GetLinkContractPaymentPeyman(
   );

   /**
    * A parameterless GET parsed into ResponseVAccountInfo.
    */
   @GET("v5/account/get-vaccount-info")
   Call<ResponseVAccountInfo> GetVAccountInfo(
   );
   /**
    * Shares its path with InquiryBill and PayByWallet. The field set is identical to PayByWallet's
    * and only the response model differs. Values the server needs to tell them apart must come
    * from payMethodLens or the other fields.
    */
   @FormUrlEncoded
   @POST("v9/service/init")
   Call<ResponsPayByBank> PayByBank(
           @Field("payMethod") int payMethodLens,
           @Field("serviceId") int serviceIdLens,
           @Field("serverData") String serverDataLens,
           @Field("data") String dataLens,
           @Field("htmlCbi") String htmlCbiLens,
           @Field("saleProcessObjectType") int saleProcessObjectTypeLens
   );
   /**
    * The form body is built exactly as in PayByBank, and the reply is parsed as
    * ResponsPayByWallet, the same model used by acceptOrReject and TransferCheck.
    */
   @FormUrlEncoded
   @POST("v9/service/init")
   Call<ResponsPayByWallet> PayByWallet(
           @Field("payMethod") int payMethodLens,
           @Field("serviceId") int serviceIdLens,
           @Field("serverData") String serverDataLens,
           @Field("data") String dataLens,
           @Field("htmlCbi") String htmlCbiLens,
           @Field("saleProcessObjectType") int saleProcessObjectTypeLens
   );

   /**
    * Posts to v5/account/init, a different path from the v9/service/init payment calls, and adds
    * bankName.
    */
   @FormUrlEncoded
   @POST("v5/account/init")
   Call<ResponsWalletChargeModel> WalletCharge(
           @Field("serviceId") int serviceIdLens,
           @Field("data") String dataLens,
           @Field("bankName") String bankNameLens
   );

   /**
    * Returns the balance as a ResponsString, so any numeric parsing is up to the caller.
    */
   @GET("v5/account/get-vaccount-balance")
   Call<ResponsString> WalletBalance();
   /**
    * All three are primitive ints and are always appended, for example Bank=1&Loan=0&Deposit=0.
    * Their combination is the server's to interpret.
    */
   @GET("v0/bank/get-list")
   Call<ResponseObject> getVamBankDeposit(
           @Query("Bank") int bank,
           @Query("Loan") int Loan,
           @Query("Deposit") int Deposit
   );

   /**
    * The path already holds Type=Loan, and Retrofit appends ObjectId after it, giving
    * ...get-list-detail?Type=Loan&ObjectId=7 for ObjectId 7.
    */
   @GET("v0/bank/get-list-detail?Type=Loan")
   Call<ResponsVamItem> getVamItem(
           @Query("ObjectId") int ObjectId
   );

   /**
    * Same endpoint as getVamItem with Type=Bank fixed in the path. Only the response model
    * differs.
    */
   @GET("v0/bank/get-list-detail?Type=Bank")
   Call<ResponsBankItem> getBankItem(
           @Query("ObjectId") int ObjectId
   );

   /**
    * Same endpoint with Type=Deposit fixed in the path, parsed as ResponsDepositItem.
    */
   @GET("v0/bank/get-list-detail?Type=Deposit")
   Call<ResponsDepositItem> getDepositItem(
           @Query("ObjectId") int ObjectId
   );



   ////////////  live price /////////////////////////////////////////////////////////
   @GET("v4/realtime-price/get-list")
   Call<ResponsLivePrice> GetLivePrice(
   );

   /**
    * key is a primitive int sent as a query value, and the reply is read as a ResponsString.
    */
   @GET("v4/mvp/create-link")
   Call<ResponsString> GetMvpCreateLink(
           @Query("key") int key
   );



   /**
    * Posts ShabaNumber, SerialNumber and domain as form fields, and the reply is kept as a raw
    * ResponseJSONObject.
    */
   @FormUrlEncoded
   @POST("v2/lost-cheque/search")
   Call<ResponseJSONObject> Sad(
           @Field("ShabaNumber") String ShabaNumber,
           @Field("SerialNumber") String SerialNumber,
           @Field("domain") String domain
   );


   /**
    * The keys here are capitalised (ServiceId, Data, VerifyCode), unlike the v9 service calls, so
    * they cannot be shared with those call sites.
    */
   @FormUrlEncoded
   @POST("v0/init-pay-request")
   Call<ResponsPayRequestInquiry> InquiryAddCheckByCheckOwner(
           @Field("ServiceId") int serviceId,
           @Field("Data") String data,
           @Field("VerifyCode") String VerifyCode,
           @Field("validationCodeSms") String validationCodeSms
   );


   /*
   ****** this part of auth **************************************
    */


   @FormUrlEncoded
   @POST("v0/user/authentication")
   Call<ResponseAuthentication> Authentication(
           @Field("firstName") String firstName,
           @Field("lastName") String lastName,
           @Field("nationalCode") String nationalCode,
           @Field("birthDay") String birthDay
   );

   /**
    * Sends ReferralCode together with a captcha value.
    */
   @FormUrlEncoded
   @POST("v0/user/register-referral")
   Call<ResponsRegisteredReferralCode> RegisteredReferralCode(
           @Field("ReferralCode") String ReferralCode,
           @Field("captcha") String captcha
   );

   /**
    * A POST with no parameters. Retrofit sends an empty request body because POST requires one.
    */
   @POST("v0/translate/user")
   Call<ResponsString> Translate(
   );




   /**
    * The page number goes in the query string.
    */
   @GET("v0/user-validation-report")
   Call<ResponsHistoryValidation> HistoryValidation(
           @Query("page") int page
   );

   /**
    * A POST with no fields, so it is sent with an empty body and is not form-encoded.
    */
   @POST("v5/sayad-accept/list-customer")
   Call<ResponseUserCheck> ListUserCheck(
   );

   /**
    * Adds a customer entry from an id type and name fields. The reply model is the same as
    * ListUserCheck and DeleteUserCheck.
    */
   @FormUrlEncoded
   @POST("v5/sayad-accept/add-customer")
   Call<ResponseUserCheck> AddUserCheck(@Field("idType") String idType,
                                        @Field("firstName") String firstName,
                                        @Field("lastName") String lastName,
                                        @Field("nationalCode") String nationalCode
   );
   /**
    * Identifies the customer only by the String id.
    */
   @FormUrlEncoded
   @POST("v5/sayad-accept/delete-customer")
   Call<ResponseUserCheck> DeleteUserCheck(@Field("id") String id);

   /**
    * The field set matches InquiryTransferCheck except for serviceId, which this call does not
    * send.
    */
   @FormUrlEncoded
   @POST("v5/sayad-accept/inquiry")
   Call<ResponseInquiryResultCheck> InquiryAcceptOrReject(
           @Field("mobile") String mobile,
           @Field("nationalCode") String nationalCode,
           @Field("idCode") String idCode,
           @Field("idType") String idType,
           @Field("sayadId") String sayadId,
           @Field("firstName") String firstName,
           @Field("lastName") String lastName
   );

   /**
    * accept is sent as a String rather than a boolean, so callers decide its exact text. The ids
    * returned by the inquiry step are passed back as plain strings.
    */
   @FormUrlEncoded
   @POST("v5/sayad-accept/activate")
   Call<ResponsPayByWallet> acceptOrReject(
           @Field("comment") String comment ,
           @Field("accept") String accept ,
           @Field("sayadChequeAcceptId") String sayadChequeAcceptId,
           @Field("customerUserId") String customerUserId,
           @Field("idType") String idType,
           @Field("saleProcessObjectType") int saleProcessObjectType
   );


   /**
    * An empty-body POST returning ResponsUpdateProfile, the same model that updateLeads and
    * updateProfile return.
    */
   @POST("v12/auth/user-info")
   Call<ResponsUpdateProfile> getUserInfo(
   );
   /**
    * Sends three of updateProfile's fields on their own, using the same keys.
    */
   @FormUrlEncoded
   @POST("v0/user/save-leads")
   Call<ResponsUpdateProfile> updateLeads(
           @Field("MeetMethod") String MeetMethod,
           @Field("Job") String Job,
           @Field("TypeActivity") String TypeActivity
   );

   /**
    * Twelve String fields. Any of them left null is omitted from the body, so a partial profile
    * sends only the non-null keys.
    */
   @FormUrlEncoded
   @POST("v0/user/update-profile")
   Call<ResponsUpdateProfile> updateProfile(@Field("FirstName") String FirstName,
                                            @Field("LastName") String LastName,
                                            @Field("NationalCode") String NationalCode,
                                            @Field("CityIdRef") String CityIdRef,
                                            @Field("ProvinceIdRef") String ProvinceIdRef,
                                            @Field("Mobile") String Mobile,
                                            @Field("Gender") String Gender,
                                            @Field("Email") String Email,
                                            @Field("BirthDate") String BirthDate,
                                            @Field("MeetMethod") String MeetMethod,
                                            @Field("Job") String Job,
                                            @Field("TypeActivity") String TypeActivity

   );

   /**
    * Sends the current Password as the only field.
    */
   @FormUrlEncoded
   @POST("v12/auth/delete-password")
   Call<ResponsString> DeletePasswordApp(
           @Field("Password") String Password
   );

   /**
    * Sends VerifyCode along with the ServerData string, which callers pass back unchanged.
    */
   @FormUrlEncoded
   @POST("v7/sayad-register/verify-otp")
   Call<ResponseRegistrationResult> SayadRegisterOtpVerify(
           @Field("VerifyCode") String verifyCode,
           @Field("ServerData") String serverData
   );


   /**
    * Posts the same ServerData string without a code.
    */
   @FormUrlEncoded
   @POST("v7/sayad-register/repeat-otp")
   Call<ResponseRegistrationResult> SayadRegistrationRepeatOtp(
           @Field("ServerData") String serverData
   );

   /**
    * The parameter named serverDataLens is sent under the key Data, not ServerData.
    */
   @FormUrlEncoded
   @POST("v7/sayad-register/register-cheque")
   Call<ResponseRegistrationResult> SayadRegistration(

           @Field("Data") String serverDataLens
   );


   /**
    * A GET with an explicitly empty parameter list.
    */
   @GET("v7/sayad-register/info")
   Call<ResponseInquiryRegistrationInfo> SayadRegisterInfo(
   );

   /**
    * The old and new passwords are sent in the same request.
    */
   @FormUrlEncoded
   @POST("v12/auth/change-password")
   Call<ResponsString> EditPasswordApp(
           @Field("OldPassword") String OldPassword,
           @Field("NewPassword") String NewPassword
   );

   /**
    * Sends one Password field to the set-password path.
    */
   @FormUrlEncoded
   @POST("v12/auth/set-password")
   Call<ResponsString> NewPasswordApp(
           @Field("Password") String Password
   );

   /**
    * Posts the new push-messaging token under the key NewToken.
    */
   @FormUrlEncoded
   @POST("v7/account/save-fire-base-token")
   Call<ResponsString> SendTokenFireBase(
           @Field("NewToken") String NewToken
   );

   /**
    * Help for a transfer service, keyed by an int serviceId.
    */
   @FormUrlEncoded
   @POST("v5/sayad-transfer/help")
   Call<ResponseHelpTransferCheck> getTransferCheckHelp(
           @Field("serviceId") int serviceId
   );

   /**
    * The single field key is spelled SaleProcessWebseviceData and must stay that way to match the
    * server.
    */
   @FormUrlEncoded
   @POST("v5/sayad-accept/inquiry-by-sale-process")
   Call<ResponseInquiryResultCheck> NoNeedInquiryAcceptOrReject(
           @Field("SaleProcessWebseviceData") String saleProcessWebseviceDataLens
   );

   /**
    * Like InquiryAcceptOrReject but also sends an int serviceId, and the reply is parsed as
    * ResponseInquiryResultTransferCheck.
    */
   @FormUrlEncoded
   @POST("v5/sayad-transfer/inquiry")
   Call<ResponseInquiryResultTransferCheck> InquiryTransferCheck(
           @Field("mobile") String mobile,
           @Field("nationalCode") String nationalCode,
           @Field("idCode") String idCode,
           @Field("idType") String idType,
           @Field("sayadId") String sayadId,
           @Field("firstName") String firstName,
           @Field("lastName") String lastName,
           @Field("serviceId") int serviceId
   );
   /**
    * Uses the same key as NoNeedInquiryAcceptOrReject, but the transfer path and model.
    */
   @FormUrlEncoded
   @POST("v5/sayad-transfer/inquiry-by-sale-process")
   Call<ResponseInquiryResultTransferCheck> NoNeedInquiryTransferCheck(
           @Field("SaleProcessWebseviceData") String saleProcessWebseviceDataLens
   );
   /**
    * receivers is a single String, so a list of receivers has to be serialised by the caller
    * before this call.
    */
   @FormUrlEncoded
   @POST("v5/sayad-transfer/activate")
   Call<ResponsPayByWallet> TransferCheck(
           @Field("comment") String comment ,
           @Field("reason") String reason ,
           @Field("sayadChequeTransferId") String sayadChequeTransferId,
           @Field("customerUserId") String customerUserId,
           @Field("receivers") String receivers,
           @Field("saleProcessObjectType") int saleProcessObjectType,
           @Field("serviceId") int serviceId
   );

   /**
    * An empty-body POST whose reply is ResponseHelpAcceptOrReject.
    */
   @POST("v5/sayad-accept/help")
   Call<ResponseHelpAcceptOrReject> getAcceptOrRejectHelp(
   );

   /**
    * A GET with no parameters, parsed as ResponseLastCharge.
    */
   @GET("v2/hybrid/get-last-charge-transactions")
   Call<ResponseLastCharge> GetLastPhoneAndTransactionCharge(
   );

   /**
    * The same shape as the charge variant, but with the internet path and model.
    */
   @GET("v2/hybrid/get-last-internet-transactions")
   Call<ResponseLastInternet> GetLastPhoneAndTransactionInternet(
   );
   /**
    * Category is an int sent as a form field.
    */
   @FormUrlEncoded
   @POST("v2/hybrid/get-packages")
   Call<ResponseInternetAndChargePackage> InternetAndChargePackage(
           @Field("Category") int Category
   );

   /**
    * A parameterless GET for investment items.
    */
   @GET("v4/realtime-price/investment-items")
   Call<ResponseServerInvestmentItemsModel> getInvestmentItems();

   /**
    * A parameterless GET parsed into ResponsCharity.
    */
   @GET("v0/config/charity-info")
   Call<ResponsCharity> getCharity();

   /**
    * A parameterless GET parsed into ResponsCounter.
    */
   @GET("v0/config/counter-menu")
   Call<ResponsCounter> getCounter();

   /**
    * Returns the generic ResponseObject, so its contents are read without a typed model.
    */
   @GET("v0/config/education-alarm")
   Call<ResponseObject> getEducationAlarm();

   /**
    * Type is the only field, sent as a String.
    */
   @FormUrlEncoded
   @POST("v9/rahvar/info")
   Call<RahvarInfoModel> rahvarInfo(@Field("Type") String Type);

   /**
    * The plate parts and ServiceId are all Strings, so numeric values are formatted by the caller.
    * The keys are sent exactly as capitalised here.
    */
   @FormUrlEncoded
   @POST("v9/rahvar/inquiry")
   Call<RahvarInquiryModel> rahvarInquiry(@Field("LeftNum") String LeftNum, @Field("RightNum") String RightNum, @Field("AlphaNum") String AlphaNum,
                                          @Field("IrNum") String IrNum, @Field("ServiceId") String ServiceId, @Field("NationalId") String NationalId,
                                          @Field("Mobile") String Mobile);

   /**
    * Sends ServiceId, NationalId and Mobile, matching the keys used by rahvarOtpVerify.
    */
   @FormUrlEncoded
   @POST("v9/rahvar/otp-request")
   Call<RahvarOtpRequestModel> rahvarOtpRequest(@Field("ServiceId") String ServiceId, @Field("NationalId") String NationalId, @Field("Mobile") String Mobile);

   /**
    * Adds VerifyCode to the same identity fields sent by rahvarOtpRequest.
    */
   @FormUrlEncoded
   @POST("v9/rahvar/otp-verify")
   Call<RahvarOtpVerifyModel> rahvarOtpVerify(@Field("ServiceId") String ServiceId, @Field("VerifyCode") String VerifyCode, @Field("NationalId") String NationalId,
                                              @Field("Mobile") String Mobile);

   /**
    * Requests details by TransactionId and a String ServiceId.
    */
   @FormUrlEncoded
   @POST("v9/rahvar/show-detail")
   Call<VehicleViolationsDetailsModel> vehicleViolationDetails(@Field("TransactionId") String TransactionId, @Field("ServiceId") String ServiceId);

   /**
    * TrafficFineId is a primitive int and is always sent, while a null Pelak is dropped.
    */
   @FormUrlEncoded
   @POST("v9/rahvar/inquiry-image")
   Call<ImageInquiryModel> getImageUrl(@Field("Pelak") String Pelak, @Field("TrafficFineId") int TrafficFineId);

   /**
    * Same keys as getImageUrl plus Location, returning ImageInfoModel.
    */
   @FormUrlEncoded
   @POST("v9/rahvar/image-info")
   Call<ImageInfoModel> getImageInfo(@Field("Pelak") String Pelak, @Field("TrafficFineId") int TrafficFineId,
                                     @Field("Location") String Location);

   /**
    * The type field is a primitive int, so it is always present.
    */
   @FormUrlEncoded
   @POST("v11/transaction/save-feedback")
   Call<ApiResponseBaseModel> submitFeedback(@Field("feedback") String feedback, @Field("transactionId") String transactionId, @Field("type") int type);

   /**
    * rate is a float and is written as text, so 4.5f is sent as rate=4.5. options is a single
    * preformatted String.
    */
   @FormUrlEncoded
   @POST("v11/transaction/save-rate")
   Call<ApiResponseBaseModel> submitCustomReview(@Field("rate") float rate, @Field("options") String options, @Field("transactionId") String transactionId, @Field("type") int type);

   /**
    * A parameterless GET parsed into ResponseAdsModel.
    */
   @GET("v6/ads/indexes")
   Call<ResponseAdsModel> getAdsList();

   /**
    * The Java parameter id is sent under the key CategoryIdRef.
    */
   @FormUrlEncoded
   @POST("v9/notify/get-message")
   Call<MessagesModel> getNotifies(@Field("CategoryIdRef") int id);

   /**
    * The argument named notifiesConfigModel is sent under the key notifiesClick, and only that key
    * reaches the server.
    */
   @FormUrlEncoded
   @POST("v9/notify/get-count")
   Call<NotifiesConfigModel> getNotifiesConfig(@Field("notifiesClick") String notifiesConfigModel);

   /**
    * The response class name starts with a lowercase letter and must be referenced that way.
    */
   @GET("v6/money-value/indexes")
   Call<responseInflationCalculator> getInflationCalculatorData();

   /**
    * A parameterless GET for news categories.
    */
   @GET("v4/news/categories")
   Call<ResponseNewsCategoryModel> getNewsCategory();

   /**
    * page and category are both Strings, so page 2 must be passed as "2".
    */
   @FormUrlEncoded
   @POST("v4/news/posts")
   Call<ResponseNewsItemsModel> getNewsItems(@Field("page") String page, @Field("category") String category);
}
