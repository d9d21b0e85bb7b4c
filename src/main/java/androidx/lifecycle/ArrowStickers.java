/*
 * Builds a new list on each call, so no two callers share one.
 */
package androidx.lifecycle;

import com.next.bean.NE_Photo;

import java.util.ArrayList;

/**
 * The app's own catalogue under a library-style name: the arrow stickers of the paint menu.
 */
public final class ArrowStickers {

    /** Arrow stickers arrow1..arrow20, tagged "Arrow". */
    public static ArrayList getArrowList() {
        ArrayList<NE_Photo> list = new ArrayList<>();
        // The loop covers 1 to 20 inclusive, giving /arrow1.png through /arrow20.png in order.
        for (int i = 1; i <= 20; i++) {
            list.add(new NE_Photo("/arrow" + i + ".png", "Arrow"));
        }
        return list;
    }
}
