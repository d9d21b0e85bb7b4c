// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview is not served): an
// ImageView that shows its bitmap with a centred crop frame of the chosen mode or ratio, rotates the
// bitmap in quarter turns, crops the frame out of the source photo at the source's own size (turned
// by its EXIF orientation and the view's rotation) and saves a bitmap as JPEG to a Uri.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends ImageView {
    public enum CropMode { FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_M90D(-90), ROTATE_M180D(-180), ROTATE_M270D(-270);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint();
    private CropMode cropMode = CropMode.FREE;
    private int ratioX = 1;
    private int ratioY = 1;
    private int rotation;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(4f);
    }

    public void setCropMode(CropMode mode) {
        setCropMode(mode, 0);
    }

    /**
     * The duration is ignored and the frame changes at once, where SimpleCropView animates it to
     * the new mode.
     */
    public void setCropMode(CropMode mode, int durationMillis) {
        cropMode = mode;
        invalidate();
    }

    public void setCustomRatio(int x, int y) {
        setCustomRatio(x, y, 0);
    }

    public void setCustomRatio(int x, int y, int durationMillis) {
        ratioX = x;
        ratioY = y;
        setCropMode(CropMode.CUSTOM, durationMillis);
    }

    public void rotateImage(RotateDegrees degrees) {
        rotateImage(degrees, 0);
    }

    /**
     * The duration is ignored. The turn is added to rotation, which crop applies to the full-size
     * source, so ROTATE_90D then ROTATE_M90D leaves 0.
     */
    public void rotateImage(RotateDegrees degrees, int durationMillis) {
        Bitmap bitmap = getImageBitmap();
        if (bitmap == null) return;
        setImageBitmap(rotated(bitmap, degrees.getValue()));
        rotation += degrees.getValue();
    }

    private static Bitmap rotated(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The turn, in degrees, that the source photo's EXIF orientation asks for. */
    private int exifDegrees(Uri uri) throws Exception {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        }
    }

    /** The bitmap shown, or null when nothing has been set yet. */
    public Bitmap getImageBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** The crop frame in bitmap pixels: the largest centred rectangle of the mode's ratio. */
    public Rect getFrameRect(int width, int height) {
        float ratio;
        switch (cropMode) {
            case RATIO_4_3: ratio = 4f / 3f; break;
            case RATIO_3_4: ratio = 3f / 4f; break;
            case RATIO_16_9: ratio = 16f / 9f; break;
            case RATIO_9_16: ratio = 9f / 16f; break;
            // Both circle modes give a square frame drawn as a rectangle, where SimpleCropView
            // draws a round guide.
            case SQUARE: case CIRCLE: case CIRCLE_SQUARE: ratio = 1f; break;
            case CUSTOM: ratio = (float) ratioX / ratioY; break;
            default: return new Rect(0, 0, width, height);
        }
        // The frame is fixed, unlike SimpleCropView's, which the user drags and resizes. For
        // RATIO_3_4 on 1200x900: h = 1600 is too tall, so h = 900, w = 675 and left = 262.
        int w = width;
        int h = Math.round(w / ratio);
        if (h > height) {
            h = height;
            w = Math.round(h * ratio);
        }
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = getImageBitmap();
        if (bitmap == null) return;
        RectF frame = new RectF(getFrameRect(bitmap.getWidth(), bitmap.getHeight()));
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(frame, framePaint);
    }

    public CropRequest crop(Uri sourceUri) {
        return new CropRequest(sourceUri);
    }

    public SaveRequest save(Bitmap bitmap) {
        return new SaveRequest(bitmap);
    }

    public final class CropRequest {
        private final Uri sourceUri;

        CropRequest(Uri sourceUri) {
            this.sourceUri = sourceUri;
        }

        /** Crops the frame out of the source photo, turned as the view shows it. */
        public void execute(CropCallback callback) {
            // Runs on the calling thread, and only the callback is posted to the main looper;
            // SimpleCropView crops on its own background executor.
            try {
                Bitmap source;
                try (InputStream in = getContext().getContentResolver().openInputStream(sourceUri)) {
                    source = BitmapFactory.decodeStream(in);
                }
                if (source == null) throw new IllegalArgumentException("Cannot decode " + sourceUri);
                // One turn: upright by its EXIF orientation, then as the view turned it.
                Bitmap bitmap = rotated(source, exifDegrees(sourceUri) + rotation);
                Rect r = getFrameRect(bitmap.getWidth(), bitmap.getHeight());
                Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
                mainHandler.post(() -> callback.onSuccess(cropped));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onError(e));
            }
        }
    }

    public final class SaveRequest {
        private final Bitmap bitmap;

        SaveRequest(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void execute(Uri uri, SaveCallback callback) {
            // Always JPEG at quality 100, written on the calling thread; SimpleCropView lets the
            // caller set the format and quality.
            try (OutputStream out = getContext().getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                mainHandler.post(() -> callback.onSuccess(uri));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onError(e));
            }
        }
    }
}
