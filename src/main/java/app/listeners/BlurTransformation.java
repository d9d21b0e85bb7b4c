/*
 * Glide bitmap transformation that produces a blurred copy at half the source size. It draws the
 * source, scaled by 0.5, into a bitmap taken from Glide's pool, blurs that bitmap in place with
 * RenderScript's intrinsic blur at radius 20, and wraps it for Glide. The disk cache key is a
 * fixed string, so instances are not told apart in the cache.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class BlurTransformation extends BitmapTransformation {

    public final Context context;
    public final int radius;
    public final float scale;

    public BlurTransformation(Context context) {
        this.context = context;
        radius = 20;
        scale = 0.5f;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        String key = "blur transformation";
        messageDigest.update(key.getBytes(Key.CHARSET));
    }

    /**
     * Downscales {@code toTransform} into a pooled bitmap and blurs it in place with RenderScript.
     */
    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Sizes truncate toward zero: a 1001 x 801 source gives a 500 x 400 bitmap.
        int scaledWidth = (int) (toTransform.getWidth() * scale);
        int scaledHeight = (int) (toTransform.getHeight() * scale);
        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        // The lock serializes renders that go through the same instance.
        synchronized (this) {
            Canvas canvas = new Canvas(bitmap);
            // Scaling the canvas by the same factor makes the whole source fit the smaller bitmap,
            // and the filter flag smooths the downscale.
            canvas.scale(scale, scale);
            Paint paint = new Paint();
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(toTransform, 0f, 0f, paint);
            RenderScript rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(rs, bitmap);
            // The blur reads from input and writes to a separate allocation of the same type,
            // which is then copied back over the pooled bitmap; a RenderScript context is created
            // and destroyed on each call.
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            blur.setRadius(radius);
            blur.forEach(output);
            output.copyTo(bitmap);
            rs.destroy();
        }
        BitmapResource resource = BitmapResource.obtain(bitmap, pool);
        return resource != null ? resource.get() : null;
    }
}
