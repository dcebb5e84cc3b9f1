// Stand-in for Mob SecVerify, which no registry serves: the callback telling how opening the sign-in page went.
package com.mob.secverify;

public interface PageCallback {

    void pageCallback(int code, String msg);
}
