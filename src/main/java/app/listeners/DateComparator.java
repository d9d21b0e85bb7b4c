/*
 * Orders photos by descending date by comparing the second photo's date against the first's. Both
 * arguments must be NE_Photo, or the casts throw.
 */
package app.listeners;

import com.next.bean.NE_Photo;

import java.util.Comparator;

// newest photos first
public final class DateComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        NE_Photo firstPhoto = (NE_Photo) first;
        NE_Photo secondPhoto = (NE_Photo) second;
        return secondPhoto.date.compareTo(firstPhoto.date);
    }
}
