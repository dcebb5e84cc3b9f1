// Stand-in for the Baidu speech SDK, which no registry serves: makes a speech engine.
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        return new EventManager();
    }
}
