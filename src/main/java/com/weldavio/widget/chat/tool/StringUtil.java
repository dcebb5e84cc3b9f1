package com.weldavio.widget.chat.tool;

import com.weldavio.utils.StringUtils;

public class StringUtil {
    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isEmpty(String s) {
        return StringUtils.isBlank(s);
    }
}
