// Stand-in for Mob SecVerify, which no registry serves: the look of the sign-in page, which the stand-in never shows.
package com.mob.secverify.datatype;

public class UiSettings {
}
