/*
 * Robolectric tests that drive the app from the home screen. Each test builds a fresh
 * HomeActivity, clicks its buttons and follows the started intents into the next activities. The
 * helpers click a view and return the next started intent, press a dialog's positive button and
 * run the main looper, create work files with set modification times, and wait for the works list
 * to finish loading. The works test follows one path from listing through sharing to deleting.
 */
package com.drabevik.photoframe.controller.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.karumi.dexter.DexterActivity;
import com.milkeystudio.lovephotoframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own home screen.
     */
    private HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent from the queue and returns null when the click
        // started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper carries out whatever the button click posted before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    private static File saveWork(String name, long modified) throws Exception {
        // The files go into the Photo Frame folder on external storage, which the works screen is
        // expected to list.
        File file = new File(Environment.getExternalStorageDirectory(), "Photo Frame/" + name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        // The modification time sets the list order, since works are sorted newest first.
        file.setLastModified(modified);
        return file;
    }

    private static RecyclerView loadedWorks(Activity myWorks) throws Exception {
        // Loading runs on a background thread and posts back. The loop sleeps to let that thread
        // finish, then runs the main looper to deliver the result, until the progress bar is
        // hidden.
        while (myWorks.findViewById(R.id.progressBar).isShown()) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return myWorks.findViewById(R.id.recyclerView);
    }

    @Test
    public void opensWithTheSliderImages() {
        // Three slider pages are expected from the images the home screen binds.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.slider)).getAdapter().getCount());
    }

    @Test
    public void browseFramesShowsEveryFrameAndUpCloses() {
        Activity frames = Robolectric.buildActivity(BrowseFrameActivity.class, click(home, R.id.btnBrowseFrames)).setup().get();
        // The frames array is expected to hold four entries.
        assertEquals(4, ((RecyclerView) frames.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Selecting the home item reaches onSupportNavigateUp, which finishes the activity.
        frames.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        assertTrue(frames.isFinishing());
    }

    @Test
    public void myWorksOpensTheNewestToShareAndDelete() throws Exception {
        // The newer .png must be filtered out by the saved format, so new.jpg, at time 2000, is
        // the first work and old.jpg the second.
        saveWork("old.jpg", 1000);
        File newest = saveWork("new.jpg", 2000);
        saveWork("other.png", 3000);
        // Read permission is granted so the works screen loads its list.
        shadowOf(home.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        ActivityController<MyWorksActivity> myWorks = Robolectric.buildActivity(MyWorksActivity.class, click(home, R.id.btnMyWorks)).setup();
        // The first child is the newest work, and clicking it should start the share screen with
        // its path in the _image_location_ extra.
        loadedWorks(myWorks.get()).getChildAt(0).performClick();
        Intent open = shadowOf(myWorks.get()).getNextStartedActivity();
        assertEquals(newest.getPath(), open.getStringExtra("_image_location_"));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, open).setup().get();

        // An activity in another package that accepts image sends is registered. The sent intent
        // is then expected to target that package and to carry a stream URI with the app's
        // provider authority.
        ComponentName lite = new ComponentName("com.facebook.lite", "Main");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(lite);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(lite, new IntentFilter(Intent.ACTION_SEND, "image/*"));
        Intent sent = click(share, R.id.btnFacebook);
        assertEquals("com.facebook.lite", sent.getPackage());
        assertEquals("com.milkeystudio.lovephotoframe.provider", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // No app is registered for this button, so a chooser is expected along with the not-found
        // toast.
        assertEquals(Intent.ACTION_CHOOSER, click(share, R.id.btnWhatsApp).getAction());
        assertEquals(share.getString(R.string.app_not_found), ShadowToast.getTextOfLatestToast());

        // The works screen is stopped before the delete is confirmed and started again afterwards,
        // so the test can check its list after the deletion.
        click(share, R.id.btnDelete);
        myWorks.stop();
        // Confirming deletes the newest file and finishes the share screen.
        confirmDialog();
        assertFalse(newest.exists());
        assertTrue(share.isFinishing());
        click(share, R.id.btnDelete);
        confirmDialog();
        // shownToastCount counts every toast since the test began, including the not-found one.
        assertEquals(2, ShadowToast.shownToastCount());
        myWorks.start();
        // Only old.jpg is left after the delete, so one item is expected.
        assertEquals(1, loadedWorks(myWorks.get()).getAdapter().getItemCount());
        // The home item is expected to finish the works screen.
        myWorks.get().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(myWorks.get().isFinishing());
    }

    @Test
    public void deniedForGoodOpensAppSettings() {
        // A denied read-permission result is delivered to the permission library's activity, which
        // the My Works tap started. The home screen is then expected to offer the app settings
        // dialog.
        Robolectric.buildActivity(DexterActivity.class, click(home, R.id.btnMyWorks)).create().get()
                .onRequestPermissionsResult(1, new String[]{READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        // Drops the intent that started the permission activity, so the next one read is the
        // settings intent.
        shadowOf(home).getNextStartedActivity();
        confirmDialog();
        // Confirming should open the app's own settings page, addressed by a package URI.
        assertEquals("package:com.milkeystudio.lovephotoframe", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateUsOpensTheStore() {
        // Rate Us should open the store page for the app's package.
        assertEquals("market://details?id=com.milkeystudio.lovephotoframe", click(home, R.id.btnRateUs).getDataString());
    }

    @Test
    public void moreAppsOpensItsAddress() {
        // More Apps should open the address held in the more_app string.
        assertEquals(home.getString(R.string.more_app), click(home, R.id.btnMoreApps).getDataString());
    }

    @Test
    public void backOpensExitDialogWhoseExitFinishes() {
        // Back opens the exit dialog instead of closing, and confirming it finishes the home
        // screen.
        home.onBackPressed();
        confirmDialog();
        assertTrue(home.isFinishing());
    }
}
