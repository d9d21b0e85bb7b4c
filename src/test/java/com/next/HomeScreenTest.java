package com.next;

import android.content.Intent;
import android.widget.Button;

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

import app.dialogs.LoadingDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void launcherOpensTheHomeScreenWithItsLoadingDialog() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String screen = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(NE_MainActivity.class.getName(), screen);

        ActivityController<NE_MainActivity> controller = Robolectric.buildActivity(NE_MainActivity.class, launcher).setup();
        NE_MainActivity home = controller.get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MApp);
        assertTrue(home.getWindow().getDecorView().isShown());
        assertNotNull(home.findViewById(R.id.bannerView));
        assertTrue(home.findViewById(R.id.tvwPhotoSaved) instanceof Button);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
    }
}
