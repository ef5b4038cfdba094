/*
 * Builds a bottom-sheet form for posting a comment, backed by an AddCommentViewModel that holds
 * the typed name, the comment text and the request state. Validation error messages stay in local
 * remembered state. Pressing the button checks the input and calls addComment only if every check
 * passes. When a later composition sees a finished uiState with data, it reports a
 * PendingCommentModel through onSuccess, may store the nickname, shows a toast and calls
 * clearState. The name field appears only while the view model reports no saved nickname.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.bottom_sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.components.AppTextInput
import ir.evridex.sad24compose.common.components.AppToastType
import ir.evridex.sad24compose.common.components.PrimaryButton
import ir.evridex.sad24compose.common.components.SystemToast
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.GenericViewModelFactory
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.PendingCommentModel
import ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel.AddCommentViewModel

@Composable
fun AddCommentBottomSheet(onSuccess: (PendingCommentModel) -> Unit) {
    var pendingNote by remember { mutableStateOf("") }
    // A null value means no error is shown. The button's validation sets a message, and the
    // input's onClearError sets it back to null.
    var nameError by remember { mutableStateOf<String?>(null) }
    var commentError by remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    // The factory lambda captures the current context and is used only when the view model store
    // has no instance yet.
    val viewModel: AddCommentViewModel = viewModel(
        factory = GenericViewModelFactory {
            AddCommentViewModel.create(context)
        }
    )
    // Start with an empty comment
    LaunchedEffect(Unit) {
        // Runs once when the sheet enters composition, so the comment text starts empty on each
        // opening while the stored name is left unchanged.
        viewModel.comment = ""
    }

    // Handle UI state changes for success
    val uiState = viewModel.uiState
    // This block runs directly during composition, not inside an effect, every time it composes
    // with a finished state that holds data. onSuccess, the nickname save and the toast all come
    // before clearState.
    if (!uiState.isLoading && uiState.data != null) {
        // An empty typed name falls back to the saved nickName, then to a fixed default label. For
        // example, if name is "" and nickName is "abc", the result is "abc".
        val name = viewModel.name.ifEmpty { viewModel.nickName ?: "کاربر ساد24" }
        val comment = viewModel.comment
        val pendingNoteText = pendingNote
        onSuccess(PendingCommentModel(name, comment, pendingNoteText))
        // The name is stored only when there is no nickname yet and one was typed, so later
        // openings hide the name field.
        if (!viewModel.hasNickName && viewModel.name.isNotEmpty()) {
            viewModel.saveNickName(viewModel.name)
        }
        SystemToast.show(context, "نظر شما ثبت شد و در انتظار تایید است", AppToastType.Success)
        viewModel.clearState()
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(8.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFFFCEF), RoundedCornerShape(12.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_security_comment),
                    contentDescription = "comment security"
                )
                Text(text = "قوانین بخش گفت‌و‌گو", style = ThemeUtils.typography.medium)
            }
            Spacer(Modifier.height(12.dp))
            Text(
                text = "برای حفظ فضای سالم گفتگو، از بیان توهین یا تحقیر نسبت به افراد یا موضوعات پرهیز کنید.",
                style = ThemeUtils.typography.regular.copy(fontSize = 12.sp)
            )
        }
        Spacer(Modifier.height(8.dp))
        // Nickname input (show only when no nickname)
        if (!viewModel.hasNickName) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = "نام نمایشی", style = ThemeUtils.typography.regular)
                Spacer(modifier = Modifier.height(10.dp))
                // maxLength caps the display name at 50 characters.
                AppTextInput(
                    value = viewModel.name,
                    onValueChange = { viewModel.name = it },
                    label = "نام خود را وارد نمایید",
                    errorText = nameError,
                    maxLength = 50,
                    singleLine = true,
                    focusColor = ThemeUtils.colors.predictPricePrimary,
                    onClearError = { nameError = null }
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "نظر شما با این نام نمایش داده می‌شود و قابل تغییر نیست.",
                    style = ThemeUtils.typography.regular.copy(color = Color.Gray)
                )
            }
        }
        // Comment input
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = "نظر شما", style = ThemeUtils.typography.regular)
        Spacer(modifier = Modifier.height(10.dp))
        // This field has no maxLength, so the comment is limited only by the checks in the
        // button's onClick.
        AppTextInput(
            value = viewModel.comment,
            onValueChange = { viewModel.comment = it },
            label = "نظر خود را وارد نمایید",
            singleLine = false,
            errorText = commentError,
            alignment = Alignment.TopStart,
            focusColor = ThemeUtils.colors.predictPricePrimary,
            onClearError = { commentError = null }
        )
        // CTA
        Spacer(modifier = Modifier.height(24.dp))
        // The button's loading indicator follows uiState.isLoading.
        PrimaryButton(
            text = "ثبت نظر",
            onClick = {
                // Validation
                when {
                    // The checks run in order and the first failing one wins, so one click sets at
                    // most one error. The checks look at trimmed text: a name of " a " trims to
                    // "a", which has length 1 and fails the two-character rule.
                    !viewModel.hasNickName && viewModel.name.trim().isEmpty() -> {
                        nameError = "نام نمیتواند خالی باشد"
                    }
                    !viewModel.hasNickName && viewModel.name.trim().length < 2 -> {
                        nameError = "نام نمیتواند کمتر از 2 حرف باشد"
                    }
                    viewModel.comment.trim().isEmpty() -> {
                        commentError = "متن نظر نمیتواند خالی باشد"
                    }
                    // A comment of "ab" trims to length 2 and is rejected; "abc" passes.
                    viewModel.comment.trim().length < 3 -> {
                        commentError = "نظر نمیتواند کمتر از 3 حرف باشد"
                    }
                    else -> {
                        // The untrimmed name and comment are sent. When a nickname exists, the
                        // name may be empty here.
                        viewModel.addComment(viewModel.name, viewModel.comment)
                    }
                }
            },
            isLoading = viewModel.uiState.isLoading,
            colors = ButtonDefaults.buttonColors(
                containerColor = ThemeUtils.colors.predictPricePrimary
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
