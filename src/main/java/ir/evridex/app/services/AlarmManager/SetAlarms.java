/*
 * A Service with a no-argument constructor; binding to it throws UnsupportedOperationException
 * from onBind.
 */
package ir.evridex.app.services.AlarmManager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SetAlarms extends Service {
  public SetAlarms() {
  }

  @Override
  public IBinder onBind(Intent intent) {
    throw new UnsupportedOperationException("Not yet implemented");
  }
}
