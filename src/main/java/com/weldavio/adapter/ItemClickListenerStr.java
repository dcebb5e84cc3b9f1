/*
 * Click callback that carries a text value along with the clicked view.
 */
package com.weldavio.adapter;

import android.view.View;

public interface ItemClickListenerStr {
    void onItemClick(View view, String text);
}
