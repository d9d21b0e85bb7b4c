/*
 * Builds the fixed catalogues the pickers show, plus two editor hooks. The sticker-frame and comic
 * lists are generated from numbered asset paths, and the blur layouts come from a table of layout,
 * thumbnail and one extra value per row. The bottom menu gets a final more-apps entry, and
 * openResult starts the result screen with the saved picture's Uri as the intent's data. Each call
 * makes fresh lists, so callers may change what they get back.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.next.babyphotoframes.R;
import com.next.bean.FrameGroup;
import com.next.bean.NE_Photo;
import com.next.bean.Sticker;
import com.next.main.NE_ResuitActivity;

import java.util.ArrayList;

/**
 * The app's own helper under a library-style name: the comic and sticker-frame catalogues, the
 * blur screen's layouts, the end of the editors' bottom menu, and opening the result screen.
 */
public final class CatalogHelper {

    /** Sticker frames frame1..frame20: a .jpg under "/Thumb/" and a .png, in "AFramesSticker". */
    public static ArrayList stickerFrames() {
        ArrayList<NE_Photo> list = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            // Example for i = 7: thumbnail "/Thumb/frame7.jpg", full image "/frame7.png".
            list.add(new NE_Photo("/Thumb/frame" + i + ".jpg", "/frame" + i + ".png", "AFramesSticker"));
        }
        return list;
    }

    /** Comic stickers comic1..comic20, tagged "AComic". */
    public static ArrayList comics() {
        ArrayList<NE_Photo> list = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            // Comics have a single path, so this uses the two-argument NE_Photo constructor; i = 3
            // gives "/comic3.png".
            list.add(new NE_Photo("/comic" + i + ".png", "AComic"));
        }
        return list;
    }

    /**
     * The blur screen's layouts, positions 0 to 9 (the screen opens on 6): the collage layouts
     * whose second slot, for the sharp photo, lies inside the first, which holds the blurred one.
     */
    public static ArrayList<FrameGroup> blurLayouts(Activity activity) {
        int[][] layouts = {
                {R.layout.collage27, R.drawable.collage2_14, 3},
                {R.layout.collage28, R.drawable.collage2_15, 3},
                {R.layout.collage29, R.drawable.collage2_16, 3},
                {R.layout.collage30, R.drawable.collage2_17, 3},
                {R.layout.collage31, R.drawable.collage2_18, 2},
                {R.layout.collage32, R.drawable.collage2_19, 3},
                {R.layout.collage33, R.drawable.collage2_20, 2},
                {R.layout.collage34, R.drawable.collage2_21, 3},
                {R.layout.collage34b, R.drawable.collage2_22, 3},
                {R.layout.collage34a, R.drawable.collage2_23, 3}};
        ArrayList<FrameGroup> groups = new ArrayList<>();
        // The loop index becomes each group's position, so row order fixes positions 0 to 9.
        for (int i = 0; i < layouts.length; i++) {
            // The row's third value is passed as the second entry of the int array, after a fixed
            // 1.
            groups.add(new FrameGroup(i, activity, layouts[i][0], layouts[i][1], 2, new int[]{1, layouts[i][2]}));
        }
        return groups;
    }

    /**
     * Ends a screen's bottom menu (mode 1 photo editors, 2 collage, 3 blur) with the entry that
     * opens the store of the app's other apps (kind 4).
     */
    public static void addMoreAppsItem(Activity activity, ArrayList menuItems, int mode) {
        // The entry is appended after whatever the caller has already added, so this must be
        // called once the screen's other items are in the list.
        menuItems.add(new Sticker(R.drawable.min_moreapp, 4, activity.getString(R.string.MoreApp)));
    }

    /** Opens the result screen for the saved picture. */
    public static void openResult(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, NE_ResuitActivity.class);
        // The Uri travels as the intent's data under ACTION_SEND rather than as an extra.
        intent.setAction(Intent.ACTION_SEND);
        intent.setData(uri);
        activity.startActivity(intent);
    }
}
