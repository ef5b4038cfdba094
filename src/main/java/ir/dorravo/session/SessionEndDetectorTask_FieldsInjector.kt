/*
 * Fills in the sessionProvider and appState fields of a SessionEndDetectorTask.
 */
package ir.dorravo.session

import ir.dorravo.di.AppState_Provider
import ir.dorravo.internal.utils.common.di.FieldsInjector

/**
 * Generated class from [FieldsInjector]
 */
internal object SessionEndDetectorTask_FieldsInjector :
    FieldsInjector<SessionEndDetectorTask> {
    override fun injectFields(`instance`: SessionEndDetectorTask) {
        // Both values come from the static Provider objects, so no constructor arguments are
        // needed.
        `instance`.sessionProvider = SessionProvider_Provider.get()
        `instance`.appState = AppState_Provider.get()
    }
}
