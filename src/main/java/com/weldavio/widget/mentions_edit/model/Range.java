package com.weldavio.widget.mentions_edit.model;

/**
 * A span [from, to) of the editor's text taken by one mention.
 */
public class Range implements Comparable<Range> {
    protected int from;
    protected int to;

    public Range(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    /**
     * True when [start, end] covers this whole range.
     */
    public boolean isWrapped(int start, int end) {
        return start <= from && end >= to;
    }

    /**
     * True when the selection [start, end] touches the inside of this range.
     */
    public boolean isWrappedBy(int start, int end) {
        return (start > from && start < to) || (end > from && end < to);
    }

    public boolean contains(int start, int end) {
        return from <= start && to >= end;
    }

    public boolean isEqual(int start, int end) {
        return (from == start && to == end) || (from == end && to == start);
    }

    /**
     * The range end nearer to value.
     */
    public int getAnchorPosition(int value) {
        return (value - from) - (to - value) >= 0 ? to : from;
    }

    /**
     * Moves the range by offset characters.
     */
    public void setOffset(int offset) {
        from += offset;
        to += offset;
    }

    @Override
    public int compareTo(Range o) {
        return from - o.from;
    }
}
