package com.weldavio.widget.pop_menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 让popmenumore刚好显示内容。而不是默认全屏
 */
public class PopMenuMoreListView extends ListView {
    public PopMenuMoreListView(Context context) {
        super(context);
    }

    public PopMenuMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopMenuMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Width is set to the widest adapter item plus horizontal padding, as EXACTLY; the height
     * spec passes through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int listViewWidth = 0;
        ListAdapter adapter = getAdapter();
        int childCount = adapter == null ? 0 : adapter.getCount();

        // Every adapter item is measured, attached or not. With no adapter or no items, the width
        // is padding alone, e.g. 8 + 8 = 16.
        for (int i = 0; i < childCount; i++) {
            View item = adapter.getView(i, null, this);
            //先测量子项以取得其宽度
            item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            int width = item.getMeasuredWidth();

            if (width > listViewWidth) {
                listViewWidth = width;
            }
        }
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(listViewWidth + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
