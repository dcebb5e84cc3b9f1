package com.weldavio.utils.anim;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * 从被点的控件放大打开页面
 */
public class ActivityAnimationHelper {

    /**
     * The new screen grows out of the bounds of view. A context that is not an Activity starts it
     * in a new task.
     */
    public static void startActivity(Context context, Intent intent, View view) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view,
                view.getWidth() / 2, view.getHeight() / 2, 0, 0);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ContextCompat.startActivity(context, intent, options.toBundle());
    }
}
