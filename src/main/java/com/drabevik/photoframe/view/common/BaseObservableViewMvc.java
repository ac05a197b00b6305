/*
 * Base for screen views. It inflates a layout once, without attaching it to the parent, and keeps
 * a set of listeners of type L. Subclasses look up child views in that layout and turn clicks into
 * events sent to every registered listener.
 */
package com.drabevik.photoframe.view.common;

import android.view.*;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Consumer;

import com.milkeystudio.lovephotoframe.R;

import java.util.*;

public abstract class BaseObservableViewMvc<L> {

    private View mRootView;
    /**
     * A set, so registering the same listener twice still delivers each event once; the delivery
     * order is not defined.
     */
    private Set<L> mListeners = new HashSet<>();

    protected BaseObservableViewMvc(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        mRootView = inflater.inflate(layoutId, parent, false);
    }

    public View getRootView() {
        return mRootView;
    }

    public Toolbar getToolbar() {
        // Returns null when the layout has no view with the toolbar id.
        return findViewById(R.id.toolbar);
    }

    protected <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public void registerListener(L listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(L listener) {
        mListeners.remove(listener);
    }

    protected void notifyListeners(Consumer<L> event) {
        for (L listener : mListeners) {
            event.accept(listener);
        }
    }

    protected void setOnClick(int viewId, Consumer<L> event) {
        // The view with this id must exist in the layout, or findViewById returns null and this
        // line throws. The event goes to the listeners registered at click time.
        findViewById(viewId).setOnClickListener(view -> notifyListeners(event));
    }
}
