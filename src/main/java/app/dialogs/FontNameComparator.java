/*
 * Orders font asset paths by file name, ignoring case and the "fonts/" prefix, so "fonts/b.ttf"
 * sorts after "fonts/A.ttf".
 */
package app.dialogs;

import java.util.Comparator;

public final class FontNameComparator implements Comparator {
    public final FontPickerDialog owner;

    @Override
    public final int compare(Object o1, Object o2) {
        String first = (String)o1;
        String second = (String)o2;
        return first.replace("fonts/", "").compareToIgnoreCase(second.replace("fonts/", ""));
    }

    public FontNameComparator(FontPickerDialog owner) {
        this.owner = owner;
    }
    
}
