/*
 * Contents of that result object: a category list and the dialog configs that ComposeDialogManager
 * takes.
 */
package ir.evridex.sad24compose.common.global_dialog

import com.google.gson.annotations.SerializedName

 data class ResultDialog(
    @SerializedName("categories")
    val categories: List<Category>,
    @SerializedName("DialogConfig")
    val dialogConfig: List<DialogConfig>
)
