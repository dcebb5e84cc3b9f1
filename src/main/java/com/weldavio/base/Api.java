package com.weldavio.base;

/**
 * Server addresses and app-wide flags. The server comes from the system property
 * "weldavio.server" (default: a server on this machine); every link is derived from it.
 */
public class Api {
    public static final String CN_BASE_URL = trimSlash(System.getProperty("weldavio.server", "http://127.0.0.1:8090/"));
    public static final String CN_BASE_URL_SOCKET = CN_BASE_URL;
    // share links: %s is the id
    public static final String SHARE_SOCIAL_LINK = CN_BASE_URL + "/share/social?id=%s";
    public static final String SHARE_GOOD_LINK = CN_BASE_URL + "/share/goods?id=%s";
    public static final String SHARE_COAL_LINK = CN_BASE_URL + "/share/coal?id=%s";
    public static final String LOGIN_PRIVACY = CN_BASE_URL + "/privacy";
    public static final String LOGIN_AGREEMENT = CN_BASE_URL + "/agreement";
    // placeholders, not real keys
    public static final String WX_APP_ID = "NOT_A_REAL_WX_APP_ID";
    public static final String WX_APP_SECRET = "NOT_A_REAL_WX_APP_SECRET";

    // MineFrg reloads on resume while set
    public static boolean UPLOADING = true;
    // lists reload on resume while set; a cleared flag skips one reload
    public static boolean ISPOINTS = true;
    // set after a login that goes to the main screen
    public static boolean ISMINE = false;
    // the "logged in elsewhere" dialog may open
    public static boolean ISTAN = true;
    // cleared when the server ends the session
    public static boolean ISJING = true;

    private static String trimSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
