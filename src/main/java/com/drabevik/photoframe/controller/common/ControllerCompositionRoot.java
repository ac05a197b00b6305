/*
 * Hands controllers the factories they need, all built on the activity it was given. Each getter
 * makes a new factory on every call, so nothing is shared between calls.
 */
package com.drabevik.photoframe.controller.common;

import android.app.Activity;
import android.view.LayoutInflater;

import com.drabevik.photoframe.view.common.*;

public class ControllerCompositionRoot {

    private Activity mActivity;

    public ControllerCompositionRoot(Activity activity) {
        mActivity = activity;
    }

    public ViewMvcFactory getViewMvcFactory() {
        // The inflater comes from the activity, so inflated views use its theme.
        return new ViewMvcFactory(LayoutInflater.from(mActivity));
    }

    public DialogFactory getDialogFactory() {
        return new DialogFactory(mActivity);
    }

    public AdapterFactory getAdapterFactory() {
        return new AdapterFactory();
    }
}
