/*
 * ContextWrapper subclass with no members of its own; its constructor wraps a null base context.
 */
package ir.evridex.app.utility.NotificationReminder;

import android.content.ContextWrapper;

class NotificationHelper extends ContextWrapper {

    protected NotificationHelper() {
        super(null);
    }
}
