// Stand-in for the Baidu speech SDK, which no registry serves: there is no recognizer, so a started recognition exits at once with an error.
package com.baidu.speech;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManager {
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    EventManager() {
    }

    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    /** Only "asr.start" gets an answer; the other commands have nothing to act on. */
    public void send(String name, String params, byte[] data, int offset, int length) {
        if ("asr.start".equals(name)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                for (EventListener l : listeners) {
                    l.onEvent("asr.exit", "{\"error\":1,\"desc\":\"speech recognition is not available\"}", null, 0, 0);
                }
            });
        }
    }
}
