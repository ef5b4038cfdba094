/*
 * Lists the kinds of sheet a service screen can show.
 */
package ir.evridex.sad24compose.common.service_info

enum class ServiceSheetType {
    NONE,
    PAYMENT,
    WALLET,
    FACTOR
}
