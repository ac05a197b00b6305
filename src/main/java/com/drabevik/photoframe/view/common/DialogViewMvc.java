/*
 * Wraps one AlertDialog built at construction. It has a message, a positive button that runs
 * onClicked and a cancel button that calls onCancel. openDialog shows the dialog and onDestroy
 * dismisses it, so the same dialog is reused across shows.
 */
package com.drabevik.photoframe.view.common;

import android.content.*;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

public abstract class DialogViewMvc {

    private AlertDialog mDialog;

    /**
     * A null onCancel leaves the cancel button just closing the dialog.
     */
    protected DialogViewMvc(Context context, int messageId, int buttonId, Runnable onClicked, DialogInterface.OnClickListener onCancel) {
        mDialog = new AlertDialog.Builder(context).setMessage(messageId)
                .setPositiveButton(buttonId, (dialog, which) -> onClicked.run())
                .setNegativeButton(android.R.string.cancel, onCancel).create();
    }

    public void openDialog(Bundle bundle) {
        mDialog.show();
    }

    public void dismissDialog() {
        mDialog.dismiss();
    }

    public void onDestroy() {
        dismissDialog();
    }
}
