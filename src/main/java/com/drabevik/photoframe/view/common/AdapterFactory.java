/*
 * Creates a new ImageAdapter that reports item taps to the given listener.
 */
package com.drabevik.photoframe.view.common;

public class AdapterFactory {

    public ImageAdapter getImageAdapter(ImageAdapter.Listener listener) {
        return new ImageAdapter(listener);
    }
}
