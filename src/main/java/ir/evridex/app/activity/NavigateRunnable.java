/*
 * Runnable that calls navigateToNext on its activity field, which must be set before run.
 */
package ir.evridex.app.activity;

class NavigateRunnable implements Runnable {

    SplashActivity activity;

    @Override
    public void run() {
        activity.navigateToNext();
    }

}
