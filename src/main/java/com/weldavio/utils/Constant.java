package com.weldavio.utils;

import android.os.Environment;

import com.weldavio.base.MyApplication;

/**
 * Description: app宿主路径帮助类
 */

public class Constant {

    /** 应用程序根目录的绝对路径 */
    public static final String APP_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
            + MyApplication.getInstance().getPackageName();

    // 下载目录路径设置
    public static final String DOWNLOAD_DIR = "/down/";

}
