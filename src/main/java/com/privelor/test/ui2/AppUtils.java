package com.privelor.test.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.Random;

public class AppUtils
{
    private static final Random random = new Random();

    /**
     * Reads the bitmap at the url; null when it can't be read, a null url included.
     */
    public static Bitmap loadBitmap(String url)
    {
        try {
            InputStream stream = new URL(url).openStream();
            try {
                return BitmapFactory.decodeStream(stream);
            } finally {
                // The finally closes the stream even when decoding throws.
                stream.close();
            }
        } catch (Exception e) {
            AppLogger.log("Image not loaded: " + e, "AppUtils");
            return null;
        }
    }

    /**
     * A random int from min to max inclusive.
     */
    public static int randomInt(int min, int max)
    {
        // max - min + 1 must be positive; min 3 and max 5 give 3 + nextInt(3), so 3, 4 or 5.
        return min + random.nextInt(max - min + 1);
    }
}
