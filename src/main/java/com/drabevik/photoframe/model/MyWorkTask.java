/*
 * Finds saved works in a folder named after the app on external storage and reports them to
 * registered listeners. loadWorks lists the files ending in the saved format on a new thread,
 * sorted newest first. It then posts one callback per listener through the given handler, so
 * listeners run on that handler's thread. An empty, missing or unreadable folder yields
 * onEmptyWorks instead of a list.
 */
package com.drabevik.photoframe.model;

import android.os.*;

import java.io.File;
import java.util.*;

public class MyWorkTask {

    public interface Listener {
        void onWorkItemLoaded(List<String> workItems);

        void onEmptyWorks();
    }

    private Set<Listener> mListeners = new HashSet<>();
    private Handler mHandler;
    private String mAppName;
    private String mSavedImageFormat;

    public MyWorkTask(Handler handler, String appName, String savedImageFormat) {
        mHandler = handler;
        mAppName = appName;
        mSavedImageFormat = savedImageFormat;
    }

    public void registerListener(Listener listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(Listener listener) {
        mListeners.remove(listener);
    }

    public void loadWorks() {
        new Thread(() -> {
            File folder = new File(Environment.getExternalStorageDirectory(), mAppName);
            // The filter is a plain suffix match: a format of ".jpg" keeps "old.jpg" but not
            // "other.png". listFiles returns null when the folder is missing or unreadable, and
            // that case falls through to the empty list.
            File[] files = folder.listFiles((dir, name) -> name.endsWith(mSavedImageFormat));
            List<String> workItems = new ArrayList<>();
            if (files != null) {
                // Comparing second to first sorts by last-modified time in descending order: files
                // with times 1000 and 2000 come out with the 2000 one first.
                Arrays.sort(files, (first, second) -> Long.compare(second.lastModified(), first.lastModified()));
                for (File file : files) {
                    workItems.add(file.getAbsolutePath());
                }
            }
            // The listener set is read when the post runs, not when loading starts, so a listener
            // unregistered in between gets no result; every listener receives the same list
            // instance.
            mHandler.post(() -> {
                for (Listener listener : mListeners) {
                    if (workItems.isEmpty()) {
                        listener.onEmptyWorks();
                    } else {
                        listener.onWorkItemLoaded(workItems);
                    }
                }
            });
        }).start();
    }
}
