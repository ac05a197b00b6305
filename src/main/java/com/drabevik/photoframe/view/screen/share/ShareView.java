/*
 * Share screen view showing one image. Each share button sends onImageShare with a fixed package
 * name, or "all" for the More button. The delete button sends the location last passed to
 * bindImage, or null if bindImage has not run.
 */
package com.drabevik.photoframe.view.screen.share;

import android.net.Uri;
import android.view.*;
import android.widget.ImageView;

import com.drabevik.photoframe.view.common.BaseObservableViewMvc;
import com.milkeystudio.lovephotoframe.R;

public class ShareView extends BaseObservableViewMvc<ShareView.Listener> {

    public interface Listener {
        void onImageShare(String packageName);

        void onImageDeleteMenuClicked(String imageLocation);
    }

    private String mImageLocation;

    public ShareView(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.view_share);
        setOnClick(R.id.btnWhatsApp, listener -> listener.onImageShare("com.whatsapp"));
        setOnClick(R.id.btnFacebook, listener -> listener.onImageShare("com.facebook.katana"));
        setOnClick(R.id.btnInstagram, listener -> listener.onImageShare("com.instagram.android"));
        setOnClick(R.id.btnMore, listener -> listener.onImageShare("all"));
        // mImageLocation is read at tap time, so the event carries the latest bound location.
        setOnClick(R.id.btnDelete, listener -> listener.onImageDeleteMenuClicked(mImageLocation));
    }

    public void bindImage(String imageLocation, boolean fromMyWorks) {
        mImageLocation = imageLocation;
        ((ImageView) findViewById(R.id.image)).setImageURI(Uri.parse(imageLocation));
        // Delete is shown only when the image was opened from the user's works.
        findViewById(R.id.btnDelete).setVisibility(fromMyWorks ? View.VISIBLE : View.GONE);
    }

    public void onDestroy() {
        ((ImageView) findViewById(R.id.image)).setImageDrawable(null);
    }
}
