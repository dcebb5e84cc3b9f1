package com.weldavio.bean;

/**
 * A tile of a navigation grid: a local icon or an image url, its title and id; state 0 is in the
 * user's own list, 1 is not.
 */
public class HomeTabNavigationBean {

    private int icon;
    private String image;
    private String title;
    private int id;
    private int state;

    public HomeTabNavigationBean(int icon, String title, int id) {
        this.icon = icon;
        this.title = title;
        this.id = id;
    }

    public HomeTabNavigationBean(String image, String title, int id) {
        this.image = image;
        this.title = title;
        this.id = id;
    }

    public HomeTabNavigationBean(String image, String title, int id, int state) {
        this(image, title, id);
        this.state = state;
    }

    public int getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
