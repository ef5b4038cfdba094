package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.Utils
import ir.evridex.sad24compose.core.utils.fadeInOnEnter
import ir.evridex.sad24compose.core.utils.toPriceFormatted

/**
 * Holds every input of the text field so invoke can build the bordered box, the optional price
 * stepper, the currency label, the side slots, and the error and counter row beneath.
 */
class AppTextInputBox(
    private val modifier: Modifier,
    private val hasError: Boolean,
    private val focusBorderColor: Color,
    private val borderColor: Color,
    private val leftContent: @Composable (() -> Unit)?,
    private val rightContent: @Composable (() -> Unit)?,
    private val effectiveMinHeight: Float,
    private val onClick: (() -> Unit)?,
    private val alignment: Alignment,
    private val errorMessage: String?,
    private val showCharCount: Boolean,
    private val isFocused: State<Boolean>,
    private val focusRequester: FocusRequester,
    private val isPrice: Boolean,
    private val inWallet: Boolean,
    private val rawValue: String,
    private val minPrice: Long,
    private val onValueChange: Function1<String, Unit>,
    private val showCurrencyLabel: Boolean,
    private val horizontalLeftContent: Dp?,
    private val verticalLeftContent: Dp?,
    private val textStyle: TextStyle,
    private val textAlignment: TextAlign,
    private val textDirection: TextDirection,
    private val maxChar: Int,
    private val regex: Regex?,
    private val value: String,
    private val enabled: Boolean,
    private val keyboardOptions: KeyboardOptions,
    private val singleLine: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val showHint: Boolean,
    private val hint: String,
    private val hintStyle: TextStyle
) {
    /**
     * Tapping anywhere on the box focuses the field first, then runs the optional onClick. The box
     * uses its own remembered interaction source with no indication, so these taps show no ripple
     * and do not reach the field's interactionSource.
     */
    private fun requestFocusAndClick(requester: FocusRequester, onClick: (() -> Unit)?) {
        requester.requestFocus()
        onClick?.invoke()
    }

    private fun filterInput(
        maxChar: Int,
        regex: Regex?,
        isPrice: Boolean,
        rawValue: String,
        onValueChange: Function1<String, Unit>,
        input: String
    ) {
        // take throws IllegalArgumentException when maxChar is negative, so maxChar must be zero
        // or more. Truncation runs before the regex filter, so pasted text with rejected
        // characters can end up shorter than maxChar.
        var filtered = input.take(maxChar)

        if (regex != null) {
            // Each character is tested alone, and matches needs the whole string to match, so the
            // regex must describe a single character. A pattern like "[0-9]+" still works, but one
            // needing two or more characters rejects everything.
            filtered = filtered.filter { it.toString().matches(regex) }
        }

        if (isPrice) {
            filtered = filtered.toPriceFormatted()
        }

        // The callback fires only when the filtered text differs from the value passed in, which
        // avoids echoing an unchanged string back to the caller.
        if (filtered != rawValue) {
            onValueChange(filtered)
        }
    }

    private fun incrementPrice(
        rawValue: String,
        minPrice: Long,
        onValueChange: Function1<String, Unit>
    ) {
        // An empty field jumps straight to the minimum, scaled by 10 in rial mode, rather than to
        // one step.
        if (rawValue.isEmpty()) {
            onValueChange((if (Utils.rialCurrency()) minPrice * 10 else minPrice).toString().toPriceFormatted())
        } else {
            // Text that does not parse as a Long counts as the unscaled minPrice before the step
            // is added.
            val current = rawValue.toLongOrNull() ?: minPrice
            val newValue = current + (if (Utils.rialCurrency()) 300000 else 30000)
            // A near-maximum Long overflows on the addition and wraps negative, which
            // coerceAtLeast turns into 0. Otherwise it only matters when the current value is
            // already negative. Example in the non-rial case: "50000" becomes 80000 before
            // formatting.
            onValueChange(newValue.coerceAtLeast(0).toString().toPriceFormatted())
        }
    }

    private fun decrementPrice(minPrice: Long, rawValue: String, onValueChange: Function1<String, Unit>) {
        // In rial mode both the minimum and the step are ten times the non-rial values, so the two
        // stay in the same ratio.
        val minPrice = if (Utils.rialCurrency()) minPrice * 10 else minPrice
        val step = if (Utils.rialCurrency()) 300000 else 30000

        if (rawValue.isEmpty()) {
            onValueChange((minPrice).toString().toPriceFormatted())
        } else {
            val current = rawValue.toLongOrNull() ?: minPrice
            val newValue = current - step
            // A result below the minimum clears the field instead of clamping to the minimum. With
            // a minimum of 10000 and step 30000, 35000 gives 5000 and becomes "", while 40000
            // gives 10000 and is kept.
            if (newValue < minPrice) {
                onValueChange("")
            } else {
                onValueChange(newValue.toString().toPriceFormatted())
            }
        }
    }

    @Composable
    @UiComposable
    operator fun invoke() {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            // An error border takes priority over the focus color. Padding is dropped on the side
            // that has a slot: start for rightContent and end for leftContent, matching where
            // those slots are aligned. Vertical padding is dropped when either slot is present.
            Box(
                modifier = Modifier
                    .border(
                        1.2.dp,
                        color = if (hasError) Color.Red else if (isFocused.value) focusBorderColor else borderColor,
                        RoundedCornerShape(12.dp)
                    )
                    .background(
                        Color.White,
                        shape = RoundedCornerShape(12.dp),
                    )
                    .padding(
                        start = if (rightContent != null) 0.dp
                        else 12.dp, end = if (leftContent != null) 0.dp
                        else 12.dp, top = if (leftContent != null || rightContent != null) 0.dp
                        else 14.dp, bottom = if (leftContent != null || rightContent != null) 0.dp
                        else 14.dp
                    )
                    .defaultMinSize(minHeight = effectiveMinHeight.dp)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = {
                        requestFocusAndClick(focusRequester, onClick)
                    }),
                contentAlignment = alignment
            ) {
                // The add icon, the minus row, the currency label and both content slots sit at
                // zIndex 1.0, above the text field at 0.5. Although the field is declared last in
                // the Box, they draw over it and receive their own clicks.
                if (isPrice && inWallet) Icon(
                    painterResource(R.drawable.ic_add_circle),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .zIndex(1.0f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { incrementPrice(rawValue, minPrice, onValueChange) })
                        .align(Alignment.CenterStart),
                    tint = Color.Unspecified
                )

                // Currency and subtract button
                if (isPrice && inWallet) Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .zIndex(1.0f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // In wallet price mode the currency text is tinted orange at 12sp, unlike the
                    // grey label shown by showCurrencyLabel.
                    Text(
                        text = Utils.getCurrencyString(),
                        style = ThemeUtils.typography.regular.copy(
                            fontSize = 12.sp,
                            color = Color(0xFFFD850D),
                        ),
                    )

                    Icon(
                        painterResource(R.drawable.ic_mines_circle),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .zIndex(1.0f)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { decrementPrice(minPrice, rawValue, onValueChange) }),
                        tint = Color.Unspecified
                    )
                }

                // Currency label
                if (showCurrencyLabel) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .zIndex(1.0f),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            VerticalDivider(
                                Modifier.height(20.dp),
                                color = Color(0xFFF7F7F7)
                            )
                            Text(
                                Utils.getCurrencyString(),
                                style = ThemeUtils.typography.regular.copy(
                                    color = Color(0xFF707070),
                                ),
                            )
                        }
                    }
                }

                // Left content slot
                if (leftContent != null) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .zIndex(1.0f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        leftContent()
                    }
                }
                if (rightContent != null) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .zIndex(1.0f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        rightContent()
                    }
                }
                // The field shows rawValue, while the filter compares its result against value.
                // Prices are additionally shown through PriceVisualTransformation, on top of the
                // formatting applied in filterInput.
                BasicTextField(
                    value = rawValue,
                    onValueChange = { newValue ->
                        filterInput(maxChar, regex, isPrice, value, onValueChange, newValue)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .zIndex(0.5f)
                        .padding(horizontal = horizontalLeftContent ?: 0.dp, vertical = verticalLeftContent ?: 0.dp),
                    enabled = enabled,
                    readOnly = false,
                    textStyle = textStyle.copy(textAlign = textAlignment, textDirection = textDirection),
                    visualTransformation = if (isPrice) PriceVisualTransformation() else VisualTransformation.None,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = KeyboardActions.Default,
                    singleLine = singleLine,
                    maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                    minLines = 1,
                    interactionSource = interactionSource,
                    decorationBox = { innerTextField ->
                        innerTextField()
                        if (showHint && rawValue.isEmpty()) Text(
                            hint,
                            style = hintStyle.copy(textAlign = textAlignment),
                        )
                    })
            }
            // && binds tighter than ||, so the row appears for an error that has a message, or
            // whenever the char count is on, even without an error.
            if (hasError && !errorMessage.isNullOrEmpty() || showCharCount) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 4.dp,
                            vertical = 2.dp
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    if (hasError && !errorMessage.isNullOrEmpty()) {
                        Text(
                            text = errorMessage,
                            color = Color.Red,
                            fontSize = 12.sp,
                            style = ThemeUtils.typography.regular,
                            modifier = Modifier
                                .fadeInOnEnter()
                                .padding(top = 2.dp)
                        )
                    } else {
                        // The spacer keeps SpaceBetween pushing the count to the end when no error
                        // text is shown.
                        Spacer(Modifier.height(2.dp))
                    }
                    if (showCharCount) {
                        // The count is the length of rawValue, so any characters the price
                        // formatting adds are counted too.
                        Text(
                            text = "(${rawValue.length}/$maxChar)",
                            fontSize = 12.sp,
                            color = Color.Gray,
                            modifier = Modifier,
                            style = ThemeUtils.typography.regular
                        )
                    }
                }
            }
        }
    }
}
