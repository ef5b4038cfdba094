/*
 * Implements CppProvider by loading a class by name at run time and calling its encodes method, so
 * this code compiles without that class. Each failure inside is logged and turned into null or
 * false instead of being thrown.
 */
package ir.evridex.sad24compose.core.api_service.security

import android.content.Context
import android.util.Log
import androidx.annotation.Keep

/**
 * Wrapper that accesses the Cpp class through reflection
 */
@Keep
class CppWrapper : CppProvider {
    
    companion object {
        private const val TAG = "CppWrapper"
        private const val CPP_CLASS_NAME = "ir.evridex.app.utility.Cpp"
        
        fun create(): CppWrapper {
            return CppWrapper()
        }
    }

    override fun generateCode(context: Context, timestamp: String): String? {
        return try {
            // Use reflection to safely access the Cpp class
            val cppClass = Class.forName(CPP_CLASS_NAME)
            
            // The class needs a public constructor taking the timestamp string and a public
            // encodes(Context) method; if either is missing, the reflection call throws and the
            // general catch below returns null.
            val cppInstance = cppClass.getConstructor(String::class.java).newInstance(timestamp)
            val encodesMethod = cppClass.getMethod("encodes", Context::class.java)
            val result = encodesMethod.invoke(cppInstance, context)

            // A non-String result becomes null through the safe cast, so it is treated like an
            // empty code.
            val code = result as? String
            
            if (code.isNullOrEmpty()) {
                Log.e(TAG, "Generated CPP code is null or empty")
                null
            } else {
                Log.d(TAG, "CPP code generated successfully")
                code
            }
        } catch (e: ClassNotFoundException) {
            Log.e(TAG, "Cpp class not found: ${e.message}", e)
            null
        } catch (e: Exception) {
            Log.e(TAG, "Error generating CPP code: ${e.message}", e)
            null
        }
    }

    override fun isAvailable(context: Context): Boolean {
        return try {
            // Try to access the class and generate a code to verify it works
            Class.forName(CPP_CLASS_NAME)
            // Availability requires that a full call with a fixed timestamp yields a non-empty
            // code, not just that the class loads.
            val testCode = generateCode(context, "1234567890")
            testCode != null && testCode.isNotEmpty()
        } catch (e: ClassNotFoundException) {
            Log.e(TAG, "Cpp class not available: ${e.message}", e)
            false
        } catch (e: Exception) {
            Log.e(TAG, "CPP validation failed: ${e.message}", e)
            false
        }
    }
}
