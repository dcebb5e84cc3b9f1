// Stand-in for Mob SecVerify, which no registry serves: the result callback of pre-verification.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public interface PreVerifyCallback {

    void onComplete(Void data);

    void onFailure(VerifyException e);
}
