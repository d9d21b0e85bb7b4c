/*
 * Checks, under Robolectric, that the manifest's launcher intent resolves to NE_MainActivity and
 * that starting it shows the home screen. The home screen must hold its banner and saved-photos
 * button, with a LoadingDialog as the latest dialog. After the main looper idles, the
 * AppOpenAdManager log must hold both the not-ready and the no-fill messages.
 */
package com.next;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.next.babyphotoframes.R;
import com.next.main.MApp;
import com.next.main.NE_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialogs.LoadingDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void launcherOpensTheHomeScreenWithItsLoadingDialogAndRequestsTheAppOpenAd() {
        // AndroidX's process lifecycle, which a device starts from the merged manifest's provider.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Limiting the intent to the app's own package makes queryIntentActivities list only this
        // app's launcher entries; get(0) throws if the manifest declares none.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String screen = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(NE_MainActivity.class.getName(), screen);

        // setup() drives create, start, resume and visible, so the decor view is attached and
        // isShown can hold.
        ActivityController<NE_MainActivity> controller = Robolectric.buildActivity(NE_MainActivity.class, launcher).setup();
        NE_MainActivity home = controller.get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MApp);
        assertTrue(home.getWindow().getDecorView().isShown());
        assertNotNull(home.findViewById(R.id.bannerView));
        assertTrue(home.findViewById(R.id.tvwPhotoSaved) instanceof Button);
        // getLatestDialog is the last dialog shown in this test, so the loading dialog must come
        // from the home screen's own start-up.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);

        // Coming to the foreground, the app asks for an app-open ad; the stand-in has none to give.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> said = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenAdManager")) said.add(item.msg);
        // Passing the collected list as the message shows every logged line on failure;
        // containsAll ignores order and any extra messages.
        assertTrue(said.toString(), said.containsAll(Arrays.asList("The app open ad is not ready yet.", "No fill.")));
    }
}
