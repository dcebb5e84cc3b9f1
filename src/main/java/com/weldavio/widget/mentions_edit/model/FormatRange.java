package com.weldavio.widget.mentions_edit.model;

/**
 * A mention range that knows its formatted (markup) form.
 */
public class FormatRange extends Range {
    private final FormatData convert;

    public FormatRange(int from, int to, FormatData convert) {
        super(from, to);
        this.convert = convert;
    }

    public FormatData getConvert() {
        return convert;
    }

    public interface FormatData {
        CharSequence formatCharSequence();
    }
}
