// Replacement for the JMessage SDK's message content: its kind plus named extras.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageContent {
    private final Map<String, Object> extras = new HashMap<>();

    public abstract ContentType getContentType();

    public void setStringExtra(String key, String value) {
        extras.put(key, value);
    }

    public String getStringExtra(String key) {
        Object v = extras.get(key);
        return v instanceof String ? (String) v : null;
    }

    public void setBooleanExtra(String key, Boolean value) {
        extras.put(key, value);
    }

    public Boolean getBooleanExtra(String key) {
        Object v = extras.get(key);
        return v instanceof Boolean ? (Boolean) v : null;
    }
}
