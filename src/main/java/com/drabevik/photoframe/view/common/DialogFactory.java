/*
 * Builds the app's confirmation dialogs on the context it was given, with a new dialog on each
 * call, each wired to the listener passed in.
 */
package com.drabevik.photoframe.view.common;

import android.content.Context;

import com.drabevik.photoframe.view.dialog.*;

public class DialogFactory {

    /**
     * Must be a context that can show windows, such as the activity that ControllerCompositionRoot
     * passes in.
     */
    private Context mContext;

    public DialogFactory(Context context) {
        mContext = context;
    }

    public AppSettingsDialog getAppSettingsDialog(AppSettingsDialog.Listener listener) {
        return new AppSettingsDialog(mContext, listener);
    }

    public ExitDialog getExitDialog(ExitDialog.Listener listener) {
        return new ExitDialog(mContext, listener);
    }

    public DeleteConfirmationDialog getDeleteConfirmationDialog(DeleteConfirmationDialog.Listener listener) {
        return new DeleteConfirmationDialog(mContext, listener);
    }
}
