/*
 * Callbacks for a coal-voucher list view: a total count, the voucher items and title data, and
 * position-indexed events for using, cancelling and confirmed cancellation.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.CoalBookInfoItemBean;
import com.weldavio.bean.CoalBookItemBean;

import java.util.List;

/**
 * ExtractCoalAct 提取煤券页面
 *
 */
public interface ExtractCoalItemV extends BaseView {
    void getAllNum(int total);

    void getCoalBookInfo(List<CoalBookInfoItemBean> list);

    void getCoalBookTitle(CoalBookItemBean codeBean);

    void abolishUse(int position);

    void goUse(int position);

    void abolishUseS(int position);
}
