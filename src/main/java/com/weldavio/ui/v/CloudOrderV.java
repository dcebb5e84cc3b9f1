/*
 * Callbacks that hand the order view its place data (ManagePlaceBean) and its cloud company data
 * (CloudCompanyBean).
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.CloudCompanyBean;
import com.weldavio.bean.ManagePlaceBean;

public interface CloudOrderV extends BaseView {
    void getPlace(ManagePlaceBean placeBean);

    void getCloudCommany(CloudCompanyBean bean);
}
