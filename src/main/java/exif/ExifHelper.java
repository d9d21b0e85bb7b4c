/*
 * Keeps a file path and reads its EXIF orientation on demand, falling back to normal orientation
 * on any failure.
 */
package exif;

import androidx.exifinterface.media.ExifInterface;

/** Reads the EXIF orientation of the image file at a path, for the editors' photo load. */
public final class ExifHelper {
    private final String path;

    public ExifHelper(String path) {
        this.path = path;
    }

    /** The EXIF orientation tag (1 normal, 3, 6, 8 turned), or normal where there is none to read. */
    public int getOrientation() {
        try {
            // A missing file, a non-image or any other read error reaches the catch and gives
            // ORIENTATION_NORMAL, so callers never see an exception.
            return new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }
}
