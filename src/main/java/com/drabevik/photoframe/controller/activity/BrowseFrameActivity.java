/*
 * Shows the frame grid screen. On create it builds a BrowseFrameView through the composition root,
 * with no parent and a fresh adapter factory. It then makes the view's root the content view and
 * its toolbar the action bar with an up arrow, and finishes when up is pressed.
 */
package com.drabevik.photoframe.controller.activity;

import android.os.Bundle;

import com.drabevik.photoframe.controller.common.BaseActivity;
import com.drabevik.photoframe.view.screen.browse_frame.BrowseFrameView;

public class BrowseFrameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BrowseFrameView browseFrameView = getControllerCompositionRoot().getViewMvcFactory().getBrowseFrameView(null, getControllerCompositionRoot().getAdapterFactory());
        setContentView(browseFrameView.getRootView());
        setSupportActionBar(browseFrameView.getToolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // Returning true reports the up navigation as handled.
        return true;
    }
}
