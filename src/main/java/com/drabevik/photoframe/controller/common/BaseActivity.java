/*
 * Base for the app's activities. Each one gets its own ControllerCompositionRoot, created with the
 * activity itself when the activity object is constructed, and subclasses reach their factories
 * through getControllerCompositionRoot().
 */
package com.drabevik.photoframe.controller.common;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    private ControllerCompositionRoot mControllerCompositionRoot = new ControllerCompositionRoot(this);

    protected Context getContext() {
        return this;
    }

    protected ControllerCompositionRoot getControllerCompositionRoot() {
        return mControllerCompositionRoot;
    }
}
