/*
 * Counts down seconds in viewModelScope and exposes the remaining time as Compose state. isRunning
 * is derived from that value being above zero.
 */
package ir.evridex.sad24compose.core.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OtpTimerViewModel : ViewModel() {
    private val remainingTimeState: MutableState<Int> = mutableStateOf(0)

    private var timerJob: Job? = null

    private fun setRemainingTime(time: Int) {
        remainingTimeState.value = time
    }

    val remainingTime: Int get() = remainingTimeState.value

    val isRunning: Boolean get() = remainingTime > 0

    fun startTimer(seconds: Int = 60) {
        // A call made while the timer is counting is ignored, so the countdown never restarts
        // midway. With seconds at zero or less, the loop never runs.
        if (isRunning) return

        timerJob = viewModelScope.launch {
            setRemainingTime(seconds)
            // Each pass waits one second, so startTimer(60) reaches 0 after about 60 seconds, and
            // then the job ends.
            while (remainingTime > 0) {
                delay(1000)
                setRemainingTime(remainingTime - 1)
            }
        }
    }

    fun resetTimer() {
        // The job is cancelled before the value is zeroed, so the loop cannot write another tick
        // after the reset.
        timerJob?.cancel()
        timerJob = null
        setRemainingTime(0)
    }
}
