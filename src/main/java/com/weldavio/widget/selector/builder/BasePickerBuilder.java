/*
 * Collects picker settings into one PickerOptions made per builder. Each setter writes one field
 * and returns the builder cast to B, and the subclass's build hands that same options object to
 * the view.
 */
package com.weldavio.widget.selector.builder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weldavio.widget.selector.PickerOptions;

/**
 * The settings both picker builders share; B is the builder itself, so the calls chain.
 */
@SuppressWarnings("unchecked")
public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    protected final PickerOptions mOptions;

    /**
     * Package-private, so only builders in this package can extend it.
     */
    BasePickerBuilder(Context context) {
        mOptions = new PickerOptions(context);
    }

    public B setDecorView(ViewGroup decorView) {
        mOptions.decorView = decorView;
        // The unchecked cast holds because each subclass names itself as B.
        return (B) this;
    }

    public B setTitleText(String text) {
        mOptions.textTitle = text;
        return (B) this;
    }

    public B setCancelText(String text) {
        mOptions.textCancel = text;
        return (B) this;
    }

    public B setCancelColor(int color) {
        mOptions.colorCancel = color;
        return (B) this;
    }

    public B setSubmitText(String text) {
        mOptions.textSubmit = text;
        return (B) this;
    }

    public B setSubmitColor(int color) {
        mOptions.colorSubmit = color;
        return (B) this;
    }

    /**
     * In sp.
     */
    public B setContentTextSize(int size) {
        // Read only by addWheel, and only on Android 10 and later.
        mOptions.textSizeContent = size;
        return (B) this;
    }

    public B setTextColorCenter(int color) {
        mOptions.textColorCenter = color;
        return (B) this;
    }

    public B setLineSpacingMultiplier(float multiplier) {
        mOptions.lineSpacingMultiplier = multiplier;
        return (B) this;
    }

    public B setDividerColor(int color) {
        mOptions.dividerColor = color;
        return (B) this;
    }

    /**
     * The arrow icon set back to its closed look when the picker closes without a choice.
     */
    public B setOnCancel(ImageView icon) {
        // Without an icon, neither picker's onCancel does anything.
        mOptions.cancelIcon = icon;
        return (B) this;
    }
}
