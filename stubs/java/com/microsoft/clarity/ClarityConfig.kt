// Stand-in for Microsoft Clarity (com.microsoft.clarity), an analytics service: its settings.
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel

class ClarityConfig @JvmOverloads constructor(
    val projectId: String,
    var logLevel: LogLevel = LogLevel.Info
)
