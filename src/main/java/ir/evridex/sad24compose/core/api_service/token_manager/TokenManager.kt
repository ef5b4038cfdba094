package ir.evridex.sad24compose.core.api_service.token_manager

import android.content.Context
import ir.evridex.sad24compose.core.api_service.ApiService
import ir.evridex.sad24compose.core.api_service.security.CppWrapper
import ir.evridex.sad24compose.core.api_service.token_manager.models.TokenResponse
import ir.evridex.sad24compose.core.db.PreferenceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Manages access and refresh tokens.
 */
class TokenManager(
    private val context: Context,
    private val apiService: ApiService
) {

    // Repository for token storage
    private val repo = PreferenceRepository(context.applicationContext)

    /**
     * Retrieves the refresh token from storage.
     *
     * @return The refresh token, or null if not found.
     */
    private suspend fun getRefreshToken(): String? = withContext(Dispatchers.IO) {
        // This key must match the one written in saveTokens and removed in clearTokens.
        repo.getToken("refreshToken")
    }

    /**
     * Saves the access and refresh tokens to storage.
     *
     * @param accessToken The access token.
     * @param refreshToken The refresh token.
     */
    private suspend fun saveTokens(accessToken: String, refreshToken: String): Unit =
        withContext(Dispatchers.IO) {
            // The access token is written before the refresh token, in two separate writes.
            repo.saveToken("accessToken", accessToken)
            repo.saveToken("refreshToken", refreshToken)
        }

    /**
     * Clears the access and refresh tokens from storage.
     */
    suspend fun clearTokens(): Unit = withContext(Dispatchers.IO) {
        repo.clearToken("accessToken")
        repo.clearToken("refreshToken")
    }

    /**
     * Retrieves the access token from storage.
     *
     * @return The access token, or null if not found.
     */
    suspend fun getAccessToken(): String? = withContext(Dispatchers.IO) {
        // This key must match the one written in saveTokens and removed in clearTokens.
        repo.getToken("accessToken")
    }

    /**
     * Refreshes the access token using the refresh token and other relevant data.
     *
     * @return `true` if the token refresh was successful, `false` otherwise.
     */
    suspend fun refreshTokenSafely(): Boolean = withContext(Dispatchers.IO) {
        // With no stored refresh token, no request is sent and the result is false. Missing mobile
        // or user ID values are sent as empty strings.
        val refreshToken = getRefreshToken()
        refreshToken?.let { refreshToken ->
            val repository = PreferenceRepository(context.applicationContext)

            // Get mobile number (or empty string if not found)
            val mobile: String =
                repository.getPreference("mobile", context)
                    ?: ""

            // Get user ID (or empty string if not found)
            val userId: String =
                repository.getPreference("userId", context)
                    ?: ""

            // Any exception from the timestamp call, code generation, the refresh request or
            // saving ends here as false instead of reaching the caller.
            try {
                // Get timestamp
                val timeStamp = apiService.getTimeStamp()

                // Check if timestamp is empty
                if (timeStamp.result.isEmpty()) return@withContext false
                val result = timeStamp.result
                if (result.isEmpty()) return@withContext false

                // Generate code using timestamp
                val code = CppWrapper.create().generateCode(context, result)
                    ?: return@withContext false

                // Make the token refresh request
                val response: TokenResponse =
                    apiService.refreshToken(
                        code.toString(),
                        refreshToken,
                        mobile,
                        userId,
                        -1,
                    )

                print("sam token")

                // Check for valid tokens and save them
                if (response.result.accessToken.isNotEmpty() && response.result.refreshToken.isNotEmpty()) {
                    // Stored tokens are replaced only when the response holds both of them. If
                    // either is empty, the stored pair is left unchanged and the call reports
                    // false.
                    saveTokens(response.result.accessToken, response.result.refreshToken)
                } else {
                    return@withContext false
                }
                print("true shod")
                true // Successful refresh
            } catch (e: Exception) {
                false // Error during refresh
            }
        } ?: false // Refresh token not found
    }

}
