/*
 * Grid of saved works with a progress bar and an empty-state text. showProgressBar is meant to run
 * before loading; then bindMyWorks or bindEmptyItem hides the bar, sets the empty text and fills
 * the adapter. A tapped item's location goes to every registered listener as onWorkItemClicked.
 */
package com.drabevik.photoframe.view.screen.my_work;

import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import com.drabevik.photoframe.view.common.*;
import com.milkeystudio.lovephotoframe.R;

import java.util.*;

public class MyWorkView extends BaseObservableViewMvc<MyWorkView.Listener> {

    public interface Listener {
        void onWorkItemClicked(String imageLocation);
    }

    private ImageAdapter mAdapter;

    public MyWorkView(LayoutInflater inflater, ViewGroup parent, AdapterFactory adapterFactory) {
        super(inflater, parent, R.layout.view_image_grid);
        // Taps are relayed through notifyListeners, so listeners registered after construction
        // still receive them.
        mAdapter = adapterFactory.getImageAdapter(location -> notifyListeners(listener -> listener.onWorkItemClicked(location)));
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(mAdapter);
    }

    public void showProgressBar() {
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
    }

    public void bindMyWorks(List<String> workItems) {
        bindResult(workItems, View.GONE);
    }

    public void bindEmptyItem() {
        // A fresh empty list clears any items left from an earlier load.
        bindResult(new ArrayList<>(), View.VISIBLE);
    }

    private void bindResult(List<String> workItems, int emptyTextVisibility) {
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        findViewById(R.id.emptyText).setVisibility(emptyTextVisibility);
        mAdapter.bindImages(workItems);
    }
}
