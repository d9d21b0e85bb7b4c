package app.listeners;

import com.next.bean.NE_Photo;

import java.util.Comparator;

// newest photos first
public final class DateComparator implements Comparator {

    @Override
    public final int compare(Object obj1, Object other) {
        NE_Photo nePhoto1 = (NE_Photo) obj1;
        NE_Photo nePhoto2 = (NE_Photo) other;
        // Arguments are swapped to sort in descending order; the casts throw for anything that is
        // not an NE_Photo.
        return nePhoto2.date.compareTo(nePhoto1.date);
    }
}
