/*
 * Builds a new list on each call, with one NE_Photo per effect number.
 */
package androidx.lifecycle;

import com.next.bean.NE_Photo;

import java.util.ArrayList;

/**
 * The app's own catalogue under a library-style name: the effect overlays of the Effect menu.
 */
public final class EffectOverlays {

    /** Effect overlays effect1..effect20: a .jpg under "/Thumb/" and a .png, in "AEffects". */
    public static ArrayList getEffectList() {
        ArrayList<NE_Photo> list = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            // Each item pairs the two paths of one number: i = 3 gives /Thumb/effect3.jpg and
            // /effect3.png.
            list.add(new NE_Photo("/Thumb/effect" + i + ".jpg", "/effect" + i + ".png", "AEffects"));
        }
        return list;
    }
}
