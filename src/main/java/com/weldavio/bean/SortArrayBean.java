package com.weldavio.bean;

/**
 * Reply of the sort array endpoint (HttpService.getSortArray); no screen reads it.
 */
public class SortArrayBean {
}
