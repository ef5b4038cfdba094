/*
 * Shows a sign-in-again sheet over a dimmed scrim while isVisible is true, and draws nothing
 * otherwise. A transition on isVisible animates a vertical offset (0 dp shown, 300 dp hidden)
 * using timing from LogoutBottomSheetOffsetYSpec, and a side effect recolors the status bar to
 * match. While the sheet is shown, back presses are taken and ignored. The button calls
 * onLoginClick and then onDismiss, and the sheet stays up until the caller passes isVisible as
 * false.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.components.PrimaryButton
import ir.evridex.sad24compose.common.theme.ThemeUtils

@Composable
fun LogoutBottomSheet(
    isVisible: Boolean,
    onLoginClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Keying the transition on isVisible lets offsetY animate toward its new target whenever the
    // flag flips, instead of jumping.
    val transition = updateTransition(
        targetState = isVisible, label = "bottomSheetTransition"
    )

    // The target is 0 dp when visible, so the sheet sits at its bottom-aligned place, and 300 dp
    // when hidden, which moves it that far below.
    val offsetY = transition.animateDp(
        transitionSpec = { LogoutBottomSheetOffsetYSpec.offsetYSpec(this) },
        label = "offsetY"
    ) { visible -> if (visible) 0.dp else 300.dp }

    val systemUiController = rememberSystemUiController()

    // SideEffect runs after every successful composition, so the status bar color is reapplied to
    // follow isVisible each time, including the switch back to transparent.
    SideEffect { systemUiController.updateSystemBarScrim(isVisible) }

    if (isVisible) {
        // Registered only while visible, the no-op handler consumes back presses, so they neither
        // close the sheet nor reach the screen beneath.
        BackHandler(onBack = ::onBackPressed)

        // Padding comes before background, so the 40% black scrim stops 60 dp above the bottom
        // edge, and zIndex 100 draws it over siblings with a lower z.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 60.dp)
                .background(Color.Black.copy(alpha = 0.4f))
                .zIndex(100f)
                .clickable(enabled = false, onClick = ::onScrimClicked),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = readOffsetY(state = offsetY))
                    .fillMaxWidth()
                    .background(
                        Color.White, shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                    )
                    .padding(16.dp)
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        "ورود مجدد",
                        style = ThemeUtils.typography.regular.copy(color = Color.Red)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // A 1 dp light gray line divides the title from the icon.
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(0xFFF7F7F7)))
                    Spacer(modifier = Modifier.height(16.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_logout), contentDescription = "logout"
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        "کاربر گرامی جهت ادامه استفاده از اپلیکیشن نمونه، لطفا مجدد وارد شوید.",
                        style = ThemeUtils.typography.regular
                    )
                    Spacer(modifier = Modifier.height(24.dp))

                    PrimaryButton(
                        modifier = Modifier
                            .width(200.dp)
                            .height(40.dp),
                        text = "ورود",
                        onClick = { onLoginConfirmed(onLoginClick, onDismiss) },
                        colors = ButtonDefaults.buttonColors(containerColor = ThemeUtils.colors.primary)
                    )

                }
            }

        }

    }
}

private fun readOffsetY(state: State<Dp>): Dp {
    return state.value
}

private fun onLoginConfirmed(
    onLoginClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    onLoginClick()
    onDismiss()
}

/**
 * With darkIcons false, the status bar icons stay light both over the 50% black tint and over
 * transparent.
 */
private fun SystemUiController.updateSystemBarScrim(visible: Boolean) = setStatusBarColor(
    if (visible) Color.Black.copy(alpha = 0.5f) else Color.Transparent,
    darkIcons = false,
)

private fun onScrimClicked() = Unit

private fun onBackPressed() = Unit
