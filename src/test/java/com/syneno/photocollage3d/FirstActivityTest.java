/*
 * Drives the app's entry screens under Robolectric. It resolves the launcher activity from the
 * manifest, renders its screen to a PNG, and checks the intents that FirstActivity and
 * SecondActivity fire from their buttons. It also covers the web view's link handling, the offline
 * toast and the back dialog. Each test builds fresh activities, and started intents are not
 * launched: they are read back one at a time from the shadow's queue of next started activities.
 */
package com.syneno.photocollage3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The launch path. The first test is the app's start command (README): it starts the manifest's
 * MAIN/LAUNCHER activity and leaves a picture of its screen in target/launcher-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstActivityTest {

    @Test
    public void launcherStartsFirstActivityWhichOpensSecondActivity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so only its own MAIN/LAUNCHER entry can match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        assertEquals(FirstActivity.class.getName(), launcher.activityInfo.name);

        // The class is loaded from the resolved name rather than named in code, so whichever
        // activity the manifest declares is the one exercised. setClassName makes the intent
        // explicit for buildActivity.
        Activity first = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class),
                main.setClassName(app, launcher.activityInfo.name)).setup().get();
        // Lets work posted to the main thread during start-up run before the decor view is
        // measured and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = first.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if "target" does not exist.
        try (FileOutputStream out = new FileOutputStream(new File("target", "launcher-screen.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        first.findViewById(R.id.btnStart).performClick();
        // getNextStartedActivity removes and returns the oldest intent started since the last
        // call.
        assertEquals(SecondActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    // The web view does not go on to load a store link itself: the store opens and the page stays.
    @Test
    public void aLinkOnTheMoreAppsPageOpensTheStore() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        WebView web = first.findViewById(R.id.webView);
        // A true result means the web view does not load the URL itself. The activity must instead
        // start an intent carrying that URL as its data.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=com.example.app"));
        assertEquals("market://details?id=com.example.app", shadowOf(first).getNextStartedActivity().getDataString());
        // The web view's last loaded URL is still the page loaded at start-up, so the link did not
        // replace it.
        assertEquals(first.webUrl, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void secondActivityButtonsStartEachModesFirstScreen() {
        Activity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        // buttons and screens are parallel arrays: the click on buttons[k] must start screens[k].
        int[] buttons = {R.id.id_pip, R.id.id_poster, R.id.id_mag, R.id.id_3d_collage, R.id.id_frames};
        String[] screens = {"MainActivityGridList", "MainActivityGridList", "grid.MainActivityGridListMag",
                "collage_3d.MainActivityGridList3D", "com.syneno.instapicframe.MainActivity"};
        for (int k = 0; k < buttons.length; k++) {
            second.findViewById(buttons[k]).performClick();
            Intent started = shadowOf(second).getNextStartedActivity();
            // Names starting with "com." are already fully qualified. Others are relative to this
            // package, e.g. "grid.MainActivityGridListMag" becomes
            // "com.syneno.photocollage3d.grid.MainActivityGridListMag".
            String name = screens[k].startsWith("com.") ? screens[k] : "com.syneno.photocollage3d." + screens[k];
            assertEquals(name, started.getComponent().getClassName());
            // Only the PIP button (k 0) sends "pip" = 1 and only the poster button (k 1) sends
            // "poster" = 2. For every other button the extra is absent and getIntExtra returns the
            // default -1.
            assertEquals(k == 0 ? 1 : -1, started.getIntExtra("pip", -1));
            assertEquals(k == 1 ? 2 : -1, started.getIntExtra("poster", -1));
        }
        second.findViewById(R.id.id_moreapps).performClick();
        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:ExampleStudio", store.getDataString());
    }

    @Test
    public void moreAppsWithoutANetworkShowsTheToast() {
        Activity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) second.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network the shadow reports is marked disconnected, so any connectivity check in
        // the click handler finds no network.
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            shadowOf(connectivity).setNetworkInfo(network.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, network.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
        }
        second.findViewById(R.id.id_moreapps).performClick();
        // null means no activity was started, so the store was not opened.
        assertNull(shadowOf(second).getNextStartedActivity());
        assertEquals("Please Check Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    /** Back asks first: Exit finishes; the other button opens the store search, then finishes. */
    @Test
    public void backShowsTheExitDialog() {
        // The flow runs once per dialog button, each time on a new activity, because the button
        // click finishes the activity.
        for (int button : new int[] {R.id.btnExit, R.id.btnOk}) {
            Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
            first.onBackPressed();
            // Returns the alert dialog shown most recently, which is the one onBackPressed opened.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // Back alone must not finish the activity; only a dialog button does.
            assertFalse(first.isFinishing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(first.isFinishing());
            Intent store = shadowOf(first).getNextStartedActivity();
            // The Exit button starts nothing, so both sides are null. The other button must have
            // started the store search.
            assertEquals(button == R.id.btnOk ? "market://search?q=pub:SampleDeveloper" : null,
                    store == null ? null : store.getDataString());
        }
    }
}
