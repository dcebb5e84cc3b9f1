package com.weldavio.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checks what speech recognition needs before it starts: permissions, network, and the start
 * parameters. The result goes to the handler as message 100 with this object as obj.
 */
public class AutoCheck {
    private final Context context;
    private final Handler handler;
    private final boolean enableOffline;
    private final List<String> errors = new ArrayList<>();

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
        this.enableOffline = enableOffline;
    }

    /**
     * Runs on a worker thread; params are read, not changed.
     */
    public void checkAsr(final Map<String, Object> params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (AutoCheck.this) {
                    errors.clear();
                    for (String p : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET}) {
                        if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                            errors.add("缺少权限：" + p);
                        }
                    }
                    if (!enableOffline && !AppUtils.isNetworkAvailable(context)) {
                        errors.add("网络未连接，在线识别不可用");
                    }
                    if (!params.containsKey("pid")) {
                        errors.add("缺少参数：pid");
                    }
                    Object decoder = params.get("decoder");
                    if (enableOffline && !(Integer.valueOf(2).equals(decoder))) {
                        errors.add("离线识别需要 decoder=2");
                    }
                    Object timeout = params.get("vad.endpoint-timeout");
                    if (timeout != null && (!(timeout instanceof Integer) || (Integer) timeout < 0)) {
                        errors.add("vad.endpoint-timeout 应为不小于 0 的整数");
                    }
                }
                Message msg = handler.obtainMessage(100, AutoCheck.this);
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * One line per problem found, or a line saying all checks passed.
     */
    public synchronized String obtainErrorMessage() {
        if (errors.isEmpty()) {
            return "自检通过";
        }
        StringBuilder sb = new StringBuilder();
        for (String e : errors) {
            sb.append(e).append('\n');
        }
        return sb.toString().trim();
    }
}
