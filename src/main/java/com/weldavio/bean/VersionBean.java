/*
 * Holds one version record as seven private fields with direct getters and setters, all strings
 * except the int id. It implements Serializable but does not override toString, so printing it
 * shows only the class name and hash code.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {

    private String comment;
    /**
     * Kept as text, so comparing two versions needs parsing; String.compareTo orders 1.10 before
     * 1.9 because it compares character by character.
     */
    private String version_number;
    private String ctime;
    private String package_name;
    private String version_type;
    private String download;
    /**
     * Reads 0 when never set.
     */
    private int id;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getVersion_number() {
        return version_number;
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getVersion_type() {
        return version_type;
    }

    public void setVersion_type(String version_type) {
        this.version_type = version_type;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
