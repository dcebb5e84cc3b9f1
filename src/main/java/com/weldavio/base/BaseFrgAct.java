/*
 * Base activity for screens that hold fragments. onCreate adds the screen to ActManager, sets the
 * layout, binds views, calls init, then builds the presenter and passes it getV() before its
 * onCreate. onDestroy removes the screen from ActManager again. An optional swipe-back gesture,
 * turned on by setSwipeBackEnable, is checked in dispatchTouchEvent before normal touch handling.
 */
package com.weldavio.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the screens that hold fragments: sets getLayout(), binds the views, runs init, then
 * hands getV() to the presenter from initPresenter(). Clicks of views given this as listener go
 * to viewClick.
 */
public abstract class BaseFrgAct extends AppCompatActivity implements View.OnClickListener {
    protected BasePresenter presenter;
    private boolean swipeBack;
    /**
     * The x of the last ACTION_DOWN that began at the left edge; -1 means no edge drag is in
     * progress.
     */
    private float downX = -1;

    protected abstract int getLayout();

    protected abstract BasePresenter initPresenter();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract Activity getAct();

    protected abstract BaseView getV();

    public abstract void viewClick(View view);

    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with remove in onDestroy.
        ActManager.getInstance().add(this);
        setContentView(getLayout());
        // Binding must follow setContentView, since the views it looks up come from that layout.
        ButterKnife.bind(this);
        init(savedInstanceState);
        // A null presenter is allowed; then neither onCreate nor state saving reaches one.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.mView = getV();
            presenter.onCreate();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        ActManager.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        viewClick(v);
    }

    public void $startActivity(Class<?> cls) {
        $startActivity(cls, null);
    }

    public void $startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBack = enable;
    }

    // swipe back: a drag from the left edge over a third of the width closes the screen
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBack) {
            int width = getWindow().getDecorView().getWidth();
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Only a touch within the left twentieth of the width arms the gesture. For
                // example, a width of 1080 gives an edge of 54 px: a down at x 40 stores 40, and a
                // down at x 100 stores -1.
                downX = ev.getX() < width / 20f ? ev.getX() : -1;
            } else if (ev.getAction() == MotionEvent.ACTION_UP && downX >= 0 && ev.getX() - downX > width / 3f) {
                // The lift must land more than a third of the width to the right. For example,
                // from 40 on a 1080 width, an up past x 400 (40 + 360) finishes the screen.
                downX = -1;
                finish();
                // Returning true consumes the up event, so the views beneath never see it.
                return true;
            }
        }
        // All other events, and every event while swipe-back is off, go through normal dispatch.
        return super.dispatchTouchEvent(ev);
    }
}
