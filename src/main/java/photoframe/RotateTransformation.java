package photoframe;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import bitmaps.ReusableBitmapPool;
import imaging.BitmapTransforms;

import java.security.MessageDigest;

public final class RotateTransformation extends BaseBitmapTransformation {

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
		return 0;
	}
	
	@Override
	public Bitmap transform(ReusableBitmapPool pool, Bitmap toTransform) {
        int orientation;

        // Only 90, 180 and 270 rotate. Any other value, including -90 or 360, leaves the bitmap
        // unrotated.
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
        return BitmapTransforms.rotateByOrientation(pool, toTransform, orientation);
	}

	/**
	 * Writes nothing, so the disk cache key does not depend on degrees.
	 */
	@Override
	public void updateDiskCacheKey(MessageDigest digest) {
	}
}
