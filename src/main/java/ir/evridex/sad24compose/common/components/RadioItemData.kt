/*
 * Describes one radio option: id, defaulted title, optional icon string.
 */
package ir.evridex.sad24compose.common.components

data class RadioItemData(
    val id: String,
    val title: String? = "بدون عنوان",
    val icon: String? = null
)
