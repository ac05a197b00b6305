/*
 * Home screen view. It inflates the home layout and turns taps on its four menu buttons into the
 * matching Listener events, sent to every registered listener. bindSliderImages fills the image
 * slider from the drawable resource ids it is given.
 */
package com.drabevik.photoframe.view.screen.home;

import android.view.*;
import android.widget.ImageView;

import androidx.viewpager.widget.*;

import com.drabevik.photoframe.view.common.BaseObservableViewMvc;
import com.milkeystudio.lovephotoframe.R;

public class HomeView extends BaseObservableViewMvc<HomeView.Listener> {

    public interface Listener {
        void onBrowseFrameMenuClicked();

        void onMyWorksMenuClicked();

        void onRateUsMenuClicked();

        void onMoreAppsMenuClicked();
    }

    public HomeView(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.view_home);
        // Each line ties a button id to one Listener method, so a new menu button needs both a
        // layout id and an interface method.
        setOnClick(R.id.btnBrowseFrames, Listener::onBrowseFrameMenuClicked);
        setOnClick(R.id.btnMyWorks, Listener::onMyWorksMenuClicked);
        setOnClick(R.id.btnRateUs, Listener::onRateUsMenuClicked);
        setOnClick(R.id.btnMoreApps, Listener::onMoreAppsMenuClicked);
    }

    /**
     * Each call installs a new adapter over the given array, used directly, so the array's length
     * fixes the page count: three ids give three pages.
     */
    public void bindSliderImages(int[] images) {
        ((ViewPager) findViewById(R.id.slider)).setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own key object, so a view matches only the very instance
                // instantiateItem returned.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is made for each page the ViewPager requests and added to the
                // container before being returned as the page key.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setImageResource(images[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page the ViewPager drops, which is the ImageView returned as its
                // key.
                container.removeView((View) object);
            }
        });
    }
}
