// Stand-in for ChooserDialog (com.obsez.android.lib.filechooser): a dialog listing the folders and
// the files (those with the given suffixes) of a folder, starting at the start file's folder; a
// folder opens, ".." goes up, a file is handed to the listener and closes the dialog.
package com.obsez.android.lib.filechooser;

import android.app.AlertDialog;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ChooserDialog {
    public interface Result {
        void onChoosePath(String path, File pathFile);
    }

    private final Context context;
    private File folder;
    private boolean dirOnly, allowHidden;
    private List<String> suffixes = new ArrayList<>();
    private int titleRes, cancelRes;
    private Result result;
    private AlertDialog dialog;

    public ChooserDialog(Context context) {
        this.context = context;
    }

    /** A file or folder to start at; a file (even one that does not exist) starts at its folder. */
    public ChooserDialog withStartFile(String path) {
        File f = new File(path);
        while (f != null && !f.isDirectory()) f = f.getParentFile();
        folder = f;
        return this;
    }

    public ChooserDialog withFilter(boolean dirOnly, boolean allowHidden, String... suffixes) {
        this.dirOnly = dirOnly;
        this.allowHidden = allowHidden;
        this.suffixes = Arrays.asList(suffixes);
        return this;
    }

    /**
     * okRes is ignored: this stub shows no OK button, so with dirOnly a folder can be opened but
     * not chosen, unlike the library, which labels its choose button with okRes.
     */
    public ChooserDialog withResources(int titleRes, int okRes, int cancelRes) {
        this.titleRes = titleRes;
        this.cancelRes = cancelRes;
        return this;
    }

    public ChooserDialog withChosenListener(Result result) {
        this.result = result;
        return this;
    }

    public ChooserDialog build() {
        if (folder == null) folder = context.getFilesDir();
        return this;
    }

    public ChooserDialog show() {
        if (folder == null) build();
        final List<File> entries = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (folder.getParentFile() != null) {
            entries.add(folder.getParentFile());
            names.add("..");
        }
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (!allowHidden && f.getName().startsWith(".")) continue;
                if (f.isDirectory() || (!dirOnly && accepts(f))) {
                    entries.add(f);
                    names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
                }
            }
        }
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setItems(names.toArray(new String[0]), (d, which) -> {
                    File f = entries.get(which);
                    if (f.isDirectory()) {
                        folder = f;
                        show();
                    } else if (result != null) {
                        result.onChoosePath(f.getAbsolutePath(), f);
                    }
                });
        if (titleRes != 0) b.setTitle(titleRes);
        else b.setTitle(folder.getAbsolutePath());
        if (cancelRes != 0) b.setNegativeButton(cancelRes, null);
        dialog = b.create();
        dialog.show();
        return this;
    }

    private boolean accepts(File f) {
        if (suffixes.isEmpty()) return true;
        String name = f.getName().toLowerCase(Locale.ROOT);
        for (String s : suffixes) if (name.endsWith("." + s.toLowerCase(Locale.ROOT))) return true;
        return false;
    }
}
