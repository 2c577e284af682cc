// Stand-in for BGAQRCode 1.3.x (cn.bingoogolapple.qrcode.core): called members only.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The scanner view. The camera is a device that is not here, so a scanned code is handed in
 * through {@link #onScanned(String)}. As with a camera frame, it is decoded only while spotting:
 * from startSpotAndShowRect until a code is reported or the camera stops.
 */
public abstract class QRCodeView extends RelativeLayout {
    private Delegate mDelegate;
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Opens the camera and starts looking for a code (the scan frame shows). */
    public void startSpotAndShowRect() {
        mSpotting = true;
    }

    public void stopCamera() {
        mSpotting = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * The camera saw a code with this text. While spotting, spotting stops and the delegate gets
     * onScanQRCodeSuccess(result); otherwise the frame is ignored, as a stopped camera sees
     * nothing. Returns whether the code was reported.
     */
    public boolean onScanned(String result) {
        if (!mSpotting || mDelegate == null) {
            return false;
        }
        mSpotting = false;
        mDelegate.onScanQRCodeSuccess(result);
        return true;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
