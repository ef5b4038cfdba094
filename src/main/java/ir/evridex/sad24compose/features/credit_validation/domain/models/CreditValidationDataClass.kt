/*
 * Gson payload pairing a phone number, serialized as "mobile", with a national code; @Keep keeps
 * the class and its names intact for reflection.
 */
package ir.evridex.sad24compose.features.credit_validation.domain.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CreditValidationDataClass(
    @SerializedName("mobile")
    val phone : String,
    @SerializedName("nationalCode")
    val nationalCode : String
)
