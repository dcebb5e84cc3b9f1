package com.weldavio.ui.video;

import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;

/**
 * Plays the video at the "path" extra (a full url) through the app's video cache. A failed play
 * shows the no-connection view, whose button plays it again.
 */
public class VideoPlayAct extends BaseAct {
    private VideoView video_view;

    @Override
    protected int getLayout() {
        return R.layout.act_video_play;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        video_view = findViewById(R.id.video_view);
        video_view.setMediaController(new MediaController(this));
        video_view.setOnErrorListener((mp, what, extra) -> {
            ErrorConnect(true);
            return true;
        });
        setNoConnectRefresh();
    }

    @Override
    public void setNoConnectRefresh() {
        ErrorConnect(false);
        video_view.setVideoPath(MyApplication.getProxy(this).getProxyUrl(getIntent().getStringExtra("path")));
        video_view.start();
    }

    @Override
    public void $Click(View view) {
    }

    @Override
    public void setNo_connect(boolean no_connect) {
    }
}
