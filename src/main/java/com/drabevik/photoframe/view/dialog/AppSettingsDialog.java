/*
 * Dialog with the app-settings message whose positive button calls onOpenAppSettingsMenuClicked;
 * no cancel handler is passed, so cancel only closes it.
 */
package com.drabevik.photoframe.view.dialog;

import android.content.Context;

import com.drabevik.photoframe.view.common.DialogViewMvc;
import com.milkeystudio.lovephotoframe.R;

public class AppSettingsDialog extends DialogViewMvc {

    public interface Listener {
        void onOpenAppSettingsMenuClicked();
    }

    public AppSettingsDialog(Context context, Listener listener) {
        // The method reference binds the listener here, so a null listener throws at construction.
        super(context, R.string.app_settings_message, R.string.open_settings, listener::onOpenAppSettingsMenuClicked, null);
    }
}
