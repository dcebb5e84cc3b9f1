// Stand-in for Mob SecVerify, which no registry serves: the click listener of views added to the sign-in page.
package com.mob.secverify;

import android.view.View;

public interface CustomViewClickListener {

    void onClick(View view);
}
