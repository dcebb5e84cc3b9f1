package com.weldavio;

public final class Manifest {
    public static final class permission {
        /**
         * Custom permission name scoped to the app package, used for JPush message delivery.
         */
        public static final String JPUSH_MESSAGE = "com.weldavio.permission.JPUSH_MESSAGE";
    }
}
