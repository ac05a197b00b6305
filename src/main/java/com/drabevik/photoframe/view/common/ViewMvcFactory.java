/*
 * Creates each screen view with the one inflater it was given. Each view inflates its layout for
 * the given parent without attaching it, so activities can pass null and call setContentView
 * themselves. The image-grid views also receive the AdapterFactory they build their adapter from,
 * and every call returns a fresh view.
 */
package com.drabevik.photoframe.view.common;

import android.view.*;

import com.drabevik.photoframe.view.screen.browse_frame.BrowseFrameView;
import com.drabevik.photoframe.view.screen.home.HomeView;
import com.drabevik.photoframe.view.screen.my_work.MyWorkView;
import com.drabevik.photoframe.view.screen.share.ShareView;

public class ViewMvcFactory {

    private LayoutInflater mLayoutInflater;

    public ViewMvcFactory(LayoutInflater layoutInflater) {
        mLayoutInflater = layoutInflater;
    }

    public HomeView getHomeView(ViewGroup parent) {
        return new HomeView(mLayoutInflater, parent);
    }

    public MyWorkView getMyWorkView(ViewGroup parent, AdapterFactory adapterFactory) {
        return new MyWorkView(mLayoutInflater, parent, adapterFactory);
    }

    public ShareView getShareView(ViewGroup parent) {
        return new ShareView(mLayoutInflater, parent);
    }

    public BrowseFrameView getBrowseFrameView(ViewGroup parent, AdapterFactory adapterFactory) {
        return new BrowseFrameView(mLayoutInflater, parent, adapterFactory);
    }
}
