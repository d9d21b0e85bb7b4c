/*
 * Glide transformation that rotates by a fixed angle chosen at construction. The angle is mapped
 * to the matching EXIF orientation constant, and TransformationUtils.rotateImageExif turns the
 * bitmap. Angles other than 90, 180 and 270 map to normal orientation, which leaves the bitmap
 * unturned.
 */
package photoframe;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class RotateTransformation extends BitmapTransformation {

    public int degrees = 0;

    public RotateTransformation(int degrees) {
        this.degrees = degrees;
    }

	// Every instance is treated as distinct
	@Override
	public boolean equals(Object obj) {
		return false;
	}

	@Override
	public int hashCode() {
		// A constant hash fits with equals, because no two instances are ever equal.
		return 0;
	}
	
	@Override
	public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int orientation;

        // outWidth and outHeight are not used. A value such as 45 or -90 falls to the default
        // case.
        switch (degrees) {
            case 90:
                orientation = ExifInterface.ORIENTATION_ROTATE_90;
                break;
            case 180:
                orientation = ExifInterface.ORIENTATION_ROTATE_180;
                break;
            case 270:
                orientation = ExifInterface.ORIENTATION_ROTATE_270;
                break;
            default:
                orientation = ExifInterface.ORIENTATION_NORMAL;
                break;
        }
        return TransformationUtils.rotateImageExif(pool, toTransform, orientation);
	}

	/**
	 * Writes degrees, so results for different angles get different disk cache keys.
	 */
	@Override
	public void updateDiskCacheKey(MessageDigest digest) {
		digest.update(("RotateTransformation" + degrees).getBytes());
	}
}
