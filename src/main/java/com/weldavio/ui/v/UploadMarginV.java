package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.UploadMarginBean;

/**
 * 上传保证金凭证
 */
public interface UploadMarginV extends BaseView {
    void upImS(String params);

    void getInfo(UploadMarginBean info);
}
