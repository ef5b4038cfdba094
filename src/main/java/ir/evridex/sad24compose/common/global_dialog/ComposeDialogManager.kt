/*
 * Shows, through a listener, each configured dialog whose screen matches the given id and whose id
 * is not yet flagged true in shared preferences.
 */
package ir.evridex.sad24compose.common.global_dialog

import ir.evridex.sad24compose.core.utils.SharedPrefManager

class ComposeDialogManager {

    private val prefs = SharedPrefManager.getInstance()
    /**
     * Empty until setDialogs runs, so any earlier check shows nothing.
     */
    private var dialogs: List<DialogConfig> = emptyList()
    fun checkAndShowDialogs(screenId: String, listener: ComposeDialogListener) {
        for (dialog in dialogs) {
            if (dialog.screen == screenId && !prefs.getBoolean(dialog.id, false)) {
                listener.showDialog(dialog)
                // Only show-once dialogs get flagged, so the others reappear on every check of
                // their screen.
                if (dialog.showOnce) prefs.saveBoolean(dialog.id, true)
            }
        }
    }
    fun setDialogs(dialogs: List<DialogConfig>) {
        this.dialogs = dialogs
    }
    interface ComposeDialogListener {
        fun showDialog(dialog: DialogConfig)
    }
}
