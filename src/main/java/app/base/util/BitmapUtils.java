/*
 * Encodes a Bitmap as a PNG byte array in memory, and can recycle the bitmap once it has been
 * encoded.
 */
package app.base.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycle){

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Recycling comes after compress, so the pixels are already in the stream; with recycle
        // true the caller must not use the bitmap again.
        if(recycle)
            bitmap.recycle();
        byte[] result = out.toByteArray();
        try {
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
