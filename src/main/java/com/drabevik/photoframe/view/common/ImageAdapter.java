/*
 * Shows a list of image locations in a RecyclerView, with one ImageView per item, and reports the
 * location of a tapped item to its listener. bindImages swaps in a whole new list and redraws
 * every row.
 */
package com.drabevik.photoframe.view.common;

import android.net.Uri;
import android.view.*;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.milkeystudio.lovephotoframe.R;

import java.util.*;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void onImageClicked(String imageLocation);
    }

    private Listener mListener;
    /**
     * Starts empty, so the grid shows nothing until bindImages runs.
     */
    private List<String> mImageLocations = new ArrayList<>();

    ImageAdapter(Listener listener) {
        mListener = listener;
    }

    public void bindImages(List<String> imageLocations) {
        // The caller's list is kept by reference, so later changes to it appear only after the
        // next notify.
        mImageLocations = imageLocations;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must be an ImageView, because onBindViewHolder casts itemView to
        // one; the anonymous subclass is needed because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each location is parsed into a URI, and setImageURI decodes it on the main thread while
        // the row binds.
        String imageLocation = mImageLocations.get(position);
        ((ImageView) holder.itemView).setImageURI(Uri.parse(imageLocation));
        // The click listener is set again on every bind, so a recycled holder reports the location
        // it currently shows.
        holder.itemView.setOnClickListener(view -> mListener.onImageClicked(imageLocation));
    }

    @Override
    public int getItemCount() {
        return mImageLocations.size();
    }
}
