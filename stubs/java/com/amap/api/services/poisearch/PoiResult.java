// Stand-in for the AMap search SDK, which no registry serves: a place search result; the stand-in search makes none.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public abstract class PoiResult {

    public abstract PoiSearch.Query getQuery();

    public abstract List<PoiItem> getPois();

    public abstract List<String> getSearchSuggestionCitys();
}
