/*
 * Runs a random pick for the photo editor when it was not opened from an intent. It chooses one
 * photo from the list, adds it as a photo sticker and saves a record of it.
 */
package app.listeners;

import com.next.bean.NE_Photo;
import com.next.main.PhotoEditActivity;

import java.util.List;
import java.util.Random;

public final class RandomPhotoRunnable implements Runnable {
    public final DelayedUiTask owner;
    public final List photos;
    @Override
    public final void run() {
        PhotoEditActivity activity = owner.activity;
        if (!activity.fromIntent) {
            // nextInt needs a positive bound, so an empty list throws IllegalArgumentException
            // here.
            NE_Photo photo = (NE_Photo) photos.get(new Random().nextInt(photos.size()));
            activity.addPhotoSticker(photo);
            activity.savePhotoRecord(photo);
        }
    }

    public RandomPhotoRunnable(DelayedUiTask owner, List photos) {
        this.owner = owner;
        this.photos = photos;
    }


}
