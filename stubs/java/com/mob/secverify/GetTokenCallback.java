// Stand-in for Mob SecVerify, which no registry serves: the result callback of one-tap verification.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

public interface GetTokenCallback {

    void onComplete(VerifyResult data);

    void onFailure(VerifyException e);
}
