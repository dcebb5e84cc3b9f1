package com.weldavio.widget.mentions_edit.util;

import android.graphics.Paint;

public class PaintUtils {
    /**
     * @param paint
     * @param content
     * @return 指定字体大小的字符串的宽度
     */
    public static int getTheTextNeedWidth(Paint paint, String content) {
        float arr[] = new float[content.length()];
        paint.getTextWidths(content, arr);
        // 遍历获取每一个字符的绘制长度并且累加
        float sum = 0;
        for (float width : arr) {
            // Accumulate as float, so widths 2.6 and 2.6 sum to 5.2 before conversion.
            sum += width;
        }
        return (int) sum;
    }
}
