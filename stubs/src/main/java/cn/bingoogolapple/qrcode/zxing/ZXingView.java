// Stand-in for BGAQRCode 1.3.x (cn.bingoogolapple.qrcode.zxing): called members only.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** The zxing-decoding scanner view; see QRCodeView.onScanned for how a code comes in. */
public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
