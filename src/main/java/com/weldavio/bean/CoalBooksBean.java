/*
 * Holds one record with a begin and end number pair, a creation time, an id, a state, and a
 * company name and mobile field for each of two parties prefixed mk and xxb. All fields use plain
 * getters and setters with no checks. Unlike the other beans, it does not implement Serializable,
 * so writing it with ObjectOutputStream throws NotSerializableException.
 */
package com.weldavio.bean;

/**
 * 碳本
 */

public class CoalBooksBean {

    /**
     * The begin and end numbers are Strings, so any range test must parse them first; compared as
     * strings, "10" sorts before "9".
     */
    private String begin_no;
    private String c_time;
    private String end_no;
    private int id;
    private String mk_company_name;
    private String mk_mobile;
    private int state;
    private String xxb_company_name;
    /**
     * The getter and setter use the same xxb_moile spelling, so the accessor names match the field
     * exactly.
     */
    private String xxb_moile;

    public String getMk_company_name() {
        return mk_company_name;
    }

    public void setMk_company_name(String mk_company_name) {
        this.mk_company_name = mk_company_name;
    }

    public String getMk_mobile() {
        return mk_mobile;
    }

    public void setMk_mobile(String mk_mobile) {
        this.mk_mobile = mk_mobile;
    }

    public String getBegin_no() {
        return begin_no;
    }

    public void setBegin_no(String begin_no) {
        this.begin_no = begin_no;
    }

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public String getEnd_no() {
        return end_no;
    }

    public void setEnd_no(String end_no) {
        this.end_no = end_no;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getXxb_company_name() {
        return xxb_company_name;
    }

    public void setXxb_company_name(String xxb_company_name) {
        this.xxb_company_name = xxb_company_name;
    }

    public String getXxb_moile() {
        return xxb_moile;
    }

    public void setXxb_moile(String xxb_moile) {
        this.xxb_moile = xxb_moile;
    }
}
