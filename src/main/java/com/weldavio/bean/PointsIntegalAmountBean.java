/*
 * Holds a points summary: six boolean flags, a sign-in day count, a points balance and a list of
 * PointsConverBean entries. Each value is read and written through plain accessors, with no
 * validation and no derived values. Nothing ties the flags to the counts, so sign_in can be false
 * while sign_in_days stays positive. Unset flags read false, the two ints read 0 and the list
 * reads null.
 */
package com.weldavio.bean;

import java.util.List;

public class PointsIntegalAmountBean {

    private boolean browse;
    private boolean comment;
    private boolean point;
    private boolean release;
    private boolean share;
    private boolean sign_in;
    private int sign_in_days;
    private int user_bonus_points;

    /**
     * The setter keeps the caller's list reference and the getter returns that same object, so
     * adding to or clearing it from outside changes this bean. A null list stays null.
     */
    private List<PointsConverBean> bonus_points_mall;

    public boolean isBrowse() {
        return browse;
    }

    public void setBrowse(boolean browse) {
        this.browse = browse;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public boolean isPoint() {
        return point;
    }

    public void setPoint(boolean point) {
        this.point = point;
    }

    public boolean isRelease() {
        return release;
    }

    public void setRelease(boolean release) {
        this.release = release;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public boolean isSign_in() {
        return sign_in;
    }

    public void setSign_in(boolean sign_in) {
        this.sign_in = sign_in;
    }

    public int getSign_in_days() {
        return sign_in_days;
    }

    public void setSign_in_days(int sign_in_days) {
        this.sign_in_days = sign_in_days;
    }

    public int getUser_bonus_points() {
        return user_bonus_points;
    }

    public void setUser_bonus_points(int user_bonus_points) {
        this.user_bonus_points = user_bonus_points;
    }

    public List<PointsConverBean> getBonus_points_mall() {
        return bonus_points_mall;
    }

    public void setBonus_points_mall(List<PointsConverBean> bonus_points_mall) {
        this.bonus_points_mall = bonus_points_mall;
    }

    /**
     * Builds a one-line dump. The list is rendered by List.toString, which calls each
     * PointsConverBean's own toString, and it prints as null when the field is unset.
     */
    @Override
    public String toString() {
        return "PointsIntegalAmountBean{" +
                "browse=" + browse +
                ", comment=" + comment +
                ", point=" + point +
                ", release=" + release +
                ", share=" + share +
                ", sign_in=" + sign_in +
                ", sign_in_days=" + sign_in_days +
                ", user_bonus_points=" + user_bonus_points +
                ", bonus_points_mall=" + bonus_points_mall +
                '}';
    }
}
