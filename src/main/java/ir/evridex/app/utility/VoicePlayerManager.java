/*
 * Plays one audio URL at a time through a single ExoPlayer and keeps a seek bar, a remaining-time
 * label and a play/pause icon in step with it. play either toggles pause and resume for the URL
 * already loaded, or loads a new URL, starts it and installs the seek bar listener. Every play
 * call rebinds the three views, so the player listener, the progress task and the seek callbacks
 * act on the views passed most recently. A main-looper handler runs a 500 ms progress poll that
 * stops itself once playback is not running, and release clears that poll and frees the player.
 */
package ir.evridex.app.utility;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import ir.evridex.app.R;

import java.util.Locale;

public class VoicePlayerManager {

    private final ExoPlayer player;

    /**
     * Compared with each URL passed to play to decide between toggling the loaded item and loading
     * a new one.
     */
    private String currentUrl = "";


    private SeekBar seekBar;
    private TextView durationText;
    private ImageView playIcon;

    /**
     * Bound to the main looper so progress polls update the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on each startProgressUpdates call, and the removeCallbacks calls target whichever
     * instance it holds at that moment.
     */
    private Runnable progressRunnable;


    public VoicePlayerManager(Context context) {
        player = new ExoPlayer.Builder(context).build();

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The duration is known once the player is ready, so the bar's max is set in
                // milliseconds to match the getCurrentPosition values used as progress. Polling
                // starts only when a seek bar is bound.
                if (state == Player.STATE_READY) {
                    if (seekBar != null) {
                        seekBar.setMax((int) player.getDuration());
                        startProgressUpdates();
                    }
                }

                // At the end of the track the icon, bar and label are reset and polling stops, but
                // only when all three views are bound.
                if (state == Player.STATE_ENDED) {
                    if (playIcon != null && durationText != null && seekBar != null) {
                        animateImage(playIcon, R.drawable.N2);
                        seekBar.setProgress(0);
                        durationText.setText("00:00");
                        handler.removeCallbacks(progressRunnable);
                    }
                }
            }
        });
    }

    /**
     * Fades to 30% over 150 ms, swaps the drawable when that fade ends, then fades back to full
     * over 150 ms, so each change takes about 300 ms.
     */
    private void animateImage(ImageView imageView, int newDrawableResId) {
        imageView.animate()
                .alpha(0.3f)
                .setDuration(150)
                .withEndAction(() -> {
                    imageView.setImageResource(newDrawableResId);
                    imageView.animate()
                            .alpha(1f)
                            .setDuration(150)
                            .start();
                })
                .start();
    }


    /**
     * Minutes wrap at 60, so hours are dropped. For example, 125000 ms gives 125 s, which is 5
     * seconds and 2 minutes, "02:05", and 3725000 ms gives the same text.
     */
    private String formatTime(long millis) {
        int seconds = (int) (millis / 1000) % 60;
        int minutes = (int) ((millis / (1000 * 60)) % 60);
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * Runs only when a new URL is loaded. Each callback ignores events from a bar that is no
     * longer the bound one.
     */
    private void setupSeekBar() {
        if (seekBar == null) return;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Records whether audio was playing when the drag began, so the drag resumes playback
            // only in that case.
            boolean wasPlaying = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar != VoicePlayerManager.this.seekBar) return;
                if (fromUser && durationText != null && player != null) {
                    // While dragging, the label shows duration minus thumb position. For example,
                    // a 60000 ms duration with progress 15000 shows "00:45".
                    int duration = (int) player.getDuration();
                    int remaining = duration - progress;
                    durationText.setText(formatTime(remaining));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekBar != VoicePlayerManager.this.seekBar) return;
                // Pausing and cancelling the poll during a drag keep a poll from moving the thumb
                // away from the finger.
                wasPlaying = player.isPlaying();
                if (wasPlaying) {
                    player.pause();
                }
                handler.removeCallbacks(progressRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar != VoicePlayerManager.this.seekBar) return;
                if (player != null) {
                    // Progress is in milliseconds, so it can go straight to seekTo. The restarted
                    // poll stops on its first run if playback stayed paused.
                    player.seekTo(seekBar.getProgress());
                    if (wasPlaying) {
                        player.play();
                    }
                    startProgressUpdates();
                }
            }
        });
    }

    private void startProgressUpdates() {
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // Reposts itself only while playing and bound to views. Otherwise it removes
                // itself instead of rescheduling.
                if (player.isPlaying() && seekBar != null && durationText != null) {
                    int current = (int) player.getCurrentPosition();
                    int duration = (int) player.getDuration();
                    int remaining = duration - current;

                    seekBar.setProgress(current);
                    durationText.setText(formatTime(remaining));
                    handler.postDelayed(this, 500);
                    return;
                }
                handler.removeCallbacks(this);
            }
        };
        handler.post(progressRunnable);
    }


    public void play(String url, SeekBar seekBar, TextView durationText, ImageView imageView) {
        this.seekBar = seekBar;
        this.durationText = durationText;
        this.playIcon = imageView;

        // The same URL toggles the loaded item and does not reload it.
        if (url.equals(currentUrl)) {
            if (player.isPlaying()) {
                player.pause();
                animateImage(imageView, R.drawable.N2);
                handler.removeCallbacks(progressRunnable);
            } else {
                // After the track ends the position sits at the end, so it is moved back to 0
                // before play restarts the track.
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    player.seekTo(0);
                }
                player.play();
                animateImage(imageView, R.drawable.J2);
                startProgressUpdates();
            }

        } else {
            // The seek bar max and polling for the new item are set later by the STATE_READY
            // listener, not here.
            currentUrl = url;
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
            player.setMediaItem(mediaItem);
            player.prepare();
            player.play();
            animateImage(imageView, R.drawable.J2);
            setupSeekBar();
        }
    }


    public void release() {
        // Pending polls are removed before the player is released, so none of them touches the
        // released player.
        handler.removeCallbacksAndMessages(null);
        player.release();
    }
}
