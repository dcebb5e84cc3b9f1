/*
 * Holds one file_name string, which is read-only and null until filled.
 */
package com.weldavio.bean;

public class UploadPictureBean {

    private String file_name;

    public String getFile_name() {
        return file_name;
    }
}
