/*
 * Declares the Retrofit endpoints the app calls, each a suspend function whose response body Gson
 * converts into the returned model. Paths are relative to the base URL picked in NetworkClient and
 * carry their own version prefixes. Form-encoded POSTs send @Field values in the request body,
 * while getComments puts @Query values in the URL. NetworkClient creates this interface twice:
 * once for TokenManager on a client without the token interceptors, and once for callers on a
 * client with them.
 */
package ir.evridex.sad24compose.core.api_service

import androidx.annotation.Keep

import ir.evridex.sad24compose.common.global_service.models.GlobalServiceModel
import ir.evridex.sad24compose.common.service_info.models.PayByBankModel
import ir.evridex.sad24compose.common.service_info.models.PayByWalletModel
import ir.evridex.sad24compose.common.service_info.models.ServiceInfoModel
import ir.evridex.sad24compose.common.service_info.models.WalletChargeModel
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse
import ir.evridex.sad24compose.core.api_service.token_manager.models.TimeStampResponse
import ir.evridex.sad24compose.core.api_service.token_manager.models.TokenResponse
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.CalculateProfitModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.CommentsModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.TabsDataModel
import ir.evridex.sad24compose.features.hub.domain.models.HubModel
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models.ReceiveOtpModel
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models.ReceiveRequestModel
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models.ResultTransactionModel
import ir.evridex.sad24compose.features.subscription.domain.models.MySubscriptionModel
import ir.evridex.sad24compose.features.subscription.domain.models.SubscriptionPlanModel
import ir.evridex.sad24compose.features.subscription.domain.models.TransactionModel
import ir.evridex.sad24compose.features.subscription.domain.models.VerifyDiscountCodeModel

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@Keep
interface ApiService {

    /**
     * All five values go in the form body, with versionCode written as decimal text, and the reply
     * is parsed as TokenResponse.
     */
    @FormUrlEncoded
    @POST("v12/auth/refresh-token")
    suspend fun refreshToken(
        @Field("code") code: String,
        @Field("refreshToken") refreshToken: String,
        @Field("mobile") mobile: String,
        @Field("userId") userId: String,
        @Field("versionCode") versionCode: Int
    ): TokenResponse

    /**
     * The single "data" string is sent as given, form-encoded, with no other fields.
     */
    @FormUrlEncoded
    @POST("v11/kalabarg/receive-request")
    suspend fun sendRequestData(
        @Field("data") data: String
    ): ReceiveRequestModel

    @FormUrlEncoded
    @POST("v11/kalabarg/receive-request-otp")
    suspend fun sendRequestOTP(
        @Field("data") data: String
    ): ReceiveOtpModel

    @POST("v11/kalabarg/info")
    suspend fun productVoucherInfo(): GlobalServiceModel

    @FormUrlEncoded
    @POST("v11/kalabarg/buy")
    suspend fun buyInquiryVoucher(
        @Field("data") data: String,
        @Field("mobile") mobile: String
    ): ResultTransactionModel

    @GET("v12/auth/fsdfwdxhgqgklcfr")
    suspend fun getTimeStamp(): TimeStampResponse

    @GET("v11/package/dashboard-info")
    suspend fun getMySubscriptions(): MySubscriptionModel

    @GET("v11/package/service-price")
    suspend fun getSubscriptionPlan(): SubscriptionPlanModel

    /**
     * serviceId is a String here but an Int in paySubscription and the service calls. Either way
     * it reaches the form body as text.
     */
    @FormUrlEncoded
    @POST("v11/package/verify-discount")
    suspend fun verifyDiscountCode(
        @Field("discountCode") discountCode: String,
        @Field("serviceId") serviceId: String
    ): VerifyDiscountCodeModel

    @POST("v11/package/start-free")
    suspend fun startFree(): BaseResponse

    @FormUrlEncoded
    @POST("v11/package/buy")
    suspend fun paySubscription(
        @Field("discountCode") discountCode: String,
        @Field("serviceId") serviceId: Int,
        @Field("saleProcessObjectType") saleProcessObjectType: Int,
    ): TransactionModel

    @GET("v12/config/counter-menu")
    suspend fun getHubItems(): HubModel

    /**
     * getPrediction and updateByTimePredictions post to the same path and both return
     * TabsDataModel. This one sends noCache as "true" or "false" with currency, while the other
     * sends mode instead of noCache.
     */
    @FormUrlEncoded
    @POST("v11/ai/tab-info")
    suspend fun getPrediction(
        @Field("noCache") noCache: Boolean,
        @Field("currency") currency: String
    ): TabsDataModel

    @FormUrlEncoded
    @POST("v11/ai/tab-info")
    suspend fun updateByTimePredictions(
        @Field("mode") mode: String,
        @Field("currency") currency: String
    ): TabsDataModel

    /**
     * page and limit are appended to the URL, so page=2 and limit=10 request
     * v11/ai/comments?page=2&limit=10.
     */
    @GET("v11/ai/comments")
    suspend fun getComments(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): CommentsModel

    @FormUrlEncoded
    @POST("v11/ai/calculation")
    suspend fun calculateProfit(
        @Field("amount") amount: String,
        @Field("date") date: String,
        @Field("currency") currency: String
    ): CalculateProfitModel

    /**
     * Form keys are sent exactly as written, capitalized, so "NickName" and "Comment" are the keys
     * the server receives.
     */
    @FormUrlEncoded
    @POST("v11/ai/add-comment")
    suspend fun addComment(
        @Field("NickName") nickName: String,
        @Field("Comment") comment: String
    ): BaseResponse

    @FormUrlEncoded
    @POST("v9/service/info")
    suspend fun getServiceInfo(
        @Field("serviceId") serviceId: Int
    ): ServiceInfoModel

    @FormUrlEncoded
    @POST("v9/service/init")
    suspend fun payByBank(
        @Field("payMethod") payMethod: Int,
        @Field("serviceId") serviceId: Int,
        @Field("serverData") serverData: String?,
        @Field("data") data: String?,
        @Field("htmlCbi") htmlCbi: String?,
        @Field("saleProcessObjectType") saleProcessObjectType: Int,
    ): PayByBankModel

    @FormUrlEncoded
    @POST("v9/service/init")
    suspend fun payByWallet(
        @Field("payMethod") payMethod: Int,
        @Field("serviceId") serviceId: Int,
        @Field("serverData") serverData: String?,
        @Field("data") data: String?,
        @Field("htmlCbi") htmlCbi: String?,
        @Field("saleProcessObjectType") saleProcessObjectType: Int,
    ): PayByWalletModel

    /**
     * The same null omission applies here, so a null data or bankName is left out of the form
     * body.
     */
    @FormUrlEncoded
    @POST("v5/account/init")
    suspend fun walletCharge(
        @Field("serviceId") serviceId: Int,
        @Field("data") data: String?,
        @Field("bankName") bankName: String?
    ): WalletChargeModel
}
