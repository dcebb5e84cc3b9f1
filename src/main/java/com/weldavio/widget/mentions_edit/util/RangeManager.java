package com.weldavio.widget.mentions_edit.util;

import com.weldavio.widget.mentions_edit.model.Range;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The mention ranges of an editor.
 */
public class RangeManager {
    private final ArrayList<Range> mRanges = new ArrayList<>();
    private Range mLastSelectedRange;

    public void add(Range range) {
        mRanges.add(range);
    }

    /**
     * A copy of the ranges, so callers may sort it.
     */
    public ArrayList<Range> get() {
        return new ArrayList<>(mRanges);
    }

    public Iterator<Range> iterator() {
        return mRanges.iterator();
    }

    public boolean isEmpty() {
        return mRanges.isEmpty();
    }

    public void clear() {
        mRanges.clear();
        mLastSelectedRange = null;
    }

    /**
     * The range that the selection [start, end] lies in or touches with its end, or null.
     */
    public Range getRangeOfClosestMentionString(int start, int end) {
        for (Range range : mRanges) {
            if (range.contains(start, end)) {
                return range;
            }
        }
        return null;
    }

    /**
     * The range whose inside the selection [start, end] reaches into, or null.
     */
    public Range getRangeOfNearbyMentionString(int start, int end) {
        for (Range range : mRanges) {
            if (range.isWrappedBy(start, end)) {
                return range;
            }
        }
        return null;
    }

    public Range getLastSelectedRange() {
        return mLastSelectedRange;
    }

    public void setLastSelectedRange(Range range) {
        mLastSelectedRange = range;
    }

    /**
     * True when [start, end] is exactly the last range selected by a backspace.
     */
    public boolean isEqual(int start, int end) {
        return mLastSelectedRange != null && mLastSelectedRange.isEqual(start, end);
    }
}
