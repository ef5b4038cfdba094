/*
 * Lets a ViewModelProvider build a view model from a lambda. create ignores modelClass and casts
 * whatever creator returns to the requested type.
 */
package ir.evridex.sad24compose.core.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GenericViewModelFactory<T : ViewModel>(
    private val creator: () -> T
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return creator() as T
    }
}
