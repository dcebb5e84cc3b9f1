package com.weldavio.widget.picture_select;

import android.app.Activity;
import android.content.Intent;

/**
 * Lets the user pick a picture from the gallery, optionally cropped, and returns its file path to
 * the activity's onActivityResult as the extra PICTURE_PATH.
 */
public class PictureSelector {
    public static final String PICTURE_PATH = "image_Path";

    private final Activity mActivity;
    private final int mRequestCode;

    private PictureSelector(Activity activity, int requestCode) {
        mActivity = activity;
        mRequestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /**
     * With cropEnabled the picture is cut to the aspect ratioWidth:ratioHeight around its centre
     * and scaled to cropWidth x cropHeight pixels.
     */
    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int ratioWidth, int ratioHeight) {
        Intent intent = new Intent(mActivity, PictureSelectActivity.class)
                .putExtra(PictureSelectActivity.CROP, cropEnabled)
                .putExtra(PictureSelectActivity.WIDTH, cropWidth)
                .putExtra(PictureSelectActivity.HEIGHT, cropHeight)
                .putExtra(PictureSelectActivity.RATIO_W, ratioWidth)
                .putExtra(PictureSelectActivity.RATIO_H, ratioHeight);
        mActivity.startActivityForResult(intent, mRequestCode);
    }
}
