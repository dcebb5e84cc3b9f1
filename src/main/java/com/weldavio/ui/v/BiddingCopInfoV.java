/*
 * Callbacks for a bidding info view: date selection and image upload by position, the uploaded
 * image URL, and the loaded info bean.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.BiddingCopInfoAllBean;

public interface BiddingCopInfoV extends BaseView {
    void dateSelect(int position);

    void upIm(int position);

    void upImS(String url);

    void getInfoS(BiddingCopInfoAllBean itemBean);
}
