/*
 * Tracks named steps, each with its own LifecycleState, plus a merged state that completes once
 * every step has completed.
 */
package ir.dorravo.utils.common

internal class MultiStepLifecycleState(steps: List<String>) {
    private val states = steps.associateWith { LifecycleState() }
    private val mergedLifecycleState = LifecycleState()

    fun complete(step: String) {
        // Unknown step names are ignored, but the all-steps check still runs. With an empty step
        // list, any call completes the merged state.
        states[step]?.complete()
        if (states.all { (_, state) -> state.isCompleted }) mergedLifecycleState.complete()
    }

    /**
     * If the step is null just wait until all steps are done
     * */
    fun wait(step: String? = null, todo: () -> Unit) {
        // A null or unknown step falls back to waiting for all steps.
        if (step != null && states[step] != null) {
            states[step]!!.wait(todo)
        } else {
            mergedLifecycleState.wait(todo)
        }
    }
}
