package cmn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads images from URLs into image views.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the bitmap in the background, sets it on the view and then calls the callback with
     * it; on failure the view is left as it is and the callback gets null.
     */
    public void loadImage(final ImageView view, final String url, final Callback callback) {
        new BackgroundTask() {
            @Override
            protected Object doInBackground() {
                // Runs off the main thread; any failure, a bad or null url included, becomes a
                // null result.
                try (InputStream in = new URL(url).openStream()) {
                    // decodeStream also gives null for data it cannot decode, so the view is left
                    // unchanged then too.
                    return BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if (result != null) {
                    view.setImageBitmap((Bitmap) result);
                }
                // The callback is optional and runs on the main thread after the view is set.
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        }.execute();
    }
}
