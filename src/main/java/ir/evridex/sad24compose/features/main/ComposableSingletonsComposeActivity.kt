/*
 * Holds the app's root composable as one lambda, a full-size Box that starts AppContainer with
 * Routes.fromCode(null).
 */
package ir.evridex.sad24compose.features.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ir.evridex.sad24compose.common.components.ToastHost
import ir.evridex.sad24compose.common.theme.AppContainer
import ir.evridex.sad24compose.core.utils.Routes

object ComposableSingletonsComposeActivity {
    internal val appContent: @Composable () -> Unit =
        @Composable {
            Box(modifier = Modifier.fillMaxSize()) {
                AppContainer(Routes.fromCode(null))
                // ToastHost is declared after AppContainer, so it is drawn above the screen
                // content.
                ToastHost()
            }
        }
}
