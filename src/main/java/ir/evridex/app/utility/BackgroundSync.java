package ir.evridex.app.utility;

/** Whether the local records are to be synced with the server in the background. */
public class BackgroundSync {

    public final boolean enabled;

    public BackgroundSync(boolean enabled) {
        this.enabled = enabled;
    }
}
