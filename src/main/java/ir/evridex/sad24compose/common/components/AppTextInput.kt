/*
 * AppTextInput is a stateless text field wrapper: the caller owns the text and gets each edit
 * through onValueChange. On every recomposition it derives the validation text, the error flag,
 * the height and the focus state from its parameters. It then hands these, with one remembered
 * FocusRequester and MutableInteractionSource, to AppTextInputContent, which does the rendering.
 * Its side effects run in LaunchedEffect blocks: clearing focus, auto-focusing with the keyboard,
 * and calling onClearError whenever the field reports an interaction.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.toEnglishNumber

/**
 * Both value and the normalized inputText are forwarded, so the content can show the caller's text
 * as given while validation runs on the normalized form.
 */
@Composable
fun AppTextInput(
    modifier: Modifier? = Modifier,

    // 🔹 Core
    value: String,
    onValueChange: (String) -> Unit,
    onTrailingIconClick: (() -> Unit)? = null,
    label: String? = "",
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = false,

    // 🔹 Features
    showClearIcon: Boolean = false,
    isVisible: Boolean = true,
    errorText: String? = null,
    maxLength: Int = 300,
    isPassword: Boolean = false,
    useUnspecifiedHeight: Boolean = true,
    minHeight: Dp = 100.dp,
    timeout: Long = 50000L,
    delayMs: Long = 500000L,
    autoFocus: Boolean = false,
    startPadding: Dp? = 0.dp,
    endPadding: Dp? = 0.dp,
    clearFocusTrigger: Boolean = false,

    // 🔹 Colors
    borderColor: Color = Color.LightGray,
    focusColor: Color = ThemeUtils.colors.primary,

    // 🔹 Text Styling
    style: TextStyle? = ThemeUtils.typography.regular,
    alignment: Alignment? = Alignment.TopStart,
    textAlign: TextAlign = TextAlign.Start,
    textDirection: TextDirection = TextDirection.Rtl,
    hintStyle: TextStyle? = ThemeUtils.typography.regular.copy(color = Color.LightGray, textAlign = textAlign),

    regex: Regex? = null,
    options: KeyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Default
    ),
    onClearError: (() -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null

) {


    // Remembered so the same requester survives recompositions. requestFocus only works once the
    // content has attached it to a focusable node.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Keyed on the flag, so this runs whenever it changes, but only a change to true clears focus.
    // To clear focus again, the caller must set it back to false and then to true.
    LaunchedEffect(clearFocusTrigger) {
        if (clearFocusTrigger) {
            focusManager.clearFocus()
        }
    }
    // The effect starts after the first composition, when the requester can already be attached.
    // keyboardController may be null, so the keyboard is shown only when a controller exists.
    LaunchedEffect(autoFocus) {
        if (autoFocus) {

            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    // Commas are removed after toEnglishNumber runs, so "1,250" is validated as "1250".
    val inputText = value.toEnglishNumber().replace(",", "")
    // An empty field never counts as invalid. regex.matches needs the whole string to match, so
    // with Regex("\\d+") the text "12a" is invalid and "12" is not.
    val isRegexInvalid = regex != null && inputText.isNotEmpty() && !regex.matches(inputText)

    // The error shows for a non-empty caller error or a regex failure. An errorText of "" counts
    // as no error.
    val showError = !errorText.isNullOrEmpty() || isRegexInvalid

    // Dp.Unspecified lets the content's height follow its text. minHeight is used only when
    // useUnspecifiedHeight is false.
    val effectiveHeight =
        if (useUnspecifiedHeight) Dp.Unspecified
        else minHeight

    val interactionSource = remember { MutableInteractionSource() }
    // Backed by Compose state, so a change in focus recomposes this function and passes the new
    // isFocused down.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Any interaction with the field clears the current error
    LaunchedEffect(interactionSource) {
        // The key is the remembered source, so collection runs for as long as the field is
        // composed. onClearError is called once per emitted event, so one tap can call it several
        // times.
        interactionSource.interactions.collect { interaction ->
            onClearError?.invoke()
        }
    }
    // The content always lays out right-to-left, whatever the device locale. textDirection
    // separately controls the direction of the text itself.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        AppTextInputContent(
            modifier = modifier,
            value = value,
            inputText = inputText,
            onValueChange = onValueChange,
            label = label,
            errorText = errorText,
            showError = showError,
            isFocused = isFocused,
            effectiveHeight = effectiveHeight,
            useUnspecifiedHeight = useUnspecifiedHeight,
            borderColor = borderColor,
            focusColor = focusColor,
            alignment = alignment,
            style = style,
            hintStyle = hintStyle,
            textAlign = textAlign,
            textDirection = textDirection,
            startPadding = startPadding,
            endPadding = endPadding,
            maxLength = maxLength,
            regex = regex,
            singleLine = singleLine,
            readOnly = readOnly,
            isPassword = isPassword,
            isVisible = isVisible,
            enabled = enabled,
            showClearIcon = showClearIcon,
            timeout = timeout,
            options = options,
            focusRequester = focusRequester,
            interactionSource = interactionSource,
            onTrailingIconClick = onTrailingIconClick,
            leadingIcon = leadingIcon ,
            trailingIcon = trailingIcon
        )
    }
}

@Composable
@Preview(showSystemUi = true)
fun InputPreview() {
    val mText = remember { mutableStateOf("") }
    // Starts as an empty string, which counts as no error. onClearError sets it to null, which
    // also shows no error.
    val hintText = remember { mutableStateOf<String?>("") }
    // Read-only, with an onValueChange that ignores input, so the preview shows only the label on
    // a numeric keyboard setup.
    AppTextInput(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 8.dp),
        value = mText.value,
        onValueChange = { },
        label = "مبلغ را وارد کنید",
        readOnly = true,
        errorText = hintText.value,
        textAlign = TextAlign.Start,
        options = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Default
        ),
        onClearError = {
            hintText.value = null
        },
    )
}
