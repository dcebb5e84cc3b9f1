/*
 * Callback that delivers daily index data to the view as an untyped List.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

import java.util.List;

public interface CCIInfoV extends BaseView {
    void dayIndex(List dmBean);
}
