/*
 * Hosts the app's root Compose UI: it builds navigation, forces right-to-left layout, turns off
 * overscroll and ripple, themes the screen and overlays a configured global dialog plus auth-event
 * bottom sheets. Dialog configs come from the "notifiesConfig" preference as JSON and are handed
 * to ComposeDialogManager. On each route change the manager is asked which dialog belongs to that
 * route, and its choice goes into currentDialogToShow. Visibility and selection are separate
 * state: hiding flips isDialogVisible first, and the selection is cleared only after the 400 ms
 * fade, so the exit animation still has content. Confirming a dialog goes through
 * handleComposeAction, which dispatches on the config's action code.
 */
package ir.evridex.sad24compose.common.theme

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import ir.evridex.sad24compose.common.components.AppToastType
import ir.evridex.sad24compose.common.components.ErrorBottomSheet
import ir.evridex.sad24compose.common.components.FixNavigationBarIcons
import ir.evridex.sad24compose.common.components.SystemToast
import ir.evridex.sad24compose.common.global_dialog.ComposeDialogManager
import ir.evridex.sad24compose.common.global_dialog.DialogConfig
import ir.evridex.sad24compose.common.global_dialog.DialogModel
import ir.evridex.sad24compose.common.global_dialog.GlobalDialog
import ir.evridex.sad24compose.common.theme.theme_colors.DarkAppColorScheme
import ir.evridex.sad24compose.common.theme.theme_colors.LightAppColorScheme
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.core.utils.JsonHelper
import ir.evridex.sad24compose.core.utils.openInstagramPage
import ir.evridex.sad24compose.core.utils.openUrl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.LogoutBottomSheet

@Composable
fun AppContainer(startDestination: String) {
    val context = LocalContext.current
    val navController = rememberNavController()
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = currentBackStackEntry?.destination?.route
    // Built once from the application context rather than the activity context.
    val preferenceRepository = remember { PreferenceRepository(context.applicationContext) }
    // Global Dialog Management
    val composeDialogManager = remember { ComposeDialogManager() }
    // dialogsData holds the parsed model, currentDialogToShow the config on screen, and
    // isDialogVisible drives the fade; a dialog shows only when the last two agree.
    val dialogsData = remember { mutableStateOf<DialogModel?>(null) }
    val currentDialogToShow = remember { mutableStateOf<DialogConfig?>(null) }
    val isDialogVisible = remember { mutableStateOf(false) }

    // Runs once on first composition; publishing to dialogsData re-triggers the route effect
    // below, which until then returns early because the data is null.
    LaunchedEffect(Unit) {
        val notifiesConfigJson = preferenceRepository.getPreference("notifiesConfig",context.applicationContext)
        val dialogModel = JsonHelper.deserialize(notifiesConfigJson, DialogModel::class.java)
        dialogsData.value = dialogModel

        // تنظیم دیالوگ‌ها در دیالوگ منیجر
        val dialogs = dialogModel?.resultDialog?.dialogConfig ?: emptyList()
        composeDialogManager.setDialogs(dialogs)
    }

    // هدف: دیالوگ نمایش داده شود
    LaunchedEffect(currentDialogToShow.value) {
        // A non-null selection makes the dialog visible; the later clear to null normally happens
        // when visibility is already false.
        isDialogVisible.value = currentDialogToShow.value != null
    }
    // 🔧 مدیریت backPress برای دیالوگ وقتی soft است
    BackHandler(enabled = (isDialogVisible.value && currentDialogToShow.value != null && !currentDialogToShow.value!!.isForce)) {
        // اگر دیالوگ نمایش داده شده و نرم باشه، هنگام فشردن دکمه "back" مخفی شود
        if (isDialogVisible.value && currentDialogToShow.value?.isForce == false) {
            isDialogVisible.value = false
        }
    }

    // Keyed on route and data, so a route change cancels a run still in progress, including one
    // waiting in the delay. Example: at startup the route is set but data is null, so it returns;
    // when the first effect stores the model it runs again for the same route.
    LaunchedEffect(currentRoute, dialogsData.value) {
        if (currentRoute == null) return@LaunchedEffect
        val dialogs = dialogsData.value
        val dialogList = dialogs?.resultDialog?.dialogConfig ?: return@LaunchedEffect

        // بررسی کن که دیالوگ در حال نمایش هست یا نه
        if (isDialogVisible.value) return@LaunchedEffect

        // Reloads the manager's list from dialogsData before every check.
        composeDialogManager.setDialogs(dialogList)

        // A route change within these 100 ms cancels this run before any check is made.
        delay(100)

        composeDialogManager.checkAndShowDialogs(
            screenId = currentRoute,
            listener = object : ComposeDialogManager.ComposeDialogListener {
                override fun showDialog(dialog: DialogConfig) {
                    // Visibility is set later by the effect keyed on currentDialogToShow, so if
                    // the manager calls this more than once before that effect runs, each call
                    // overwrites the selection and the last one is shown.
                    if (!isDialogVisible.value) {
                        currentDialogToShow.value = dialog
                    }
                }
            })
    }
    // Whatever hid the dialog (back, dismiss or confirm), the selection is cleared only after the
    // fade-out; if visibility turns true again first, this run is cancelled and the selection
    // kept.
    LaunchedEffect(isDialogVisible.value) {
        if (!isDialogVisible.value && currentDialogToShow.value != null) {
            delay(400) // زمان مطابق animation exit
            currentDialogToShow.value = null
        }
    }
    val isDarkTheme = ThemeManager.isDarkTheme
    val appColorScheme = if (isDarkTheme) DarkAppColorScheme else LightAppColorScheme
    // Fades the background to the new scheme's colour rather than switching it instantly when the
    // theme flips.
    val backgroundColor by animateColorAsState(
        targetValue = appColorScheme.background,
        label = "background"
    )

    // Applies to everything inside: right-to-left layout, no overscroll effect and no ripple on
    // clickables.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalOverscrollFactory provides null,
        LocalRippleConfiguration provides null
    ) {
        // The navigation bar is white with dark icons in both light and dark themes.
        FixNavigationBarIcons(forceDarkIcons = true, navBarColor = Color.White)
        AppTheme(scheme = appColorScheme) {

            // zIndex 100 here against 1000 on the overlay keeps the dialog drawn above the nav
            // host.
            Column(modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .zIndex(100f)) {
                AppNavHost(
                    navController = navController,
                    startDestination = startDestination
                )
            }

            // After hiding, the selection stays non-null for 400 ms, so the fade-out still has a
            // dialog to draw.
            AnimatedVisibility(
                visible = currentDialogToShow.value != null && isDialogVisible.value,
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(1000f),
                enter = fadeIn(animationSpec = tween(400)),
                exit = fadeOut(animationSpec = tween(400))
            ) {
                currentDialogToShow.value?.let { dlg ->
                    key(dlg){
                        GlobalDialog(
                            dlg = dlg,
                            onDismiss = {
                                isDialogVisible.value = false
                            },
                            onConfirm = {
                                handleComposeAction(
                                    navController = navController,
                                    dlg = dlg,
                                    context = context,
                                    onDismissDialog = { isDialogVisible.value = false }
                                )
                            }
                        )
                    }
                }
            }

            // نمایش فوری عملیات‌های Compose-Based
            if (AuthEventHandler.showAuthEvent) {
                // The logout sheet takes precedence; the error sheet is reached only when isLogout
                // is false.
                if (AuthEventHandler.isLogout) {
                    LogoutBottomSheet(
                        isVisible = true,
                        onLoginClick = {
                            CoroutineScope(Dispatchers.IO).launch {
                                // Preferences are cleared on the IO dispatcher first, and the
                                // login activity is started on the main thread only afterwards.
                                preferenceRepository.clearAll(context.applicationContext)
                                withContext(Dispatchers.Main) {
                                    val intent = Intent().apply {
                                        setClassName(  context.packageName,
                                            "ir.evridex.app.activity.login.LoginActivity"
                                        )
                                        // NEW_TASK with CLEAR_TASK replaces the current task, so
                                        // back cannot return to this screen.
                                        flags =
                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        putExtra("isSplash", true)
                                        putExtra("ForcedMain", true)
                                    }
                                    context.startActivity(intent)
                                }
                            }
                        },
                        onDismiss = {
                            AuthEventHandler.reset() }
                    )
                }else{
                    // toString() turns whatever value is held, including null, into text for the
                    // sheet.
                    if(AuthEventHandler.showErrorBottomSheet)
                       ErrorBottomSheet(
                          isVisible = true,
                          statusCode = AuthEventHandler.statusCode.toString(),
                          errorMessage = AuthEventHandler.errorMessage.toString(),
                           onDismiss = { AuthEventHandler.reset()}

                       )
                }
            }
        }
    }
}



/**
 * A null action code, or one no branch matches, does nothing and leaves the dialog visible. Every
 * branch except "9" also needs a non-null actionValue and otherwise does nothing. Codes "1", "6"
 * and "7" dismiss whether or not the action succeeded; the others dismiss only on success, leaving
 * the dialog open behind the error toast.
 */
fun handleComposeAction(
    navController: NavHostController,
    dlg: DialogConfig,
    context: android.content.Context,
    onDismissDialog: () -> Unit
) {
    val actionType = dlg.action
    if (actionType == null) return

    when (actionType) {
        "1" -> {
            val value = dlg.actionValue
            if (value != null) {
                try {
                    // Any exception becomes an error toast, and the dialog is still dismissed
                    // afterwards.
                    openInstagramPage(value, context)
                } catch (e: Exception) {
                    SystemToast.show(context, "این عملیات قابل اجرا نیست", AppToastType.Error)
                }
                onDismissDialog()
            }
        }

        "2", "3" -> {
            val value = dlg.actionValue
            if (value != null) {
                try {
                    // Codes "2" and "3" share this path; dismissal sits inside the try, so it runs
                    // only if opening succeeds.
                    openUrl(context, value, "chrome")
                    onDismissDialog()
                } catch (e: Exception) {
                    SystemToast.show(context, "این عملیات قابل اجرا نیست", AppToastType.Error)
                }
            }
        }

        "4" -> {
            val value = dlg.actionValue
            if (value != null) {
                try {
                    // Same as the previous branch except that the mode string passed to openUrl is
                    // "chrome_tab".
                    openUrl(context, value, "chrome_tab")
                    onDismissDialog()
                } catch (e: Exception) {
                    SystemToast.show(context, "این عملیات قابل اجرا نیست", AppToastType.Error)
                }
            }
        }

        "5" -> {
            val value = dlg.actionValue
            if (value != null) {
                try {
                    // Same again with the mode string "webview".
                    openUrl(context, value, "webview")
                    onDismissDialog()
                } catch (e: Exception) {
                    SystemToast.show(context, "این عملیات قابل اجرا نیست", AppToastType.Error)
                }
            }
        }

        "6" -> {
            val value = dlg.actionValue
            if (value != null) {
                try {
                    val intent = Intent().apply {
                        // The target is named by a fixed class-name string, and actionValue
                        // travels in the "key" extra.
                        setClassName(context.packageName, "ir.evridex.app.views.main.MainActivity")
                        putExtra("from_compose", true)
                        putExtra("key", value)
                    }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    SystemToast.show(context, "این صفحه وجود ندارد", AppToastType.Error)
                }
                onDismissDialog()
            }
        }

        "7" -> {
            val value = dlg.actionValue
            if (value != null) {
                try {

                    val intent = Intent().apply {
                        // Here actionValue itself is the class name inside this package; if no
                        // such activity exists, the error toast is shown and the dialog is still
                        // dismissed.
                        setClassName(context.packageName,value)
                    }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    SystemToast.show(context, "این صفحه وجود ندارد", AppToastType.Error)
                }
                onDismissDialog()
            }
        }

        "9" -> {
            // Only closes the dialog.
            onDismissDialog()
        }

        "10" -> {
            val value = dlg.actionValue
            if (value != null) {
                try {
                    // actionValue is used as a route of this NavHostController; navigating to a
                    // route the graph lacks throws, which shows the toast and keeps the dialog
                    // open.
                    navController.navigate(value)
                    onDismissDialog()
                } catch (e: Exception) {
                    SystemToast.show(context, "این صفحه وجود ندارد", AppToastType.Error)
                }
            }
        }
    }
}
