/*
 * Holds one task row: an int image value, task and integral text, an optional doTasks text and a
 * selection flag. The integral string is never parsed.
 */
package com.weldavio.bean;

public class PointsTasksBean {
    private int img;

    private String tasks;
    private String integral;
    /**
     * Only setDoTasks assigns this; neither constructor does, so it stays null until then.
     */
    private String doTasks;

    /**
     * Its accessors are isSelect and setSelect, so bean tools see a property named select. The
     * three-argument constructor leaves it false.
     */
    private boolean isSelect;


    public PointsTasksBean(int img, String tasks, String integral) {
        this.img = img;
        this.tasks = tasks;
        this.integral = integral;
    }

    public PointsTasksBean(int img, String tasks, String integral, boolean isSelect) {
        this.img = img;
        this.tasks = tasks;
        this.integral = integral;
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getDoTasks() {
        return doTasks;
    }

    public void setDoTasks(String doTasks) {
        this.doTasks = doTasks;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTasks() {
        return tasks;
    }

    public void setTasks(String tasks) {
        this.tasks = tasks;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
