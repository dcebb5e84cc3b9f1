package com.weldavio.bean;

/**
 * A reason offered when taking goods off sale; enabled marks the chosen one.
 */
public class DisOrderB {

    private int id;
    private String title;
    private boolean enabled;

    public DisOrderB(boolean enabled, String title, int id) {
        this.enabled = enabled;
        this.title = title;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
