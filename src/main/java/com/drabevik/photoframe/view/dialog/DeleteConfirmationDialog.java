/*
 * Dialog with the delete message whose positive button calls onDeleteMenuClicked; no cancel
 * handler is passed, so cancel only closes it.
 */
package com.drabevik.photoframe.view.dialog;

import android.content.Context;

import com.drabevik.photoframe.view.common.DialogViewMvc;
import com.milkeystudio.lovephotoframe.R;

public class DeleteConfirmationDialog extends DialogViewMvc {

    public interface Listener {
        void onDeleteMenuClicked();
    }

    public DeleteConfirmationDialog(Context context, Listener listener) {
        // The method reference binds the listener here, so a null listener throws at construction.
        super(context, R.string.delete_message, R.string.delete, listener::onDeleteMenuClicked, null);
    }
}
