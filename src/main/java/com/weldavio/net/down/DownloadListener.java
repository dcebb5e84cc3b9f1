/*
 * Reports one download's start, percent progress, saved file path or failure text.
 */
package com.weldavio.net.down;

public interface DownloadListener {
    void onStart();

    /** progress: percent done, 0 to 100 */
    void onProgress(int progress);

    void onFinish(String path);

    void onFail(String errorInfo);
}
