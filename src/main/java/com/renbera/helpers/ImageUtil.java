package com.renbera.helpers;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * Colour and bitmap helpers.
 */
public class ImageUtil {

    /** The colour with each channel scaled by factor (below 1 darker, above 1 lighter). */
    public static int manipulateColor(int color, float factor) {
        // Alpha is kept. Each channel is capped at 255 but not floored, so factor should be zero
        // or more. For example, red 200 × 1.5 gives 300, which becomes 255.
        return Color.argb(Color.alpha(color), Math.min(Math.round(Color.red(color) * factor), 255),
                Math.min(Math.round(Color.green(color) * factor), 255), Math.min(Math.round(Color.blue(color) * factor), 255));
    }

    /** The colour moved the given fraction of the way towards white. */
    public static int brightenColor(int color, float fraction) {
        // A fraction of 0 keeps the colour and 1 gives white. For example, red 100 at 0.5 gives
        // 100 + 155 × 0.5 = 177.5, which rounds to 178. Nothing caps the result, so keep fraction
        // within 0 to 1.
        return Color.argb(Color.alpha(color), Math.round(Color.red(color) + (255 - Color.red(color)) * fraction),
                Math.round(Color.green(color) + (255 - Color.green(color)) * fraction),
                Math.round(Color.blue(color) + (255 - Color.blue(color)) * fraction));
    }

    public static Bitmap rotateImage(Bitmap image, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // At 90 and 270 degrees the result's width and height are swapped. filter true smooths the
        // rotated pixels.
        return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
    }

    /** Turns a camera photo upright, as its EXIF orientation says. */
    public static Bitmap rotateImageIfRequired(Bitmap image, Uri photoUri) throws IOException {
        // The URI's path is opened as a file. Mirrored orientations and a missing tag return the
        // image unchanged.
        switch (new ExifInterface(photoUri.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(image, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(image, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(image, 270);
            default:
                return image;
        }
    }

    /** The image scaled so that its longer side is at most maxSize. */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        // For example, 4000×3000 with maxSize 1000 gives a ratio of 1.33 and a result of 1000×750.
        // A square image gets maxSize on both sides. An image already within maxSize is never
        // enlarged.
        float ratio = (float) image.getWidth() / image.getHeight();
        int width = ratio > 1 ? maxSize : Math.round(maxSize * ratio);
        int height = ratio > 1 ? Math.round(maxSize / ratio) : maxSize;
        return image.getWidth() <= maxSize && image.getHeight() <= maxSize ? image : Bitmap.createScaledBitmap(image, width, height, true);
    }
}
