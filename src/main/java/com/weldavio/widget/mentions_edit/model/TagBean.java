package com.weldavio.widget.mentions_edit.model;

/**
 * A tag met in post markup, such as <user id='..' name='..'>: its id and name attributes.
 */
public class TagBean {
    private String id;
    private String name;

    public TagBean() {
    }

    public TagBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
