/*
 * Wraps the list of coal books under coal_books, with a getter only.
 */
package com.weldavio.bean;

import java.util.List;

public class ExtractInfoList {

    private List<CoalBooksBean> coal_books;

    public List<CoalBooksBean> getCoal_books() {
        return coal_books;
    }
}
