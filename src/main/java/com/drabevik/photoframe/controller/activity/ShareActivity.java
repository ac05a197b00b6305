/*
 * Shows one saved image and lets the user share it to a chosen app or delete it. The image path
 * and the from-My-Works flag come from the launching intent on a fresh start and from saved state
 * after recreation, and onSaveInstanceState writes them back under the same keys. An interstitial
 * is attempted once in onCreate and the image is bound to the view on every start. Sharing turns
 * the path into a content URI before building a send intent. Deleting goes through a confirmation
 * dialog whose callback removes the file and closes the screen.
 */
package com.drabevik.photoframe.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.milkeystudio.lovephotoframe.R;
import com.drabevik.photoframe.controller.ad.AdmobInterAdController;
import com.drabevik.photoframe.controller.common.BaseActivity;
import com.drabevik.photoframe.util.Utils;
import com.drabevik.photoframe.view.common.DialogViewMvc;
import com.drabevik.photoframe.view.dialog.DeleteConfirmationDialog;
import com.drabevik.photoframe.view.screen.share.ShareView;

import java.io.File;

public class ShareActivity extends BaseActivity implements ShareView.Listener, DeleteConfirmationDialog.Listener {

    private ShareView mShareView;
    private DialogViewMvc mDialogViewMvc;
    private String imageLocation;
    private boolean fromMyWorks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null bundle means a fresh launch. Otherwise the saved values win, so a path replaced
        // in onImageDeleteMenuClicked survives recreation.
        if (savedInstanceState == null) {
            imageLocation = getIntent().getStringExtra("_image_location_");
            fromMyWorks = getIntent().getBooleanExtra("_from_my_works_", false);
        } else {
            imageLocation = savedInstanceState.getString("_image_location_");
            fromMyWorks = savedInstanceState.getBoolean("_from_my_works_", false);
        }

        mShareView = getControllerCompositionRoot().getViewMvcFactory().getShareView(null);
        setContentView(mShareView.getRootView());
        try {
            AdmobInterAdController.getInstance().showAdmobInterstitialAd(getContext());
        } catch (Exception ignored) {
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("_image_location_", imageLocation);
        outState.putBoolean("_from_my_works_", fromMyWorks);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        mShareView.bindImage(imageLocation, fromMyWorks);
        mShareView.registerListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mShareView.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the share view and any open dialog release what they hold when the activity goes
        // away.
        mShareView.onDestroy();
        if (mDialogViewMvc != null) {
            mDialogViewMvc.onDestroy();
        }
    }

    @Override
    public void onImageShare(String packageName) {
        onSaveAndShareActionHandler(getUriFromImagePath(imageLocation), packageName, this);
    }

    @Override
    public void onImageDeleteMenuClicked(String imageLocation) {
        // The path from the view replaces the stored one, so the delete callback acts on the file
        // the view asked about.
        this.imageLocation = imageLocation;
        if (mDialogViewMvc != null) {
            mDialogViewMvc.dismissDialog();
        }
        mDialogViewMvc = getControllerCompositionRoot().getDialogFactory().getDeleteConfirmationDialog(this);
        mDialogViewMvc.openDialog(null);
    }

    /**
     * Builds a content URI under the package name plus ".provider". FileProvider throws
     * IllegalArgumentException if that authority is not declared or the file lies outside its
     * configured paths.
     */
    Uri getUriFromImagePath(String filePath) {
        String authority = getApplicationContext().getPackageName() + ".provider";
        File imageFile = new File(filePath);
        return FileProvider.getUriForFile(this, authority, imageFile);
    }

    /**
     * Sends to pkgName when that app can take the intent, and otherwise falls back to the system
     * chooser. An installed package gets the intent directly. An unmatched package shows the
     * not-found toast and then the chooser. When "all" is passed and the filter rejects it, the
     * chooser opens without the toast.
     */
    protected void onSaveAndShareActionHandler(Uri imageUri, String pkgName, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets the intent start from the passed context even when that context is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType(getResources().getString(R.string.image_type));
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.putExtra(Intent.EXTRA_TEXT, "*Get Amazing Love Photo Frame*\n\n *Download:* https://play.google.com/store/apps/details?id=" + getPackageName());
        String targetPackage;
        // Fall back to Facebook Lite when the main Facebook app is not installed
        if (pkgName.equalsIgnoreCase("com.facebook.katana") && !Utils.filterByPackageName(context, intent, pkgName)) {
            targetPackage = getResources().getString(R.string.pkg_fb_lite);
        } else {
            targetPackage = pkgName;
        }
        // A zero-length target skips package targeting and goes straight to the chooser.
        if (targetPackage.length() > 0) {
            if (Utils.filterByPackageName(context, intent, targetPackage)) {
                intent.setPackage(targetPackage);
                context.startActivity(intent);
            } else {
                if (!pkgName.equalsIgnoreCase("all"))
                    Toast.makeText(context, getResources().getString(R.string.app_not_found), Toast.LENGTH_LONG).show();
                context.startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_image_title)));
            }
        } else {
            context.startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_image_title)));
        }
    }

    @Override
    public void onDeleteMenuClicked() {
        try {
            // File.delete returns false instead of throwing when it fails, so the toast appears
            // only on success. The finally block closes the screen whether or not the file was
            // removed.
            if (new File(imageLocation).delete())
                Toast.makeText(getContext(), getResources().getString(R.string.toast_image_deleted), Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {

        } finally {
            finish();
        }
    }
}
