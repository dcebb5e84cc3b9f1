// Stand-in for the Mob tools library, which no registry serves: its preferences helper (the app only declares one).
package com.mob.tools.utils;

public class SharePrefrenceHelper {
}
