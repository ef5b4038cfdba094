/*
 * A bottom sheet for choosing the alarm ringtone from the list that Ringtones provides. The
 * adapter calls selectRingtone when a row is tapped; that stops any preview, plays the new one and
 * rebuilds the adapter so the new row is shown as selected. The choice is saved through Ringtones
 * only when the confirm button is pressed, and the preview player is released whenever the sheet
 * is dismissed or cancelled.
 */
package ir.evridex.app.utility.BottomSheet;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.adapter.AlarmRingtonesAdapter;
import ir.evridex.app.model.AlarmRingtoneModel;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SettingAlert.Ringtones;

import java.util.Objects;

import java.io.IOException;

public class SelectRingtonesAlertBottomSheet extends BaseBottomSheet {
   TextView cancelButton,confirmButton;
   /**
    * Holds at most one preview player; stopPlayer releases it and sets it back to null.
    */
   public MediaPlayer player;
    Ringtones ringtones;
    /**
     * Starts as the stored ringtone setting and follows each tap; it is written back only on
     * confirm.
     */
    int selectedIndex;
    RecyclerView ringtoneRecycler;
    RecyclerView.Adapter ringtoneAdapter;

    public static void showSelector(AppCompatActivity activity) {
        SelectRingtonesAlertBottomSheet selectRingtonesAlertBottomSheet = new SelectRingtonesAlertBottomSheet();
        selectRingtonesAlertBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Index 0 plays a ringtone bundled in the app's raw resources; any other index looks up that
     * position in getRingtones() and plays its Uri. For example, index 2 uses the third entry's
     * Uri.
     */
    private void playPreview(int ringtoneId) {


        player = new MediaPlayer();
        ringtones = new Ringtones(getActivity());

        if (ringtoneId != 0) {
            try {
                player.setDataSource(getActivity(), ((AlarmRingtoneModel) ringtones.getRingtones().get(ringtoneId)).getUri());
              try{
                  // prepare() loads the file before start() is called; if it fails, the player is
                  // released and nulled and nothing plays.
                  player.prepare();
              } catch (IOException e) {
                  e.printStackTrace();
                  player.release();
                  player = null;
                  return;
              }
            } catch (IOException e) {
                player.release();
                player = null;
                return;
            }
        } else {
            player = MediaPlayer.create(getActivity(), R.raw.d);
        }

        player.setLooping(false); // Set true if you want to play in loop
        player.start();
    }

    /**
     * The null check makes repeated calls harmless, so it is safe to run from both onCancel and
     * onDismiss.
     */
    private void stopPlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        stopPlayer();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        stopPlayer();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.E2, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);

            TextView closeBottomSheet = rootView.findViewById(R.id.o4);
            ringtoneRecycler = rootView.findViewById(R.id.xf);
            confirmButton = rootView.findViewById(R.id.Yd);
            cancelButton = rootView.findViewById(R.id.l6);
            ringtones = new Ringtones(getActivity());
            // The adapter gets the stored index so the saved ringtone shows as selected when the
            // sheet opens.
            selectedIndex = ringtones.getRingtoneSetting();

            ringtoneRecycler.setNestedScrollingEnabled(false);
            // A grid with a span of 1 lays the rows out as a single column.
            ringtoneRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));

            ringtoneAdapter = new AlarmRingtonesAdapter(getActivity(), ringtones.getRingtones(), selectedIndex, this);
            ringtoneRecycler.setAdapter(ringtoneAdapter);

            closeBottomSheet.setOnClickListener(view -> dismiss());
            // Cancel and close only dismiss, so the stored setting stays as it was.
            cancelButton.setOnClickListener(view -> dismiss());
            confirmButton.setOnClickListener(view -> {
                ringtones.setRingtoneSetting(selectedIndex);
                dismiss();
            });

        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);

            dismiss();
        }
        return rootView;
    }

    /**
     * Stopping first keeps only one preview playing at a time. The adapter is replaced, not
     * updated, so the list redraws with ringtoneId as the selected row.
     */
    public void selectRingtone(int ringtoneId) {
        stopPlayer();
        playPreview(ringtoneId);

        selectedIndex = ringtoneId;
        ringtoneAdapter = new AlarmRingtonesAdapter(getActivity(), ringtones.getRingtones(), ringtoneId, this);

        ringtoneRecycler.setAdapter(ringtoneAdapter);
    }
}
