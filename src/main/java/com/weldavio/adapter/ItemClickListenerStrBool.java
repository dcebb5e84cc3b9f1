/*
 * Click callback that carries the clicked view, a text and a boolean flag.
 */
package com.weldavio.adapter;

import android.view.View;

public interface ItemClickListenerStrBool {
    void onItemClick(View view, String text, boolean tag);
}
