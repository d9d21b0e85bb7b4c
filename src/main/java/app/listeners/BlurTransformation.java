package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.security.MessageDigest;

/**
 * Makes a blurred copy of the input at half size. The constructor always sets radius to 20 and
 * scale to 0.5.
 */
public final class BlurTransformation extends d3.f {

    public final Context context;
    public final int radius;
    public final float scale;

    public BlurTransformation(Context context) {
        this.context = context;
        radius = 20;
        scale = 0.5f;
    }

    @Override
    public final void a(MessageDigest messageDigest) {
        // The cache key is a constant string. This holds only because radius and scale are the
        // same for every instance.
        String key = "blur transformation";
        messageDigest.update(key.getBytes(z8.a_2.a));
    }

    /**
     * Downscales {@code toTransform} into a pooled bitmap and blurs it in place with RenderScript.
     */
    @Override
    public final Bitmap c(x2.d_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Casting to int truncates. A 1080x721 source gives a 540x360 bitmap, and a 1-pixel side
        // becomes 0.
        int scaledWidth = (int) (toTransform.getWidth() * scale);
        int scaledHeight = (int) (toTransform.getHeight() * scale);
        Bitmap bitmap = pool.d(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        // Locking on this makes calls on the same instance run one at a time.
        synchronized (this) {
            Canvas canvas = new Canvas(bitmap);
            // The scaled canvas draws the full-size source into the smaller bitmap. The filter
            // flag smooths the downscale.
            canvas.scale(scale, scale);
            Paint paint = new Paint();
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(toTransform, 0f, 0f, paint);
            RenderScript rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(rs, bitmap);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            // ScriptIntrinsicBlur accepts radii up to 25, so 20 is in range.
            blur.setRadius(radius);
            blur.forEach(output);
            // The blurred pixels go back into the pooled bitmap, so that bitmap is both source and
            // result.
            output.copyTo(bitmap);
            rs.destroy();
        }
        // When wrapping gives no resource, the method returns null.
        d3.e_2 resource = d3.e_2.e(bitmap, pool);
        return resource != null ? resource.i : null;
    }
}
