package ir.dorravo.session

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.PersistedList
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.now
import ir.dorravo.internal.utils.common.rx.BehaviorRelay
import ir.dorravo.internal.utils.common.rx.justDo
import ir.dorravo.messaging.EventCourier
import java.util.concurrent.TimeUnit

internal class SessionProvider(
    private val eventCourier: EventCourier,
    private val serverConfig: ServerConfig,
    private val appLifecycleListener: MetrixAppLifecycleListener,
    private val sessionIdProvider: SessionIdProvider,
    private val context: Context,
    private val lastSessionHolder: LastSessionHolder,
    metrixStorage: MetrixStorage
) {
    private val sessionFlow: PersistedList<SessionActivity> =
        metrixStorage.createStoredList("user_session_flow", SessionActivity::class.java)
    private var firstSession: Boolean by metrixStorage.storedBoolean("is_first_session", true)
    private val sessionStateDebounce = BehaviorRelay<Boolean>()
    private var activityPauseTime: Time by metrixStorage.storedObject(
        "activity_pause_time",
        Time(0, TimeUnit.MILLISECONDS),
        Time::class.java
    )

    /*
    * Set activityPauseTime and put paused event on BehaviorRelay
    * */
    private fun activityPaused() {
        // Stored on both pause and resume. It holds the time of the latest lifecycle change and is
        // used as the session's stop time.
        activityPauseTime = now()
        sessionStateDebounce.accept(false)
    }

    /*
    * Set activityPauseTime and put resume event on BehaviorRelay
    * */
    private fun activityResumed() {
        activityPauseTime = now()
        sessionStateDebounce.accept(true)
    }

    private fun addNewSessionActivity(activityName: String) {
        // Start time is now and the duration starts at zero. Duration grows only through
        // updateActivityDuration.
        val sessionActivity = SessionActivity(activityName, now(), now(), 0L)
        sessionFlow.add(sessionActivity)
        Mlog.trace("Session", "Added a new activity to session", "Session" to sessionFlow)
    }

    private fun onNewSession() {
        //refreshing sessionId
        sessionIdProvider.renewSessionInfo()
        // notify event courier that new session has started
        eventCourier.newSession(firstSession)
        // Persisted, so only the first session ever is reported as the first one, even across
        // restarts.
        firstSession = false
    }

    private fun registerEndSessionListener() {
        /*
        * If at least one activity has paused after moving to background (resumed == false) => start the counting
        * */
        sessionStateDebounce.filter { !it }.justDo { scheduleSessionEndDetectionTask() }
        sessionStateDebounce.filter { it }.justDo {
            // if at least one activity resumes (resumed == true), cancel counting of end session task
            WorkManager.getInstance(context).cancelUniqueWork("metrix_session_end_detector")
        }
    }

    private fun scheduleSessionEndDetectionTask() {
        val sessionEndDetectionWorkRequest = OneTimeWorkRequest.Builder(SessionEndDetectorTask::class.java)
            .addTag("metrix_session_end_detector")
            .addTag("metrix")
            .addTag("SessionNumber: ${sessionIdProvider.getSessionNumber()}")
            .setInitialDelay(serverConfig.getConfig().sessionEndThreshold.toMillis(), TimeUnit.MILLISECONDS)
        // REPLACE under one unique name means each pause restarts the countdown rather than
        // queueing another one. The resume branch cancels by this same name.
        WorkManager.getInstance(context)
            .beginUniqueWork(
                "metrix_session_end_detector",
                ExistingWorkPolicy.REPLACE,
                sessionEndDetectionWorkRequest.build()
            )
            .enqueue()
    }

    private fun sendSessionStopEvent() {
        eventCourier.sessionStopped(sessionFlow, activityPauseTime)
    }

    // updates duration of an activity when it pauses by adding its duration to the prev value
    @Throws(SessionException::class)
    private fun updateActivityDuration(activityName: String) {
        // Pausing with no recorded activity, or with an activity other than the last one added, is
        // reported as a SessionException and adds no duration.
        if (sessionFlow.isEmpty()) {
            throw SessionException("SessionFlow is empty", "Activity Name" to activityName)
        }
        if (sessionFlow.last().name != activityName) {
            throw SessionException(
                "Wrong value as last seen activity in sessionFlow",
                "Expected Last Seen Activity" to activityName,
                "Last Activity In Session" to sessionFlow.last().name
            )
        }

        sessionFlow.last().apply {
            // Adds the time since the last resume to the stored total, so repeat visits to one
            // activity accumulate. For example, a start time of 10 000 ms and a pause at 25 000 ms
            // add 15 000 ms.
            duration += (now() - sessionFlow.last().startTime).toMillis()
        }
        sessionFlow.save()
    }

    private fun updateSessionFlow(activityName: String) {
        // OnResumed is called for the first time => simply add the activity to the sessionFlow and initiate new session
        if (sessionFlow.isEmpty()) {
            addNewSessionActivity(activityName)
            onNewSession()
            return
        }

        // Resuming the same activity keeps a single entry and only moves its start time, so its
        // duration keeps adding up.
        if (sessionFlow.last().name != activityName) {
            // activity has changed
            addNewSessionActivity(activityName)
        } else if (sessionFlow.last().name == activityName) {
            // activity has not changed
            // reset start time of the last activity
            sessionFlow.last().startTime = now()
            sessionFlow.save()
        }
    }

    /*
    * Clears list of activities in the sessionFlow
    * */
    fun endSession() {
        Mlog.info(
            "Session", "User session ended",
            "Id" to sessionIdProvider.getSessionId(),
            "Session Number" to sessionIdProvider.getSessionNumber(),
            "Flow" to sessionFlow
        )
        // sending session.stop event
        sendSessionStopEvent()
        // clearing session flow from pref storage
        sessionFlow.clear()
        // clearing app funnel to start a new session
        appLifecycleListener.getActivityFunnel().clear()
        // marking session info as dirty
        sessionIdProvider.setDirtySessionInfo(true)

        // Uses the same pause time that was sent with the stop event.
        lastSessionHolder.setLastSession(activityPauseTime)
    }

    /*
    * Registering lifecycle callbacks of all activities to keep sessionFlow updated and initiating session monitoring
    * */
    fun initializeSessionFlow() {
        // The relay listeners are attached before the lifecycle subscriptions, so the first resume
        // or pause already drives the countdown.
        registerEndSessionListener()
        appLifecycleListener.onActivityResumed().subscribe(onError = { throwable ->
            Mlog.error(
                "Session", "Error trying to update session flow on activity resume",
                throwable,
                "Session Id" to sessionIdProvider.getSessionId(),
                "Session Number" to sessionIdProvider.getSessionNumber()
            )
            activityResumed()
        }) { activityName ->
            updateSessionFlow(activityName)
            Mlog.info(
                "Session",
                "SessionFlow was updated due to activity resume",
                "Session Id" to sessionIdProvider.getSessionId(),
                "Session Number" to sessionIdProvider.getSessionNumber(),
                "Last Activity" to sessionFlow.last()
            )
            activityResumed()
        }
        // Both the error handler and the normal path call activityPaused, so a failed duration
        // update still schedules the end-of-session check.
        appLifecycleListener.onActivityPaused().subscribe(onError = { throwable ->
            Mlog.error(
                "Session", "Error trying to update activity duration in sessionFlow",
                throwable,
                "Session Id" to sessionIdProvider.getSessionId(),
                "Session Number" to sessionIdProvider.getSessionNumber(),
                *(throwable as? SessionException)?.data ?: arrayOf()
            )
            activityPaused()
        }) { activityName ->
            updateActivityDuration(activityName)
            Mlog.trace(
                "Session",
                "Activity duration was updated in the sessionFlow",
                "Session Id" to sessionIdProvider.getSessionId(),
                "Session Number" to sessionIdProvider.getSessionNumber(),
                "Activity" to sessionFlow.last().name,
                "Duration" to sessionFlow.last().duration
            )
            activityPaused()
        }
    }
}
