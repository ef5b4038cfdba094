/*
 * Bottom sheet for picking an alarm volume level on a slider. The slider starts at the level read
 * from Volume, and the level is saved back only when confirm is pressed. While the slider moves,
 * the glyph changes with the level, the device music stream volume is set at once, and startAlarm
 * is called when no player is playing. Every exit path calls stopAlarm on the shared static
 * MediaPlayer: cancel, dismiss, and the close and cancel buttons.
 */
package ir.evridex.app.utility.BottomSheet;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import ir.evridex.app.R;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SettingAlert.Volume;

import java.util.Objects;

public class VolumeAlarmSettingBottomSheet extends BaseBottomSheet {
    /**
     * Static, so every instance of this sheet shares it; stopAlarm and onSeeking only read it.
     */
    public static MediaPlayer mediaPlayer;
    TextView levelIconView;
    /**
     * Maps levels 2–4, 5–7 and 8–10 to three glyphs; any other level, such as 0, 1 or 11, leaves
     * the current text unchanged.
     */
    private void setIconForLevel(int i, TextView textView) {
        switch (i) {
            case 2:
            case 3:
            case 4:
                textView.setText("\ue985");
                return;
            case 5:
            case 6:
            case 7:
                textView.setText("\ue986");
                return;
            case 8:
            case 9:
            case 10:
                textView.setText("\ue984");
                return;
            default:
                return;
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Cancelling by back press or by touching outside the sheet also stops playback.
        this.stopAlarm();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.N2, viewGroup, false);
        try {
            Objects.requireNonNull(getDialog());
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.d);
            TextView closeButton = (TextView) inflate.findViewById(R.id.O6);
            TextView cancelButton = (TextView) inflate.findViewById(R.id.l6);
            TextView confirmButton = (TextView) inflate.findViewById(R.id.Z4);
            IndicatorSeekBar indicatorSeekBar = (IndicatorSeekBar) inflate.findViewById(R.id.Ag);
            levelIconView = (TextView) inflate.findViewById(R.id.Ld);
            Volume volume = new Volume(getActivity());
            // The stored int level is turned into a float through its string form for the slider.
            indicatorSeekBar.setProgress(Float.parseFloat(volume.getVolumeSetting() + ""));
            setIconForLevel(volume.getVolumeSetting(), this.levelIconView);
            confirmButton.setOnClickListener(view -> {
                // This is the only place the setting is saved, so closing or cancelling keeps the
                // old value even though the stream volume already changed while seeking.
                volume.setVolumeSetting(Integer.parseInt(indicatorSeekBar.getProgress() + ""));
                dismiss();
            });
            indicatorSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                }

                @Override
                public void onSeeking(SeekParams seekParams) {
                    // The volume uses progress + 1 tenths: progress 4 gives level 5 and fraction
                    // 0.5, so a music stream with a maximum of 15 is set to (int) 7.5 = 7.
                    float level = seekParams.progress + 1;
                    // The glyph uses the raw progress, not the +1 level, so progress 1 sets volume
                    // 0.2 but changes no glyph.
                    setIconForLevel(seekParams.seekBar.getProgress(), levelIconView);
                    applyRingerVolume(getActivity(), level / 10);
                    // startAlarm is called when there is no player or the player is not playing.
                    if (mediaPlayer == null) {
                        startAlarm(getActivity());
                    }else if(!mediaPlayer.isPlaying()){
                        startAlarm(getActivity());
                    }
                }
            });
            closeButton.setOnClickListener(view -> {
                // dismiss also fires onDismiss, which calls stopAlarm too; stopping twice is
                // tolerated because stopAlarm ignores exceptions.
                dismiss();
                stopAlarm();
            });
            cancelButton.setOnClickListener(view -> {
                dismiss();
                stopAlarm();
            });
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return inflate;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        this.stopAlarm();
    }

    /**
     * Scales the music stream's maximum by fraction and truncates it to an int; a ringer mode
     * other than the three checked changes nothing.
     */
    public void applyRingerVolume(Context context, float fraction) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int streamMaxVolume = (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * fraction);
            int ringerMode = audioManager.getRingerMode();
            if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
                // Each branch sets the stream volume and then sets back the ringer mode it read
                // before, so the mode stays as it was.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume, 0);
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            } else if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume, 0);
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            } else if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume, 0);
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            }
        } catch (Exception e) {
            // Failures only print a stack trace, so a failed volume change does not interrupt
            // seeking.
            e.printStackTrace();
        }
    }

    public void startAlarm(Context context) {
    }

    /**
     * Does nothing when no player exists, and ignores any exception from stop.
     */
    public void stopAlarm() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Creates a new sheet with no arguments and shows it; the level comes from Volume in
     * onCreateView.
     */
    public static void showIn(AppCompatActivity appCompatActivity){
        VolumeAlarmSettingBottomSheet volumeAlarmSettingBottomSheet = new VolumeAlarmSettingBottomSheet();
        volumeAlarmSettingBottomSheet.show(appCompatActivity.getSupportFragmentManager(), "alert bottom sheet");
    }

}
