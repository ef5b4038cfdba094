// Stand-in for Microsoft Clarity (com.microsoft.clarity), an analytics service: how much it logs.
package com.microsoft.clarity.models

enum class LogLevel { Verbose, Debug, Info, Warning, Error, None }
