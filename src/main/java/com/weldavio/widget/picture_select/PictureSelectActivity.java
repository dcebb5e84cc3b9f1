/*
 * Runs without a layout: onCreate launches an ACTION_GET_CONTENT chooser, and onActivityResult
 * hands the returned Uri to save, then finishes with the file path or with RESULT_CANCELED. save
 * reads the crop settings from the extras that PictureSelector put into the starting intent. It
 * then either streams the bytes unchanged or decodes, cuts, optionally scales and re-encodes the
 * picture as JPEG.
 */
package com.weldavio.widget.picture_select;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the system picture chooser, copies (or crops) the chosen picture into the cache folder and
 * returns its path. Has no view of its own.
 */
public class PictureSelectActivity extends Activity {
    /**
     * Extra keys shared with PictureSelector, which fills them in when it starts this activity.
     */
    static final String CROP = "crop";
    static final String WIDTH = "crop_width";
    static final String HEIGHT = "crop_height";
    static final String RATIO_W = "ratio_width";
    static final String RATIO_H = "ratio_height";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the activity was recreated while the chooser was open, and launching
        // again would open a second chooser.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        String path = null;
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && uri != null) {
            // Any failure while reading or writing ends as a cancelled result, as does a refused
            // pick or a missing Uri.
            try {
                path = save(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_PATH, path));
        }
        finish();
    }

    private String save(Uri uri) throws Exception {
        File file = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        Intent in = getIntent();
        try (InputStream is = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(file)) {
            // Without crop the bytes are copied as they are, 8 KB at a time, until read reports
            // the end.
            if (!in.getBooleanExtra(CROP, false)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = is.read(buffer)) > 0; ) {
                    os.write(buffer, 0, n);
                }
                return file.getAbsolutePath();
            }
            Bitmap src = BitmapFactory.decodeStream(is);
            if (src == null) {
                return null;
            }
            // Ratios below 1 count as 1, which keeps the divisions below from dividing by zero.
            int rw = Math.max(1, in.getIntExtra(RATIO_W, 1));
            int rh = Math.max(1, in.getIntExtra(RATIO_H, 1));
            // The largest centred rectangle of the ratio rw:rh.
            int w = Math.min(src.getWidth(), src.getHeight() * rw / rh);
            // For a 4000 x 3000 picture and ratio 16:9, w = min(4000, 3000 * 16 / 9 = 5333) = 4000
            // and h = min(3000, 4000 * 9 / 16 = 2250) = 2250, so the cut starts at (0, 375).
            int h = Math.min(src.getHeight(), w * rh / rw);
            Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
            int outW = in.getIntExtra(WIDTH, 0), outH = in.getIntExtra(HEIGHT, 0);
            // Scaling happens only when both target sizes are positive, and it stretches the cut
            // to them whatever its ratio.
            if (outW > 0 && outH > 0) {
                cut = Bitmap.createScaledBitmap(cut, outW, outH, true);
            }
            cut.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return file.getAbsolutePath();
        }
    }
}
