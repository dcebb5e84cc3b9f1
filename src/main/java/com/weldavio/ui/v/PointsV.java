/*
 * Extends BaseView with callbacks that deliver an int integral amount, task states as booleans,
 * int codes, a sign-in day count, and two PointsConverBean lists.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.PointsConverBean;

import java.util.List;

public interface PointsV extends BaseView {
    void getPointsIntegralAmount(int integralAmount);

    void getPoinCommentTasks(boolean isSign);

    void getPoinShareTasks(boolean isSign);

    void getPoinBrowseTasks(boolean isSign);

    void getPoinPointTasks(boolean isSign);

    void getPoinReleaseTasks(boolean isSign);

    /**
     * Takes a boxed Boolean rather than the primitive used by the task callbacks, so the argument
     * can be null, and unboxing a null would throw a NullPointerException.
     */
    void getIsPoinSignIn(Boolean isSign);

    void getPoinGetTasks(int code);

    void getPoinSignInDate(int signInDays);

    void getPoinSignIn(int code);

    void getPoinConvers(List<PointsConverBean> dataBean);

    void getPoinConver(List<PointsConverBean> dataBean);

}
