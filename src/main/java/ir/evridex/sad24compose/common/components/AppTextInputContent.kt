package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.toEnglishNumber

/**
 * The drawn part of AppTextInput: a bordered field (border in focusColor when focused, red on
 * error) with the label as hint while empty, optional leading/trailing/clear icons and the error
 * text beneath. Input longer than maxLength, or not matching regex, is not passed on.
 */
@Composable
fun AppTextInputContent(
    modifier: Modifier?,
    value: String,
    inputText: String,
    onValueChange: (String) -> Unit,
    label: String?,
    errorText: String?,
    showError: Boolean,
    isFocused: Boolean,
    effectiveHeight: Dp,
    useUnspecifiedHeight: Boolean,
    borderColor: Color,
    focusColor: Color,
    alignment: Alignment?,
    style: TextStyle?,
    hintStyle: TextStyle?,
    textAlign: TextAlign,
    textDirection: TextDirection,
    startPadding: Dp?,
    endPadding: Dp?,
    maxLength: Int,
    regex: Regex?,
    singleLine: Boolean,
    readOnly: Boolean,
    isPassword: Boolean,
    isVisible: Boolean,
    enabled: Boolean,
    showClearIcon: Boolean,
    timeout: Long,
    options: KeyboardOptions,
    focusRequester: FocusRequester,
    interactionSource: MutableInteractionSource,
    onTrailingIconClick: (() -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?
) {
    if (!isVisible) return
    val textStyle = (style ?: ThemeUtils.typography.regular).copy(textAlign = textAlign, textDirection = textDirection)
    val frame = when {
        showError -> Color.Red
        isFocused -> focusColor
        else -> borderColor
    }
    Column(modifier = (modifier ?: Modifier).fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (useUnspecifiedHeight) Modifier.defaultMinSize(minHeight = 48.dp) else Modifier.height(effectiveHeight))
                .border(1.dp, frame, RoundedCornerShape(12.dp))
                .padding(start = 12.dp + (startPadding ?: 0.dp), end = 12.dp + (endPadding ?: 0.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingIcon?.invoke()
            Box(Modifier.weight(1f).padding(vertical = 12.dp), contentAlignment = alignment ?: Alignment.TopStart) {
                if (value.isEmpty() && !label.isNullOrEmpty()) {
                    Text(label, style = hintStyle ?: textStyle.copy(color = Color.LightGray))
                }
                BasicTextField(
                    value = value,
                    onValueChange = { new ->
                        val plain = new.toEnglishNumber().replace(",", "")
                        if (new.length <= maxLength && (regex == null || plain.isEmpty() || regex.matches(plain))) {
                            onValueChange(new)
                        }
                    },
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                    enabled = enabled,
                    readOnly = readOnly,
                    singleLine = singleLine,
                    textStyle = textStyle,
                    keyboardOptions = options,
                    visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
                    interactionSource = interactionSource
                )
            }
            if (showClearIcon && value.isNotEmpty()) {
                Icon(
                    Icons.Filled.Clear, contentDescription = "پاک کردن",
                    modifier = Modifier.clickable { onValueChange(""); onTrailingIconClick?.invoke() }
                )
            }
            trailingIcon?.invoke()
        }
        if (showError && !errorText.isNullOrEmpty()) {
            Text(errorText, color = Color.Red, style = ThemeUtils.typography.regular, modifier = Modifier.padding(top = 4.dp))
        }
    }
}
