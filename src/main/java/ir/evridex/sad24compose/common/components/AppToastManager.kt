package ir.evridex.sad24compose.common.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * یک Object سینگلتون برای مدیریت وضعیت Toast در سراسر اپلیکیشن.
 */
object AppToastManager {
    // یک Mutable State ساده برای نگهداری پیام و وضعیت نمایش
    var toastMessage: MutableState<String?> = mutableStateOf<String?>(null)
    /**
     * show and dismiss always change both states together, so after either call both are set or
     * both are null.
     */
    var toastType: MutableState<ToastType?> = mutableStateOf<ToastType?>(null)

    /**
     * یک Toast جدید نمایش داده می‌شود.
     */
    fun show(message: String, type: ToastType) {
        toastMessage.value = message
        toastType.value = type
    }

    /**
     * وضعیت Toast فعلی را پاک می‌کند تا از بین برود.
     */
    fun dismiss() {
        toastMessage.value = null
        toastType.value = null
    }
}
