// Stand-in for Mob SecVerify, which no registry serves: views added to the sign-in page, which the stand-in never shows.
package com.mob.secverify;

import android.view.View;

import java.util.List;

public class CustomUIRegister {

    public static void addCustomizedUi(List<View> views, CustomViewClickListener listener) {
    }

    public static void addTitleBarCustomizedUi(List<View> views, CustomViewClickListener listener) {
    }
}
