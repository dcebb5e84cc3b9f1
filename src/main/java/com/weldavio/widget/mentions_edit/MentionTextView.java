/*
 * Shows post text converted through a ParserConverter, in two ways. Plain setText stores the raw
 * text and shows its conversion, and setParserConverter re-applies that stored text.
 * updateForRecyclerView stores the text, width and state, then calls render. render measures the
 * converted text with a StaticLayout and, past four lines, either cuts it to fit four lines with
 * an ellipsis and an expand link or shows it whole with a shrink link. Both links call toggle.
 * onTouchEvent adds a whole-view click for taps that miss every ClickableSpan.
 */
package com.weldavio.widget.mentions_edit;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.weldavio.ui.v.GeneralV;
import com.weldavio.widget.mentions_edit.listener.ParserConverter;
import com.weldavio.widget.mentions_edit.util.ShowAllSpan;

/**
 * TextView that renders post markup through its ParserConverter. With updateForRecyclerView a long
 * text is cut to a few lines with a "全文" link, and shown whole with a "收起" link once expanded.
 */
public class MentionTextView extends AppCompatTextView {
    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;
    /**
     * Lines a shrunk text may use, the ellipsis and link included.
     */
    private static final int MAX_LINES_ON_SHRINK = 4;
    private static final String ELLIPSIS = "...";
    private static final String TO_EXPAND = "全文";
    private static final String TO_SHRINK = " 收起";

    private ParserConverter mConverter;
    /**
     * The last plain text set, kept so it can be converted again when a converter arrives.
     */
    private CharSequence mRawText;
    /**
     * The text given to updateForRecyclerView, before conversion; while it is null, toggle does
     * not render.
     */
    private CharSequence mFoldText;
    /**
     * Width hint from the caller; 0 or less means the view's own width is used.
     */
    private int mFutureWidth;
    private int mState;
    private OnExpandListener mExpandListener;
    private GeneralV<View> mClickV;
    private boolean mOnlySpans;
    private float mDownX, mDownY;

    public interface OnExpandListener {
        void onExpand(MentionTextView view);

        void onShrink(MentionTextView view);
    }

    public MentionTextView(Context context) {
        super(context);
    }

    public MentionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Plain text set later, and the text already shown, are converted from now on.
     */
    public void setParserConverter(ParserConverter converter) {
        mConverter = converter;
        // Setting the raw text again runs it through the new converter; text shown through
        // updateForRecyclerView is not re-rendered here.
        if (mRawText != null) {
            setText(mRawText);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Spanned text is shown as given; plain text is markup to convert.
        if (text != null && !(text instanceof Spanned)) {
            mRawText = text;
            if (mConverter != null) {
                text = mConverter.convert(text);
            }
        }
        super.setText(text, type);
    }

    public void setExpandListener(OnExpandListener listener) {
        mExpandListener = listener;
    }

    public int getExpandState() {
        return mState;
    }

    /**
     * Shows text for a list row. futureWidth is the width the view will have (0 if not yet known,
     * then its own width is used once laid out); state is STATE_SHRINK or STATE_EXPAND.
     */
    public void updateForRecyclerView(CharSequence text, int futureWidth, int state) {
        // Null counts as empty text.
        mFoldText = text == null ? "" : text;
        mFutureWidth = futureWidth;
        mState = state;
        render();
    }

    public void toggle() {
        mState = mState == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK;
        // Before any updateForRecyclerView there is nothing to re-render, but the state still
        // flips and the listener still hears of it.
        if (mFoldText != null) {
            render();
        }
        if (mExpandListener != null) {
            if (mState == STATE_EXPAND) {
                mExpandListener.onExpand(this);
            } else {
                mExpandListener.onShrink(this);
            }
        }
    }

    private void render() {
        // render calls super.setText directly, so it converts here; this class's setText then
        // neither converts again nor overwrites mRawText.
        CharSequence full = mConverter != null ? mConverter.convert(mFoldText) : mFoldText;
        int width = (mFutureWidth > 0 ? mFutureWidth : getWidth()) - getPaddingLeft() - getPaddingRight();
        // With no usable width yet, the whole text is shown as it is.
        if (width <= 0) {
            super.setText(full, BufferType.SPANNABLE);
            // Only a view not yet laid out retries; a view narrower than its padding keeps the
            // full text.
            if (getWidth() == 0) {
                final CharSequence shown = mFoldText;
                // Measured again once laid out, if the text is still the same.
                post(() -> {
                    // The identity check means a newer updateForRecyclerView call in the meantime
                    // wins, and that call's own render decides.
                    if (shown == mFoldText && getWidth() > 0) {
                        render();
                    }
                });
            }
            return;
        }
        Layout layout = new StaticLayout(full, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // Text of four lines or fewer needs no link in either state.
        if (layout.getLineCount() <= MAX_LINES_ON_SHRINK) {
            super.setText(full, BufferType.SPANNABLE);
            return;
        }
        SpannableStringBuilder sb;
        String label;
        if (mState == STATE_EXPAND) {
            sb = new SpannableStringBuilder(full);
            label = TO_SHRINK;
        } else {
            // Starts from the end of the fourth line, since the cut can only get shorter from
            // there.
            int end = layout.getLineEnd(MAX_LINES_ON_SHRINK - 1);
            // Cut characters until the cut text with "...全文" fits the shrunk lines.
            while (end > 0 && new StaticLayout(new SpannableStringBuilder(full.subSequence(0, end))
                    .append(ELLIPSIS).append(TO_EXPAND), getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding())
                    .getLineCount() > MAX_LINES_ON_SHRINK) {
                // Each step builds a new layout, so an overflow costs one layout per character
                // removed.
                end--;
            }
            // end can reach 0, which leaves only the ellipsis and the link.
            sb = new SpannableStringBuilder(full.subSequence(0, end)).append(ELLIPSIS);
            label = TO_EXPAND;
        }
        int start = sb.length();
        sb.append(label);
        // Only the label carries the link span, so taps on the text itself do not toggle.
        sb.setSpan(new ShowAllSpan(getContext(), widget -> toggle()), start, sb.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(sb, BufferType.SPANNABLE);
    }

    /**
     * A tap on the text that hits no link calls clickV, unless onlySpans is true.
     */
    public void setClick(boolean onlySpans, GeneralV<View> clickV) {
        mOnlySpans = onlySpans;
        mClickV = clickV;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The TextView handles its links first; the code below only adds the whole-view click on
        // top.
        boolean handled = super.onTouchEvent(event);
        if (mClickV == null || mOnlySpans) {
            return handled;
        }
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Claiming the down touch means the view also gets the later up, even on plain
                // text.
                return true;
            case MotionEvent.ACTION_UP:
                // A tap counts when it moves less than the slop on both axes from the down point
                // and lands on no ClickableSpan, so a link tap does not also fire clickV.
                if (Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop
                        && !onSpan(event)) {
                    mClickV.backData(this);
                }
                return true;
            default:
                return handled;
        }
    }

    private boolean onSpan(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null || !(getText() instanceof Spanned)) {
            return false;
        }
        // Turns the touch point into layout coordinates by taking off the padding and adding the
        // scroll.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        // Takes the line under the tap, then the character offset nearest the tap's x on that
        // line.
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        return ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class).length > 0;
    }
}
