/*
 * Lists the images the app has saved. onCreate builds the list view and a MyWorkTask given a
 * main-looper handler, then sets up the toolbar with an up arrow and a title. Each onStart
 * registers both listeners, shows a progress bar and starts a load. The task answers with
 * onWorkItemLoaded or onEmptyWorks, which bind the items or an empty state. Tapping an item opens
 * ShareActivity marked as coming from this screen, and leaving through back or up first tries to
 * show an interstitial.
 */
package com.drabevik.photoframe.controller.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.milkeystudio.lovephotoframe.R;
import com.drabevik.photoframe.controller.ad.AdmobInterAdController;
import com.drabevik.photoframe.controller.common.BaseActivity;
import com.drabevik.photoframe.model.MyWorkTask;
import com.drabevik.photoframe.view.screen.my_work.MyWorkView;

import java.util.List;

public class MyWorksActivity extends BaseActivity implements MyWorkTask.Listener, MyWorkView.Listener {

    private MyWorkView mMyWorkView;
    private MyWorkTask mMyWorkTask;

    @Override
    protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        mMyWorkView = getControllerCompositionRoot().getViewMvcFactory().getMyWorkView(null, getControllerCompositionRoot().getAdapterFactory());

        // The task receives a handler on the main looper together with the app name and saved
        // image format strings.
        mMyWorkTask = new MyWorkTask(
                new Handler(Looper.getMainLooper()),
                getResources().getString(R.string.app_name),
                getResources().getString(R.string.saved_image_format)
        );

        setContentView(mMyWorkView.getRootView());
        setSupportActionBar(mMyWorkView.getToolbar());
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDefaultDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getResources().getString(R.string.menu_my_work));
    }

    @Override
    protected void onStart() {
        super.onStart();

        mMyWorkView.registerListener(this);
        mMyWorkTask.registerListener(this);

        // The progress bar is shown before every load because onStart runs again after returning
        // from ShareActivity, where an image may have been deleted.
        mMyWorkView.showProgressBar();
        mMyWorkTask.loadWorks();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Undoes the task registration made in onStart. The view listener is left registered.
        mMyWorkTask.unregisterListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_works, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Same store fallback as on the home screen: the market scheme first, then the web listing
        // if no activity handles it.
        if (id == R.id.menuRateUs) {
            final String appPackageName = "com.milkeystudio.lovephotoframe";
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
            return true;
        }
        // The toolbar's up arrow takes the same path as back, including the ad attempt.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Any exception from the ad controller is swallowed, so finish() is still reached.
        try {
            AdmobInterAdController.getInstance().showAdmobInterstitialAd(getContext());
        } catch (Exception ignored) {
        }
        finish();
    }

    @Override
    public void onWorkItemLoaded(List<String> workItems) {
        mMyWorkView.bindMyWorks(workItems);
    }

    @Override
    public void onEmptyWorks() {
        mMyWorkView.bindEmptyItem();
    }

    @Override
    public void onWorkItemClicked(String imageLocation) {
        Intent intent = new Intent(getContext(), ShareActivity.class);
        // These extra keys must match the ones ShareActivity reads. The flag tells it the image
        // came from My Works.
        intent.putExtra("_image_location_", imageLocation);
        intent.putExtra("_from_my_works_", true);
        startActivity(intent);
    }
}
