/*
 * Shows a popup list of text rows, one per PopMenuMoreItem, below an anchor view, or above it when
 * there is too little room below. The constructor inflates the layout, fills the rows, measures
 * the height and creates the PopupWindow, in that order. All public methods rely on that window
 * existing. A row click passes the view, the item and its id to the listener. The listener is read
 * at click time, so it may be set after construction.
 */
package com.weldavio.widget.pop_menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.adapter.PopMenuMoreAdapter;
import com.weldavio.widget.chat.tool.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class PopMenuMore {
    private PopupWindow mPopupWindow;
    private Context mContext;
    private OnItemSelectedListener mListener;
    private ArrayList<PopMenuMoreItem> mItemList;
    private LinearLayout list_ll;
    private int popupWidth;
    private int popupHeight;

    public void setOnDis(PopupWindow.OnDismissListener onDismissListener) {
        mPopupWindow.setOnDismissListener(onDismissListener);
    }

    public PopMenuMore(Context context,
                       ArrayList<PopMenuMoreItem> list,
                       int popupWidth) {
        super();
        mContext = context;
        mItemList = list;
        View v = onCreateView(context);
        // Lets the content view take focus so that the menu-key listener below receives key
        // events.
        v.setFocusableInTouchMode(true); // 获取焦点
        list_ll = findListView(v);
        setListView();

        //按菜单键时关闭已显示的弹窗
        v.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_MENU && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // Measures with no size limit to get the content's natural height before any window
        // exists. popupHeight is taken only here, so rows added later by addItems do not change
        // it.
        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 获得popupWindow高度
        popupHeight = v.getMeasuredHeight();
        this.popupWidth = popupWidth;
        // 设置布局
        mPopupWindow = new PopupWindow(v, popupWidth,
                LayoutParams.WRAP_CONTENT, true);
        // A non-null background drawable, transparent here, is what lets the PopupWindow close on
        // outside touches and the back key.
        mPopupWindow
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Removes and re-inflates every row, so calling it again after mItemList changes leaves no
     * stale rows.
     */
    private void setListView() {
        list_ll.removeAllViews();
        for (int k = 0; k < mItemList.size(); k++) {
            LinearLayout v = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.line_pop_select, null);
            TextView textView = v.findViewById(R.id.context_tv);
            // A row is drawn pink when its getResId equals its getId, and black otherwise.
            if (mItemList.get(k).getResId() != mItemList.get(k).getId()) {
                textView.setTextColor(mContext.getResources().getColor(R.color.font_black));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.font_pink));
            }
            // The loop index is copied into a final local so that each listener keeps its own row
            // position.
            final int finalK = k;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.selected(v, mItemList.get(finalK), mItemList.get(finalK).getId());
                    }
                }
            });
            textView.setText(mItemList.get(k).getText());
            list_ll.addView(v);
        }
    }

    protected View onCreateView(Context context) {
        // 布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.layout_popmenu, null);
        return v;
    }

    protected LinearLayout findListView(View v) {
        return v.findViewById(R.id.list_ll);
    }

    protected BaseAdapter onCreateAdapter(Context context,
                                          ArrayList<PopMenuMoreItem> list) {
        BaseAdapter adapter = new PopMenuMoreAdapter(context, list);
        return adapter;
    }

    /**
     * A null list leaves the items unchanged. Otherwise the rows are built again from the new
     * items.
     */
    public void addItems(List<PopMenuMoreItem> items) {
        if (items != null) {
            // mItemList is the same list object that was passed to the constructor, so the
            // caller's list is cleared and refilled as well.
            mItemList.clear();
            for (PopMenuMoreItem item : items) {
                mItemList.add(item);
            }
            setListView();
        }
    }

    public void showAsDropDown(View parent) {
        int location[] = new int[2];
        parent.getLocationOnScreen(location);

        //判断是否需要向上弹出
        int screenHeight = ScreenUtil.getDisplayHeight();
        // location[1] is the anchor's top edge. For example, with screen height 2000, anchor top
        // 1800 and popupHeight 400, 200 < 400, so the popup opens above the anchor. With anchor
        // left 100, anchor width 200 and popupWidth 300, x = 100 + 100 - 150 = 50 and y = 1800 -
        // 400 = 1400, which centres the popup over the anchor.
        if (screenHeight - location[1] < popupHeight) {
            mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + parent.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
        } else {
            mPopupWindow.showAsDropDown(parent);
        }
    }

    public void showTopDown(View parent) {

    }


    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        mListener = l;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void setCorner(int corner) {
    }


    public static interface OnItemSelectedListener {
        /**
         * itemId receives the item's id.
         */
        public void selected(View view, PopMenuMoreItem item, int itemId);
    }
}
