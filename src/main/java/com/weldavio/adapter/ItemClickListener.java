/*
 * Click and long-click callbacks; the adapters here pass a bean id as the int.
 */
package com.weldavio.adapter;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int postion);

    void onItemLongClick(View view, int postion);
}
