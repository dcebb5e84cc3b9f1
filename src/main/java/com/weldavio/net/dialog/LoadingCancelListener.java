package com.weldavio.net.dialog;

/**
 * Told when the user cancels the loading dialog.
 */
public interface LoadingCancelListener {
    void onCancelProgress();
}
