package com.weldavio.bean;

import java.util.List;

/**
 * An option of a picker: a label with an id or another value, or a province of the district tree
 * ({"name": ..., "city": [{"name": ..., "area": [...]}]}).
 */
public class PlaceJsonBean {

    private String name;
    private int id;
    private String other;
    private List<CityBean> city;

    public PlaceJsonBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public PlaceJsonBean(String name, String other) {
        this.name = name;
        this.other = other;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getOther() {
        return other;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
