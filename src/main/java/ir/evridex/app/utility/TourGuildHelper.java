/*
 * Builds and runs a step-by-step showcase tour over an activity's views using FancyShowCaseView.
 * Callers create each step with showTour or showTourSimple in display order, which adds it to the
 * library queue fancyQueue and to the local showcaseViews queue. stopTour then starts the display.
 * The finish button hides the oldest locally held step and restores the status bar on the last
 * step; the skip button cancels the queue and marks the tour finished.
 */
package ir.evridex.app.utility;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import ir.evridex.app.R;
import ir.evridex.app.views.main.MainActivity;

import java.util.LinkedList;
import java.util.Queue;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

public class TourGuildHelper {

    /**
     * Library queue that shows its steps one after another once show is called.
     */
    public FancyShowCaseQueue fancyQueue = new FancyShowCaseQueue();
    /**
     * Set only by the skip button; finishing through the last step leaves it false.
     */
    public boolean tourFinished = false;
    public Activity activity;
    /**
     * Overwritten by every createTourBuilder call, so both listeners apply the value from the most
     * recently built step.
     */
    boolean statusBarLight = false;
    View.OnClickListener finishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The listener is attached only to the O5 button, and View.findViewById returns
                // the view itself when its id matches, so btnFinish is v.
                TextView btnFinish = v.findViewById(R.id.O5);
                // Removes the head of the local queue, which is the earliest step still held
                // because both queues are filled in the same calls. On an empty queue poll gives
                // null, and the resulting exception is caught and printed below.
                FancyShowCaseView sw = (FancyShowCaseView) showcaseViews.poll();
                sw.hide();

                // Only the last step's button carries this label, set in createTourBuilder, so the
                // status bar is restored once, after the final step.
                if (btnFinish.getText().toString().equals("پایان")) {
                    if (activity instanceof MainActivity)
                        UtilsStatusBar.applyStatusBarStyle(activity);
                    else {
                        UtilsStatusBar.setStatusBarStyle(true, activity, activity.getResources().getColor(R.color.S), statusBarLight);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    View.OnClickListener skipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // MainActivity gets its own styling call; other activities get color S with the
                // light flag left by the last built step.
                if (activity instanceof MainActivity)
                    UtilsStatusBar.applyStatusBarStyle(activity);
                else {
                    UtilsStatusBar.setStatusBarStyle(true, activity, activity.getResources().getColor(R.color.S), statusBarLight);
                }
                fancyQueue.cancel(true);
                // Reached only if the styling and cancel calls did not throw, since an exception
                // skips straight to the catch.
                tourFinished = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Raw queue read only by the finish listener, holding steps in the same order as fancyQueue.
     */
    private Queue showcaseViews = new LinkedList();

    /**
     * The listeners style the status bar of this stored activity, not of the activity passed to
     * the builder methods.
     */
    public TourGuildHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Unlike showTourSimple, this also applies a rounded-rectangle focus and roundRectRadius(90). Both register
     * the view in both queues.
     */
    public FancyShowCaseView showTour(Activity activity, View target, String title, String description, String position, boolean last_step, boolean cancelable, boolean statusBarLight) {
        FancyShowCaseView.Builder fancyShowCaseViewBuilder = createTourBuilder(activity, target, title, description, position, last_step, cancelable, statusBarLight);
        fancyShowCaseViewBuilder.focusShape(FocusShape.ROUNDED_RECTANGLE);
        fancyShowCaseViewBuilder.roundRectRadius(90);
        FancyShowCaseView fancyShowCaseView = fancyShowCaseViewBuilder.build();
        showcaseViews.add(fancyShowCaseView);
        fancyQueue.add(fancyShowCaseView);
        return fancyShowCaseView;
    }

    /**
     * Uses the library's default focus shape, then registers the step exactly as showTour does.
     */
    public FancyShowCaseView showTourSimple(Activity activity, View target, String title, String description, String position, boolean last_step, boolean cancelable, boolean statusBarLight) {
        FancyShowCaseView fancyShowCaseView = createTourBuilder(activity, target, title, description, position, last_step, cancelable, statusBarLight).build();
        showcaseViews.add(fancyShowCaseView);
        fancyQueue.add(fancyShowCaseView);
        return fancyShowCaseView;
    }

    /**
     * A builder obtained by calling this directly is added to neither queue until the caller
     * builds and registers it.
     */
    public FancyShowCaseView.Builder createTourBuilder(Activity activity, View target, String title, String description, String position, boolean last_step, boolean cancelable, boolean statusBarLight) {
        this.statusBarLight = statusBarLight;
        // Unknown positions keep the center layout u3. Matching is exact and case-sensitive, and a
        // null position throws NullPointerException at the first equals.
        int layoutId = R.layout.u3;
        if (position.equals("center")) {
            layoutId = R.layout.u3;
        }
        if (position.equals("top")) {
            layoutId = R.layout.v3;
        }
        if (position.equals("bottom")) {
            layoutId = R.layout.r3;
        }
        if (position.equals("bottom_ssl")) {
            layoutId = R.layout.s3;
        }
        if (position.equals("top_buttons")) {
            layoutId = R.layout.t3;
        }
        FancyShowCaseView.Builder fancyShowCaseViewBuilder = new FancyShowCaseView.Builder(activity)
                .focusOn(target)
                .closeOnTouch(cancelable)
                .backgroundColor(activity.getResources().getColor(R.color.B))
                .customView(layoutId, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(View view) {
                        TextView txt_title = view.findViewById(R.id.h9);
                        txt_title.setText(title);

                        TextView txt_desc = view.findViewById(R.id.g9);
                        txt_desc.setText(description);

                        // Every step shares the same two listener objects, so all steps act on the
                        // same queues and state.
                        view.findViewById(R.id.O5).setOnClickListener(finishClickListener);
                        view.findViewById(R.id.H5).setOnClickListener(skipClickListener);
                        // On the last step the finish button gets the closing label and drawable
                        // O0. Skip becomes INVISIBLE, so it still occupies its layout space.
                        if (last_step) {
                            TextView btnFinish = view.findViewById(R.id.O5);
                            btnFinish.setText("پایان");
                            btnFinish.setBackgroundResource(R.drawable.O0);
                            view.findViewById(R.id.H5).setVisibility(View.INVISIBLE);
                        }
                    }
                }).fitSystemWindows(false);

        // On API 21 and below the focus animation is turned off.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            fancyShowCaseViewBuilder.disableFocusAnimation();
        }
        return fancyShowCaseViewBuilder;
    }

    /**
     * Starts displaying the queued steps, so all steps must be added before this call.
     */
    public void stopTour() {

        fancyQueue.show();
    }
}
