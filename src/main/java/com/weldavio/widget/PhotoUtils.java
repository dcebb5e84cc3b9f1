/*
 * The caller forwards onActivityResult here for the camera, gallery and crop requests, and any
 * non-OK result becomes onPhotoCancel. With crop on, a picked picture goes to the system crop
 * activity with an output file, whose uri is kept in mCropUri and reported when the crop returns.
 * If there is no external cache folder or no app to crop, the original uri is reported. A camera
 * thumbnail is saved as a JPEG file and reported by its path.
 */
package com.weldavio.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Handles the results of the camera (request 2), the gallery (3) and the system crop (4), and
 * reports the picture to its listener.
 */
public class PhotoUtils {
    public static final int REQUEST_CAMERA = 2;
    public static final int REQUEST_GALLERY = 3;
    public static final int REQUEST_CROP = 4;

    private final OnPhotoResultListener mListener;
    private final boolean mCrop;
    /**
     * Set by crop to the file the crop activity writes and read when REQUEST_CROP returns; null
     * when no crop was started.
     */
    private Uri mCropUri;

    public interface OnPhotoResultListener {
        void onPhotoResult(Uri uri);

        void onPhotoCancel();

        void onPhotoPath(String path);
    }

    /**
     * @param crop whether a picked picture goes through the system crop first
     */
    public PhotoUtils(OnPhotoResultListener listener, boolean crop) {
        mListener = listener;
        mCrop = crop;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // This runs before the request code is checked, so a cancelled request of any code reports
        // onPhotoCancel.
        if (resultCode != Activity.RESULT_OK) {
            mListener.onPhotoCancel();
            return;
        }
        Uri uri = data == null ? null : data.getData();
        // An OK result for any other request code reports nothing.
        switch (requestCode) {
            case REQUEST_CAMERA:
            case REQUEST_GALLERY:
                // Applies only when no uri came back and the extras hold a Bitmap under "data"; if
                // saving fails, the code falls through to the uri checks and reports a cancel.
                if (uri == null && data != null && data.getExtras() != null
                        && data.getExtras().get("data") instanceof Bitmap) {
                    // A camera without an output file returns a thumbnail.
                    String path = saveThumbnail(activity, (Bitmap) data.getExtras().get("data"));
                    if (path != null) {
                        mListener.onPhotoPath(path);
                        return;
                    }
                }
                if (uri == null) {
                    mListener.onPhotoCancel();
                } else if (mCrop) {
                    crop(activity, uri);
                } else {
                    mListener.onPhotoResult(uri);
                }
                break;
            case REQUEST_CROP:
                // The output file is preferred over any uri in the result, since it is the one the
                // crop was asked to write.
                if (mCropUri != null) {
                    mListener.onPhotoResult(mCropUri);
                } else if (uri != null) {
                    mListener.onPhotoResult(uri);
                } else {
                    mListener.onPhotoCancel();
                }
                break;
        }
    }

    private void crop(Activity activity, Uri uri) {
        File dir = activity.getExternalCacheDir();
        if (dir == null) {
            mCropUri = null;
            mListener.onPhotoResult(uri);
            return;
        }
        // The current time in milliseconds gives each output file a new name.
        mCropUri = Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra("crop", "true")
                .putExtra("scale", true)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, mCropUri)
                .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // When no app answers the crop intent, the picture is reported uncropped.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_CROP);
        } else {
            mCropUri = null;
            mListener.onPhotoResult(uri);
        }
    }

    private static String saveThumbnail(Activity activity, Bitmap bitmap) {
        File file = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            // JPEG at quality 90 of 100, written to the app's internal cache folder; the path is
            // returned when compress runs without an exception.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
