package com.weldavio.widget.selector.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * Indexes of the chosen entry in each column (0 for an unused column); v is the confirm button.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
