/*
 * Tells whether an activity in the given package can handle the intent, by checking the package of
 * each activity the package manager resolves for it with no flags; false when none matches or
 * nothing resolves.
 */
package com.drabevik.photoframe.util;

import android.content.*;
import android.content.pm.ResolveInfo;

public class Utils {

    public static boolean filterByPackageName(Context context, Intent intent, String packageName) {
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if (info.activityInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
