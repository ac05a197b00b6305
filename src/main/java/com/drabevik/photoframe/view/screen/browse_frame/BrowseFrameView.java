/*
 * Grid of the app's frames. The image locations come from the frames string array resource and are
 * bound once at construction. Tapping a frame sends no event, and the Listener type declares none.
 */
package com.drabevik.photoframe.view.screen.browse_frame;

import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import com.drabevik.photoframe.view.common.*;
import com.milkeystudio.lovephotoframe.R;

import java.util.Arrays;

public class BrowseFrameView extends BaseObservableViewMvc<BrowseFrameView.Listener> {

    public interface Listener {
    }

    public BrowseFrameView(LayoutInflater inflater, ViewGroup parent, AdapterFactory adapterFactory) {
        super(inflater, parent, R.layout.view_image_grid);
        ImageAdapter adapter = adapterFactory.getImageAdapter(frameLocation -> {
        });
        // Arrays.asList gives a fixed-size list backed by the array, and the adapter keeps it as
        // is.
        adapter.bindImages(Arrays.asList(inflater.getContext().getResources().getStringArray(R.array.frames)));
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);
    }
}
