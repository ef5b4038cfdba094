/*
 * Starts the Compose UI. It initializes the preference and intent helpers, reads the stored user
 * id and the "key" extra, sets up Clarity with that id, and picks the start destination passed to
 * AppContainer.
 */
package ir.evridex.sad24compose.features.main

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel

import ir.evridex.sad24compose.common.theme.AppContainer
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.core.utils.IntentProvider
import ir.evridex.sad24compose.core.utils.Routes
import ir.evridex.sad24compose.core.utils.SharedPrefManager

import kotlinx.coroutines.runBlocking

class ComposeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before SharedPrefManager.instance is read for the intro flag further down.
        SharedPrefManager.init(applicationContext)
        IntentProvider.init(intent)
        val preferenceRepository = PreferenceRepository(applicationContext)
        // runBlocking holds the main thread until the stored user id is read, so the id is ready
        // for Clarity.setCustomUserId.
        val userId = runBlocking {
            preferenceRepository.getPreference("userId", applicationContext)
        }
        val navigation = intent.getStringExtra("key")
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val config = ClarityConfig(
            projectId = "YOUR_CLARITY_PROJECT_ID",
            logLevel = LogLevel.None
        )
        Clarity.initialize(applicationContext, config)
        Clarity.setCustomUserId(userId)
        val isIntroShowed = SharedPrefManager.instance.getBoolean("showedIntro", false)
        setContent {
            Box(modifier = Modifier.fillMaxSize()) {
                AppContainer(
                    startDestination = when {
                        // The intro route is chosen only when the intro flag is unset and the
                        // extra equals "68". Otherwise the extra is parsed with toInt, so it must
                        // be numeric or absent; when it is absent, null goes to Routes.fromCode.
                        !isIntroShowed && navigation == "68" -> "predict_dollar_intro_screen"
                        else -> Routes.fromCode(navigation?.toInt())
                    }
                )
            }
        }
    }
}
