/*
 * Holds one stepper step's title, description, height and loading flag.
 */
package ir.evridex.sad24compose.features.credit_validation.ui

data class StepData(
    val isLoading: Boolean = false,
    val title: String,
    val description: String,
    val stepperHeight: Int
)
