// Stand-in for the BGA QR code scanner, which no registry serves: a plain View with no camera, so starting the camera reports an error to the delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class QRCodeView extends View {

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        if (delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    // With no camera there is no frame to draw and nothing to spot.
    public void showScanRect() {
    }

    public void startSpot() {
    }

    // No camera was opened, so there is nothing to stop or release.
    public void stopCamera() {
    }

    public void onDestroy() {
    }
}
