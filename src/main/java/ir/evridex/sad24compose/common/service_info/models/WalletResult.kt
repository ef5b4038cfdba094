/*
 * Holds one wallet operation result read by Gson from capitalized JSON keys. When a key is absent,
 * the file extension and display name fall back to fixed defaults.
 */
package ir.evridex.sad24compose.common.service_info.models

import com.google.gson.annotations.SerializedName

data class WalletResult(
    @SerializedName("ServiceId")
    var serviceId: String? = null,

    @SerializedName("TransactionId")
    var transactionId: String? = null,

    @SerializedName("DownloadUrl")
    var downloadUrl: String? = null,

    @SerializedName("ExtFile")
    var extFile: String? = "pdf",

    @SerializedName("NameFile")
    var nameFile: String? = "قبض"
)
