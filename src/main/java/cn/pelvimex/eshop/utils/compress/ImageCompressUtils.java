/*
 * Shrinks a batch of picture files into JPEG copies in a compress folder of the app cache, then
 * reports the copies' paths or a failure to the listener. compressImages calls onStart on the
 * caller's thread and starts a new thread that runs compress on each path in order. post hands the
 * outcome back through a main-looper handler. compress reads the bounds first and picks a
 * power-of-two sample size, then scales exactly so the longer side fits MAX_SIDE.
 */
package cn.pelvimex.eshop.utils.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes smaller JPEG copies of pictures (the longer side at most 1280 pixels) in the app's cache,
 * off the main thread, for upload.
 */
public class ImageCompressUtils {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    /**
     * Bound to the main looper, so every listener call made through post runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageOnCompressListener listener;

    public void setOnCompressListener(ImageOnCompressListener listener) {
        this.listener = listener;
    }

    public void compressImages(final Context context, final List<String> paths) {
        if (listener != null) {
            listener.onStart();
        }
        final File dir = new File(context.getCacheDir(), "compress");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> results = new ArrayList<>();
                try {
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("no folder " + dir);
                    }
                    for (int i = 0; i < paths.size(); i++) {
                        // Names share the current millis plus the index, so copies made in one
                        // batch differ at least by index.
                        File out = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
                        compress(paths.get(i), out);
                        results.add(out.getAbsolutePath());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // One bad file ends the whole batch: copies already written stay in the cache,
                    // but the listener gets only onError and no partial list.
                    post(null);
                    return;
                }
                post(results);
            }
        }).start();
    }

    private void post(final List<String> results) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read at delivery time, so one set or cleared after the batch
                // started is the one that hears the result.
                if (listener == null) {
                    return;
                }
                if (results == null) {
                    listener.onError();
                } else {
                    listener.onSuccess(results);
                }
            }
        });
    }

    private static void compress(String path, File out) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        int sampleSize = 1;
        // Worked example: a 4000x3000 picture gives 4000/2 = 2000 ≥ 1280, so the sample size
        // becomes 2; then 4000/4 = 1000 < 1280 stops the loop. It decodes at about 2000x1500, and
        // the scale 1280/2000 = 0.64 then gives 1280x960.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + path);
        }
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            // The finally block closes the stream and frees the bitmap even when writing throws.
            stream.close();
            bitmap.recycle();
        }
    }
}
