/*
 * Scans QR codes with a ZXingView and turns a recognised station link into either a result for the
 * caller or a launch of UseCarActivity. Scanning starts in onStart and the camera stops in onStop,
 * so the scanner runs only while the screen is visible. Each decode vibrates briefly, then parses
 * a code and a type out of the query string; unrecognised text shows a toast and schedules another
 * scan.
 */
package com.xyz.shareauto.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.licheedev.myutils.LogPlus;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ImmediateUseCarActivity extends BaseActivity implements QRCodeView.Delegate {
    @BindView(R.id.tb_qr)
    TitleBar mTbQr;
    @BindView(R.id.zxingview)
    ZXingView mZxingview;

    @Override
    protected int getLayoutId() {
        return R.layout.immediate_use_car_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTbQr.leftExit(this);
        // Registers this activity for decode callbacks; onScanQRCodeSuccess is reached only after
        // this.
        mZxingview.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZxingview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // Stops the camera each time the screen leaves view; onStart starts spotting again when it
        // returns.
        mZxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZxingview.onDestroy();
        super.onDestroy();
    }

    /**
     * A 100 ms pulse given as feedback for every decode, whether or not the text matches.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        LogPlus.e(result);

        if (result.startsWith("http://car.example/app/api/Station/qrcodeDetail") &&
                result.contains("?code") && result.contains("&type")) {
            // The offsets assume an equals sign after each key: for
            // "...qrcodeDetail?code=A12&type=2", indexOf("?code")+6 skips "?code=" and the
            // substring up to "&type" gives "A12", while indexOf("&type")+6 skips "&type=" and
            // leaves "2" as the type.
            String cardId = result.substring(result.indexOf("?code")+6, result.indexOf("&type"));
            String type = result.substring(result.indexOf("&type")+6);
            // Type "2" hands cardId and type back through setResult, which reaches the caller only
            // if it started this screen for a result; every other type opens UseCarActivity
            // directly.
            if ("2".equals(type)) {
                Bundle bundle = new Bundle();
                bundle.putString("cardId", cardId);
                bundle.putString("type", type);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
            } else {
                UseCarActivity.start(ImmediateUseCarActivity.this, cardId, type, "3");
            }
            finishActivity();
        } else {
            showOneToast("无法识别");
            // Restarting after 2 s leaves time for the toast. Binding to STOP prevents a restart
            // while the screen is away; onStart restarts scanning when it comes back.
            Observable.timer(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<Long>bindUntilEvent(ActivityEvent.STOP))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) throws Exception {
                            mZxingview.startSpotAndShowRect();
                        }
                    });
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }
}
