// Stand-in for Mob SecVerify, which no registry serves: the tokens of a passed verification; the stand-in passes none.
package com.mob.secverify.datatype;

public abstract class VerifyResult {

    public abstract String getOpToken();

    public abstract String getToken();

    public abstract String getOperator();
}
