// Replacement for the JMessage SDK's message content kinds.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, location, video, file, prompt, custom
}
