/*
 * Dialog subclass that shows full screen. It hides the status bar at creation on KitKat and later,
 * and applies immersive flags that hide the navigation bar each time it starts.
 */
package com.weldavio.widget.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

public class NoTitleDialog extends Dialog{

    public NoTitleDialog(Context context) {
        super(context);
    }

    public NoTitleDialog(Context context, int theme) {
        super(context, theme);
    }

    protected NoTitleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyCompat();
    }

    private void applyCompat() {
        // Below KitKat the window keeps its normal flags and the status bar stays.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        //隐藏状态栏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    /**
     * onStart runs on every show, so the immersive flags are reapplied each time the dialog
     * reappears.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //隐藏导航栏
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

}
