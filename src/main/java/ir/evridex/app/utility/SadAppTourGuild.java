/*
 * Runs guided tours over the main, Sad and Reminder screens, each gated by a SharedPreferences
 * flag. runFirstRunTour maps the activity type to a flag key, and startTourIfFirstRun checks that
 * flag and schedules startTour. startTour restyles the status bar and then dispatches to the
 * matching step sequence. Each sequence feeds views, string resources and position names to one
 * TourGuildHelper, then calls stopTour. showSecurityTour is public and runs without any flag.
 */
package ir.evridex.app.utility;

import android.app.Activity;
import android.content.SharedPreferences;

import ir.evridex.app.R;
import ir.evridex.app.activity.ReminderActivity;
import ir.evridex.app.activity.SadActivity;
import ir.evridex.app.views.main.MainActivity;

public class SadAppTourGuild {


    private static void startTourIfFirstRun(final Activity activity, final String ActivitySettingKey) {
        // Opens a preferences file named after the package, in private mode (0). A missing key
        // reads as true, so a fresh install counts as a first run.
        final SharedPreferences sharedPrefs = activity.getSharedPreferences(activity.getPackageName(),
                0);
        if (sharedPrefs.getBoolean(ActivitySettingKey, true)) {
            // The new thread only posts work back to the UI thread, so the 500 ms sleep and the
            // tour both run on the main thread.
            Thread t = new Thread(new Runnable() {

                @Override
                public void run() {

                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            try {
                                Thread.sleep(500);
                                // The flag is cleared before startTour, so the tour is marked done
                                // even if starting it throws. The empty catch swallows any such
                                // failure.
                                sharedPrefs.edit().putBoolean(ActivitySettingKey, false).apply();
                                startTour(activity);
                            } catch (Exception ex) {
                            }

                        }

                    });

                }
            });
            t.start();
        }
    }

    public static void runFirstRunTour(Activity activity) {
        // The instanceof checks are independent. An activity of none of these types does nothing.
        if (activity instanceof MainActivity) {
            startTourIfFirstRun(activity, "firstrun_introActivity");
        }

        if (activity instanceof SadActivity) {
            startTourIfFirstRun(activity, "firstrun_sadActivity");
        }

        if (activity instanceof ReminderActivity) {
            startTourIfFirstRun(activity, "firstrun_ReminderActivity");
        }
    }

    public static void startTour(final Activity activity) {
        // The status bar is restyled with R.color.B before any steps start, for every activity
        // type.
        UtilsStatusBar.setStatusBarStyle(false, activity, activity.getResources().getColor(R.color.B),
                false);
        if (activity instanceof MainActivity) {
            showMainTour(activity);

        }
        if (activity instanceof SadActivity) {
            showSadTour(activity);
        }


        if (activity instanceof ReminderActivity) {
            showReminderTour(activity);
        }

    }

    private static void showMainTour(Activity activity) {
        try {
            final MainActivity mainActivity = (MainActivity) activity;
            TourGuildHelper tour = new TourGuildHelper(activity);
            // Steps run in call order on the same helper. In every sequence, only the final step
            // passes true as the sixth argument.
            tour.showTour(
                    activity,
                    activity.findViewById(R.id.Aj),
                    activity.getResources().getString(R.string.l),
                    activity.getResources().getString(R.string.k),
                    "bottom", false, true, false);

            tour.showTour(
                    activity,
                    activity.findViewById(R.id.ze),
                    activity.getResources().getString(R.string.r),
                    activity.getResources().getString(R.string.q),
                    "bottom", false, true, false);

            tour.showTour(
                    activity,
                    activity.findViewById(R.id.j3),
                    activity.getResources().getString(R.string.h),
                    activity.getResources().getString(R.string.g),
                    "bottom", false, true, false);

            tour.showTour(
                    activity,
                    activity.findViewById(R.id.v3),
                    activity.getResources().getString(R.string.e),
                    activity.getResources().getString(R.string.f),
                    "top_buttons", false, true, false);

            tour.showTour(
                    activity,
                    activity.findViewById(R.id.S8),
                    activity.getResources().getString(R.string.j),
                    activity.getResources().getString(R.string.i),
                    "top_buttons", true, true, false);

            // stopTour follows the last step. An exception in any step is printed, and the
            // remaining steps and stopTour are skipped.
            tour.stopTour();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void showReminderTour(Activity activity) {
        try {
            TourGuildHelper tour = new TourGuildHelper(activity);
            // The first three steps use showTourSimple, and the third passes an empty position
            // string. The closing step targets the same R.id.S8 view and strings as the main
            // tour's last step.
            tour.showTourSimple(
                    activity,
                    activity.findViewById(R.id.qf),
                    activity.getResources().getString(R.string.t),
                    activity.getResources().getString(R.string.s),
                    "bottom", false, true, false);

            tour.showTourSimple(
                    activity,
                    activity.findViewById(R.id.rf),
                    activity.getResources().getString(R.string.v),
                    activity.getResources().getString(R.string.u),
                    "bottom", false, true, false);

            tour.showTourSimple(
                    activity,
                    activity.findViewById(R.id.sf),
                    activity.getResources().getString(R.string.x),
                    activity.getResources().getString(R.string.w),
                    "", false, true, false);

            tour.showTour(
                    activity,
                    activity.findViewById(R.id.S8),
                    activity.getResources().getString(R.string.j),
                    activity.getResources().getString(R.string.i),
                    "top_buttons", true, true, false);

            tour.stopTour();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void showSadTour(Activity activity) {
        try {
            TourGuildHelper tour = new TourGuildHelper(activity);

            // The Sad tour has five steps, and only the first uses the bottom position.
            tour.showTour(
                    activity,
                    activity.findViewById(R.id.Gg),
                    activity.getResources().getString(R.string.H),
                    activity.getResources().getString(R.string.G),
                    "bottom", false, true, false);

            tour.showTour(
                    activity,
                    activity.findViewById(R.id.Eg),
                    activity.getResources().getString(R.string.F),
                    activity.getResources().getString(R.string.E),
                    "top_buttons", false, true, false);

            tour.showTour(
                    activity,
                    activity.findViewById(R.id.qc),
                    activity.getResources().getString(R.string.D),
                    activity.getResources().getString(R.string.C),
                    "top_buttons", false, true, false);

            tour.showTour(
                    activity,
                    activity.findViewById(R.id.M5),
                    activity.getResources().getString(R.string.B),
                    activity.getResources().getString(R.string.A),
                    "top_buttons", false, true, false);

            tour.showTour(
                    activity,
                    activity.findViewById(R.id.z5),
                    activity.getResources().getString(R.string.z),
                    activity.getResources().getString(R.string.y),
                    "top_buttons", true, true, false);

            tour.stopTour();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This method is not reached from runFirstRunTour, so it has no first-run flag and runs on
     * every call.
     */
    public static void showSecurityTour(Activity activity) {
        try {
            TourGuildHelper tour = new TourGuildHelper(activity);

            // Unlike the other tours, the first two steps pass true as the eighth argument, and
            // the second uses the bottom_ssl position.
            tour.showTour(
                    activity,
                    activity.findViewById(R.id.A9),
                    activity.getResources().getString(R.string.m),
                    activity.getResources().getString(R.string.n),
                    "bottom", false, true, true);


            tour.showTour(
                    activity,
                    activity.findViewById(R.id.Qc),
                    activity.getResources().getString(R.string.I),
                    activity.getResources().getString(R.string.J),
                    "bottom_ssl", false, true, true);

            tour.showTour(
                    activity,
                    activity.findViewById(R.id.Nk),
                    activity.getResources().getString(R.string.o),
                    activity.getResources().getString(R.string.p),
                    "bottom", true, true, false);

            tour.stopTour();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
