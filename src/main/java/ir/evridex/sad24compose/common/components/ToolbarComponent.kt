/*
 * Draws a fixed-height, full-width app bar in the given color, with a back button, the title and
 * an optional help icon that opens a bottom sheet. Back pops the navigation stack and finishes the
 * hosting activity when there is nothing left to pop. A remembered boolean, `showHelpSheet`,
 * connects the help icon to the sheet: the icon sets it to true, and the sheet's dismiss callback
 * sets it back to false.
 */
package ir.evridex.sad24compose.common.components

import android.app.Activity
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.theme.ThemeUtils

@Composable
fun ToolbarComponent(
    navController: NavController,
    title: String,
    help: String? = null,
    color: Color,
    contentColor: Color = Color.White
) {

    val context = LocalContext.current
    // The cast yields null when the composition context is not an Activity; in that case, back on
    // an empty stack does nothing.
    val activity = context as? Activity
    // Stays true while the help sheet should be visible; `remember` keeps it across recompositions
    // of this toolbar.
    var showHelpSheet by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(color)
            .statusBarsPadding()
            .padding(horizontal = 16.dp)
        ,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .clickable(
                    onClick = {
                        if (!navController.popBackStack()) {
                            // `popBackStack` returns false when there was no entry to pop, so the
                            // activity is closed only when this screen is the last one on the
                            // stack.
                            activity?.finish()
                        }
                    },
                    indication = LocalIndication.current,
                    interactionSource = remember { MutableInteractionSource() }
                )
                .padding(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = "بازگشت",
                tint = contentColor
            )
        }

        Text(
            modifier= Modifier.padding(start = 8.dp),
            text = title,
            color = contentColor,
            style = ThemeUtils.typography.regular
        )

        // The sheet is always composed, and `showHelpSheet` decides whether it shows. The dismiss
        // lambda resets the flag, and the content receives `onClose`, which the confirm button
        // calls to close the sheet. When `help` is null, the sheet body falls back to a fixed
        // text.
        AppBottomSheet(showHelpSheet, title,
            { showHelpSheet = false },
            dismissOnOutsideClick = false,
            content = { onClose ->
                Text(help?:"ندارد",
                    style = ThemeUtils.typography.regular)

                Spacer(Modifier.height(16.dp))

                PrimaryButton(
                    modifier = Modifier.padding(horizontal = 38.dp),
                    text = "متوجه شدم",
                    onClick = { onClose() },
                    height = 40.dp,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = color ,
                        contentColor = color 
                    )
                )
            }
        )



        // دکمه در تولبار برای باز کردن شیت راهنما
        if(help.isNullOrEmpty()){
            // With `SpaceBetween`, removing the help icon would leave only two visible children,
            // and the title would move to the far end; this empty padded text fills the third slot
            // so the title stays beside the back button.
            Text("", modifier = Modifier.padding(end = 24.dp))
        }
        // Null and empty help are treated the same, so the icon appears only when there is actual
        // help text to show.
        if(!help.isNullOrEmpty()) {
            Icon(
                painter = painterResource(R.drawable.ic_question),
                contentDescription = "info",
                tint = contentColor,
                modifier = Modifier
                    .padding(end = 7.dp)
                    .clickable(interactionSource = null, indication = null) {
                        // Opening the sheet only sets the flag; the recomposition this triggers
                        // makes `AppBottomSheet` show itself.
                        showHelpSheet = true
                    }
            )
        }
    }

}
