package ir.evridex.sad24compose.features.customer_club.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A RowScope receiver lets this fill Row-scoped content slots such as a button's.
 */
private val retryButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "تلاش مجدد")
}
