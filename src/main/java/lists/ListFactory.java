/*
 * Gives each caller a fresh raw ArrayList of its own.
 */
package lists;

import java.util.ArrayList;

/**
 * Makes the mutable lists the screens fill and hand to their pickers.
 */
public final class ListFactory {

    /** A new, empty ArrayList. */
    public static ArrayList newList() {
        return new ArrayList();
    }
}
