package com.weldavio.utils;

import android.content.Context;

import java.io.File;

/**
 * 拍照识别用的图片文件
 */
public class FileUtil {

    /**
     * The one file the OCR camera writes to and recognition reads back.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
