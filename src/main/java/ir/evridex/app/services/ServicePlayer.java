/*
 * Plays and stops a looping alarm sound through one static MediaPlayer shared by all callers. On
 * API 28 and above, requestStart and requestStop enqueue a JobIntentService job carrying a "play"
 * extra; below that they act directly on the calling thread. onHandleWork maps "start" to
 * startIfNotPlaying and "stop" to stopping the player. playAlarmSound picks the built-in raw sound
 * or a chosen ringtone, sets the music stream volume from the saved setting and starts looping
 * playback.
 */
package ir.evridex.app.services;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.JobIntentService;

import ir.evridex.app.R;
import ir.evridex.app.model.AlarmRingtoneModel;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SettingAlert.Ringtones;
import ir.evridex.app.utility.SettingAlert.Volume;

import java.io.IOException;

public class ServicePlayer extends JobIntentService {
    public static Context context;
    public static MediaPlayer mediaPlayer;

    public static float toVolumeFraction(int _volume) {
        // Divides the setting by 10, so 7 gives 0.7.
        return _volume / 10f;
    }
    private static void adjustVolume(Context context) {
        try {
            Volume volume = new Volume(context);
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The cast truncates: a maximum of 15 at setting 7 gives (int) 10.5, which is 10.
            int alarmVolume = (int) (maxVol * toVolumeFraction(volume.getVolumeSetting()));
            // Each ringer-mode branch sets the same music volume and then reapplies the mode it
            // just read, so the ringer mode is left as it was; any other mode changes nothing.
            int mode = audioManager.getRingerMode();
            if (mode == AudioManager.RINGER_MODE_SILENT) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, alarmVolume, 0);
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);

            } else if (mode == AudioManager.RINGER_MODE_VIBRATE) {

                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, alarmVolume, 0);
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            } else if (mode == AudioManager.RINGER_MODE_NORMAL) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, alarmVolume, 0);
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void startIfNotPlaying(Context context){
        // A player that is already playing is left alone, so repeated start requests do not start
        // a second sound.
        if (mediaPlayer == null) {
            playAlarmSound(context);
        } else if (!mediaPlayer.isPlaying()) {
            playAlarmSound(context);
        }
    }

    public static void requestStart(Context c) {
        context = c;
        // From API 28 the work goes through JobIntentService; a failure while enqueuing is only
        // logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Intent I_START = new Intent(c, ServicePlayer.class);
                I_START.putExtra("play", "start");
                enqueueIntent(c, I_START);
            } catch (Exception e) {
                Log.i("Receive\u0640Reminder", "exeption" ,e);

            }
        }
        else
        {
            // Below API 28 the sound starts on the caller's thread, using the context saved just
            // above.
            startIfNotPlaying(context);
        }
    }

    public static void requestStop(Context c) {
        context = c;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Intent I_STOP = new Intent(c, ServicePlayer.class);
                I_STOP.putExtra("play", "stop");
                enqueueIntent(c, I_STOP);
            } catch (Exception e) {
                Log.i("Receive\u0640Reminder", "exeption" ,e);
            }
        }
        else
        {
            // stop() leaves the player not playing, so the next start request builds a fresh
            // player through playAlarmSound.
            if (mediaPlayer != null) { mediaPlayer.stop(); }
        }

    }



    /**
     * Unique job ID for this service.
     */
    private static final int JOB_ID = 1;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    static public void enqueueIntent(Context context, Intent work) {
        // Every job uses JOB_ID 1, so start and stop requests run through one queue in the order
        // they were enqueued.
        enqueueWork(context, ServicePlayer.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        try {
            // A missing extra makes equals throw, which lands in the catch below; any value other
            // than "start" or "stop" only prepares a looping raw-sound player without starting it.
            String action = intent.getStringExtra("play");

            if(action.equals("start")) {
                startIfNotPlaying(this);
            } else if(action.equals("stop")){
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
            }else {
                mediaPlayer = MediaPlayer.create(this, R.raw.d);
                mediaPlayer.setLooping(true);
            }
        } catch (Exception e) {
            try {
                // Uses the static context from the last request; failures while reporting are
                // swallowed so the job always completes.
                ErrorReporter.reportException(context, "service_player", "player", e);
            } catch (Exception ignored) {
            }
        }
    }

    public static void playAlarmSound(Context context) {
        // A fresh player is made on every call; setting 0 replaces it with one from the raw
        // resource, which MediaPlayer.create returns already prepared.
        mediaPlayer = new MediaPlayer();
        Ringtones ringtones = new Ringtones(context);
        int ringtoneSetting = ringtones.getRingtoneSetting();
        if (ringtoneSetting == 0) {
            mediaPlayer = MediaPlayer.create(context, R.raw.d);
        } else {
            try {
                // A non-zero setting is an index into the Ringtones list; its URI becomes the data
                // source, and the player is prepared synchronously.
                mediaPlayer.setDataSource(context, ((AlarmRingtoneModel) ringtones.getRingtones().get(ringtoneSetting)).getUri());
                try {
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
            }
        }
        try {
            // Volume is set before start so playback begins at the configured level; any exception
            // in this block shows a toast instead of propagating.
            adjustVolume(context);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            Toast.makeText(context, "\u0639\u062f\u0645 \u062a\u0648\u0627\u0646\u0627\u06cc\u06cc \u062f\u0631 \u067e\u062e\u0634", Toast.LENGTH_SHORT).show();
        }
    }
}
