/*
 * Holds the three upstream components for the whole process, and reading any field before it is
 * assigned throws UninitializedPropertyAccessException.
 */
package ir.dorravo.di

import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.lifecycle.di.LifecycleComponent
import ir.dorravo.referrer.di.ReferrerComponent

object MetrixComponentDependencies {
    // Filled in through DIMetrixComponent.Builder.
    lateinit var lifecycleComponent: LifecycleComponent
    lateinit var metrixInternalComponent: MetrixInternalComponent
    lateinit var referrerComponent: ReferrerComponent
}
