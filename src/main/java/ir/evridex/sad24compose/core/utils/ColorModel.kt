/*
 * Pairs a background Color with a text Color, using Gson names that match the property names.
 */
package ir.evridex.sad24compose.core.utils

import androidx.compose.ui.graphics.Color
import com.google.gson.annotations.SerializedName

data class ColorModel(
    @SerializedName("background")
    val background: Color,
    @SerializedName("textColor")
    val textColor: Color
)
