/*
 * Subclass of WakeReminderIntentService with an empty handleReminder, so handling an intent only
 * releases the wake lock.
 */
package ir.evridex.app.services;

import android.content.Intent;

public class ReminderService extends WakeReminderIntentService {

  @Override void handleReminder(Intent intent) {
  }
}
