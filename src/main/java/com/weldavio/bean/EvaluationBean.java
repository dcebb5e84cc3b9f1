package com.weldavio.bean;

import java.util.List;

public class EvaluationBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

    }
}
