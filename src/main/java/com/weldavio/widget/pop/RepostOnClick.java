/*
 * Callbacks that RepostPop calls for its share_wx, share_qq and repost_tv taps.
 */
package com.weldavio.widget.pop;

import android.view.View;

public interface RepostOnClick {

    void shareWx(View view);

    void shareQq(View view);

    void repost(View view);

}
