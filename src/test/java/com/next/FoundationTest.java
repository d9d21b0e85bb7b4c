/*
 * Robolectric tests covering three pieces the screens build on. The first checks how NE_Photo
 * forms image URLs for the primary server, the frames server and local assets. The second checks
 * how AppSchedule filters and orders promo apps against the installed packages. The third checks
 * how FrameGroup inflates a collage layout and binds one holder per photo slot. Each test builds
 * its objects directly, and no state is shared between them.
 */
package com.next;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.next.babyphotoframes.R;
import com.next.bean.AppItem;
import com.next.bean.FrameGroup;
import com.next.bean.NE_Photo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.promo.AppSchedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    @Test
    public void photoUrlsFollowTheServerInUse() {
        // The three arguments are the thumbnail path, the full path and the folder. The asserts
        // below pin which server each getter points at.
        NE_Photo photo = new NE_Photo("Thumb/b~original.png", "Full/b~original.png", "AFramesBaby/");
        assertEquals("http://i1275.photobucket.com/albums/y445/frameuser/AFramesBaby/Thumb/b~original.png", photo.getThumbImageUrl());
        // The retry on the frames server drops "~original" and moves the photo to that server.
        assertEquals("http://frames-vendor.example/Frames/AFramesBaby/Thumb/b.png", photo.getThumbFrameUrl());
        assertEquals("http://frames-vendor.example/Frames/AFramesBaby/Full/b.png", photo.getFullImageUrl());
        // The one-argument form takes an asset path, and getFullImageUrl returns it unchanged.
        NE_Photo asset = new NE_Photo("file:///android_asset/Frame/1.png");
        assertEquals("file:///android_asset/Frame/1.png", asset.getFullImageUrl());
        // With the four-argument form and flags false, true, the asserted URL drops the folder
        // argument and the slash inside the path, so "a/c.png" ends as "ac.png".
        NE_Photo fresh = new NE_Photo("a/c.png", "AFramesBaby/", false, true);
        assertEquals("https://hosting.photobucket.com/images/y445/frameuser/ac.png", fresh.getThumbImageUrl());
    }

    @Test
    public void scheduleShowsUninstalledAppsBestFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.installed.app";
        // Registering this package with the shadow package manager makes the schedule treat its
        // entry as installed, so that entry must not be shown.
        shadowOf(activity.getPackageManager()).installPackage(installed);
        AppItem low = app("com.low.app", "low", 1);
        AppItem high = app("com.high.app", "high", 2);
        AppItem vnOnly = app("com.vn.app", "vn", 3);
        // There are four entries: low (versionCode 1), an installed one (2), high (2) and a
        // region-bound one (3).
        AppSchedule schedule = new AppSchedule(new ArrayList<>(Arrays.asList(low, app("com.installed.app", "inst", 2), high, vnOnly)));

        ArrayList shown = schedule.getDisplayApps(activity);
        // Only two entries are left, with the versionCode 2 entry ahead of the versionCode 1
        // entry.
        assertEquals(Arrays.asList(high, low), shown);
        // Outside Vietnam a versionCode 3 entry is dropped from the schedule itself.
        assertEquals(3, schedule.apps.size());
        // findApp matches on the second string given to app(), not on the package name, and an
        // unknown key gives null.
        assertSame(high, schedule.findApp("high"));
        assertNull(schedule.findApp("none"));
    }

    @Test
    public void frameGroupBindsOneHolderPerSlotOfItsCollage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Layout collage3 is given with three slots and a per-slot array of three values.
        FrameGroup group = new FrameGroup(2, activity, R.layout.collage3, R.drawable.collage3_7, 3, new int[]{2, 2, 2});
        assertEquals(3, group.holders.size());
        for (int i = 0; i < 3; i++) {
            // Each holder's photoViewId must resolve inside the group's inflated layout to a
            // PhotoView.
            View slot = group.layout.findViewById(group.holders.get(i).photoViewId);
            assertTrue(slot instanceof PhotoView);
        }
        // Holders follow slot order, so the third holder is bound to img3.
        assertEquals(R.id.img3, group.holders.get(2).photoViewId);
        // With layout id -1 nothing is inflated, and holders stays null rather than empty.
        assertNull(new FrameGroup(0, activity, -1, 0, 1, new int[]{1}).holders);
    }

    /**
     * Builds a promo AppItem that differs only in package, second string and versionCode. The icon
     * URL and trailing strings are fixed.
     */
    private static AppItem app(String packageName, String storePackage, int versionCode) {
        return new AppItem(true, "http://frames-vendor.example/app/i.png", packageName, storePackage, packageName, versionCode, "", "");
    }
}
