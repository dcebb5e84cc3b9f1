/*
 * Two static helpers write images to external storage and signal failure through their return
 * value. savaBitmap writes a byte array as given under a fixed app folder and returns a success
 * flag. saveToImage encodes a Bitmap as PNG into the camera folder, adds it to the media store and
 * broadcasts a rescan, returning the path or null. Both first require mounted external storage.
 */
package com.lcw.library.imagepicker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * The bytes are not encoded here, so the ".png" name says nothing about their format.
     */
    public static boolean savaBitmap(String filename, byte[] buffer, Context context) {
        boolean saved = true;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream outputStream = null;
            try {
                String dirCard = Environment.getExternalStorageDirectory().getCanonicalPath() + "/exampleapp/image";
                File dirFile = new File(dirCard);
                if (!dirFile.exists()) {
                    // If the folder cannot be created, opening the stream below throws an
                    // IOException and the method returns false.
                    dirFile.mkdirs();
                }
                // For example, filename "a" gives ".../exampleapp/image/a.png", and an existing
                // file with that name is overwritten.
                String filepath = dirCard + "/" + filename + ".png";
                outputStream = new FileOutputStream(filepath);
                outputStream.write(buffer);
            } catch (IOException e) {
                e.printStackTrace();
                saved = false;
            } finally {
                if (outputStream != null) {
                    try {
                        // A failure while closing is only logged and does not change the returned
                        // flag.
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            saved = false;
        }
        return saved;
    }

    public static String saveToImage(Bitmap b, String imageName, Activity activity) {
        Log.e("ssh", "a");
        File file = null;
        try {
            String storage = Environment.getExternalStorageState();
            if (storage.equals(Environment.MEDIA_MOUNTED)) {

                //获取外部存储目录，即 SDCard
                String storePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";
                File appDir = new File(storePath);
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }

                file = new File(appDir, imageName + ".png");
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    b.compress(Bitmap.CompressFormat.PNG, 90, fos);
                    fos.flush();
                } finally {
                    // This inner finally closes the stream even when compress or flush throws, and
                    // the exception then reaches the outer catch.
                    fos.close();
                }
                // This stores the bitmap again through the content resolver as its own media
                // entry, separate from the file written above.
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), b, imageName, "示例应用");
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
                        + Environment.getExternalStorageDirectory())));
            }else{
                //抛出 未挂载SDCard异常
                throw new Exception("创建文件失败!");
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Clearing file makes any failure return null, even one after the file was already
            // written.
            file = null;
        }

        // The caller receives null when storage is not mounted or the file or the media store
        // entry could not be written.
        return file == null ? null : file.getPath();
    }

}
