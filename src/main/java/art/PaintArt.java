/*
 * Builds the fixed list of paint-art sticker entries.
 */
package art;

import com.next.bean.NE_Photo;

import java.util.ArrayList;

/**
 * The paint-art stickers of the paint menu.
 */
public final class PaintArt {

    /** Paint-art stickers art1..art20, tagged "APaintArt". */
    public static ArrayList getArtList() {
        ArrayList<NE_Photo> list = new ArrayList<>();
        // The bound is inclusive, so paths run from "/art1.png" to "/art20.png", twenty entries,
        // with a new list on every call.
        for (int i = 1; i <= 20; i++) {
            list.add(new NE_Photo("/art" + i + ".png", "APaintArt"));
        }
        return list;
    }
}
