/*
 * Callback contract reporting an image download's outcome: a saved file, a bitmap, or failure.
 */
package com.lcw.library.imagepicker.utils;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageDownLoadCallBack {

    void onDownLoadSuccess(File file);

    void onDownLoadSuccess(Bitmap bitmap);

    void onDownLoadFailed();
}
