package ir.evridex.app.model;

import android.net.Uri;

/** One alarm sound of the ringtone list: its Uri (null for the app's own sound) and its name. */
public class AlarmRingtoneModel {
    private final Uri uri;
    private final String name;

    public AlarmRingtoneModel(Uri uri, String name) {
        this.uri = uri;
        this.name = name;
    }

    public Uri getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }
}
