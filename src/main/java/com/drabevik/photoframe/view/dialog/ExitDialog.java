/*
 * Dialog with the exit message. Its positive button calls onExitClicked, and its cancel button
 * calls onClicked before the dialog closes.
 */
package com.drabevik.photoframe.view.dialog;

import android.content.Context;

import com.drabevik.photoframe.view.common.DialogViewMvc;
import com.milkeystudio.lovephotoframe.R;

public class ExitDialog extends DialogViewMvc {

    public interface Listener {
        void onExitClicked();

        void onClicked();
    }

    public ExitDialog(Context context, Listener listener) {
        // onExitClicked is bound to the listener here, so a null listener throws at construction.
        super(context, R.string.exit_message, R.string.exit, listener::onExitClicked, (dialog, which) -> listener.onClicked());
    }
}
