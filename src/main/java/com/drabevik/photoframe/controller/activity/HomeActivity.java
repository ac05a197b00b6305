/*
 * Drives the home screen: on creation it reads the slider image resource IDs, builds an
 * interstitial ad controller and asks it to show an ad, then installs the home view as content and
 * its toolbar as the action bar. The view's listener is attached in onStart and removed in onStop,
 * so menu callbacks arrive only while the screen is visible, and each start rebinds the slider
 * images. Menu callbacks open other screens, the store listing or the system app details page,
 * with My Works gated behind a storage read permission. Dialogs share one field, which is
 * destroyed with the activity.
 */
package com.drabevik.photoframe.controller.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.milkeystudio.lovephotoframe.R;
import com.drabevik.photoframe.controller.ad.AdmobInterAdController;
import com.drabevik.photoframe.controller.common.BaseActivity;
import com.drabevik.photoframe.view.common.DialogViewMvc;
import com.drabevik.photoframe.view.dialog.AppSettingsDialog;
import com.drabevik.photoframe.view.dialog.ExitDialog;
import com.drabevik.photoframe.view.screen.home.HomeView;

public class HomeActivity extends BaseActivity implements HomeView.Listener, AppSettingsDialog.Listener, ExitDialog.Listener {

    private HomeView mHomeView;
    private DialogViewMvc mDialogViewMvc;
    /**
     * Resource IDs of the slider images, filled once in onCreate and bound to the view on every
     * start.
     */
    private int[] picArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before onStart, which hands picArray to the view.
        loadSliderImages();
        initInterAdController();
        mHomeView = getControllerCompositionRoot().getViewMvcFactory().getHomeView(null);
        setContentView(mHomeView.getRootView());
        setSupportActionBar(mHomeView.getToolbar());
    }

    @Override
    protected void onStart() {
        super.onStart();
        mHomeView.registerListener(this);
        mHomeView.bindSliderImages(picArray);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so a stopped screen receives no menu callbacks.
        mHomeView.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field stays null until a dialog has been opened.
        if (mDialogViewMvc != null) {
            mDialogViewMvc.onDestroy();
        }
    }

    /**
     * Copies the typed array of drawables into plain ints, and an entry that is not a resource
     * reads as 0. For a three-item array, picArray ends up holding three IDs in array order.
     */
    private void loadSliderImages() {

        TypedArray arrays = getContext().getResources().obtainTypedArray(R.array.slider_images);
        int length = arrays.length();

        picArray = new int[length];
        for (int i = 0; i < length; i++) {
            picArray[i] = arrays.getResourceId(i, 0);
        }
        // A TypedArray must be recycled after use, and the IDs have already been copied out.
        arrays.recycle();
    }

    @Override
    public void onBrowseFrameMenuClicked() {
        startActivity(new Intent(getContext(), BrowseFrameActivity.class));
    }

    @Override
    public void onMyWorksMenuClicked() {

        // Dexter checks READ_EXTERNAL_STORAGE and prompts if needed. Only a grant opens My Works.
        // A denial does nothing unless it is permanent, because the system will no longer show the
        // prompt, and in that case the settings dialog is offered.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Intent newIntent = new Intent(getContext(), MyWorksActivity.class);
                        startActivity(newIntent);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            openAppSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Goes straight on to the system prompt without showing an explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }

    @Override
    public void onRateUsMenuClicked() {
        final String appPackageName = "com.milkeystudio.lovephotoframe";
        // Tries the store app's market scheme first. If no activity handles it, the same listing
        // opens as a web page.
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public void onMoreAppsMenuClicked() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_app))));
    }

    @Override
    public void onClicked() {

    }

    /**
     * The failure listener is empty, so a failed load has no visible effect. An ad is requested
     * once per onCreate.
     */
    private void initInterAdController() {
        AdmobInterAdController.Builder builder = new AdmobInterAdController.Builder(getContext())
                .setAdmobInterstitialId(getResources().getString(R.string.admob_interstitial_id))
                .setAdFailedToShowListener(new AdmobInterAdController.AdFailedToShowListener() {
                    @Override
                    public void onFailedToLoadAd() {
                    }
                });
        AdmobInterAdController interAdController = builder.build();
        interAdController.onRequestToShowInterstitialAd(getContext());
    }

    @Override
    public void onOpenAppSettingsMenuClicked() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Targets the system app details page for the package named here.
        Uri uri = Uri.fromParts("package", "com.milkeystudio.lovephotoframe", null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void openAppSettingsDialog() {

        // Dismisses any dialog already showing before the field is replaced, so only one dialog is
        // tracked at a time.
        if (mDialogViewMvc != null) {
            mDialogViewMvc.dismissDialog();
        }
        mDialogViewMvc = getControllerCompositionRoot().getDialogFactory().getAppSettingsDialog(this);
        mDialogViewMvc.openDialog(null);
    }

    /**
     * Back does not leave directly. It opens an exit confirmation, and only onExitClicked finishes
     * the activity.
     */
    @Override
    public void onBackPressed() {

        mDialogViewMvc = getControllerCompositionRoot().getDialogFactory().getExitDialog(this);
        mDialogViewMvc.openDialog(null);
    }

    @Override
    public void onExitClicked() {
        finish();
    }
}
