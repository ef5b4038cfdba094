// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase): shows show-case views one after the
// other, each once the one before it is hidden.
package me.toptas.fancyshowcase;

import java.util.LinkedList;

public class FancyShowCaseQueue {
    private final LinkedList<FancyShowCaseView> queue = new LinkedList<>();
    private FancyShowCaseView current;

    public FancyShowCaseQueue add(FancyShowCaseView view) {
        queue.add(view);
        return this;
    }

    /** Shows the next view of the queue, if any. */
    public void show() {
        current = queue.poll();
        if (current != null) current.show(this::show);
    }

    /** Stops the queue; hideCurrent also takes the view on screen away. */
    public void cancel(boolean hideCurrent) {
        queue.clear();
        if (hideCurrent && current != null) current.hide();
        current = null;
    }
}
