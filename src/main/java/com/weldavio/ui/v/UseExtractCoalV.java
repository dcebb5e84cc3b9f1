package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.PlaceJsonBean;

import java.util.ArrayList;

/**
 * 使用提煤单
 */
public interface UseExtractCoalV extends BaseView {
    void getNorm(ArrayList<PlaceJsonBean> list);
}
