/*
 * Shows the user's current car order and lets them drive it: open and lock the doors, start and
 * stop the engine, sound the seek signal, cancel the reservation, return the car and see where it
 * is. onCreate polls getUserOrder every five seconds until the screen is destroyed. Each result
 * replaces userOrder, refreshes the battery and range readouts and, by order status, shows a
 * reservation countdown, shows the trip panel with a running use timer, or moves to another screen
 * and finishes. The first result also calls queryCar to set the engine and lock icons from the
 * car's reported state. The control handlers read userOrder, so they depend on a poll having
 * succeeded, and each request is bound to the DESTROY event.
 */
package com.xyz.shareauto.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.exception.ApiException;
import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.amap.api.maps.model.LatLng;
import com.kennyc.view.MultiStateView;
import com.licheedev.myutils.LogPlus;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.Profile;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.BaseBean;
import com.xyz.shareauto.http.bean.CarLocationBean;
import com.xyz.shareauto.http.bean.CheckReturnCarBean;
import com.xyz.shareauto.http.bean.CountDownBean;
import com.xyz.shareauto.http.bean.OrderInfoBean;
import com.xyz.shareauto.http.bean.QueryCarBean;
import com.xyz.shareauto.http.bean.UserOrderBean;
import com.xyz.shareauto.widget.dialog.OneButtonDialog;
import com.xyz.shareauto.widget.dialog.TwoButtonDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * The selected state of the engine and lock icons stands in for engine and lock state on this
 * screen; queryCar sets it from the server, and the action success handlers flip it locally.
 */
public class CarInfoActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.state_view)
    MultiStateView mStateView;
    @BindView(R.id.iv_xun)
    ImageView mIvXun;
    @BindView(R.id.ll_xun)
    LinearLayout mLlXun;
    @BindView(R.id.tv_dian)
    TextView mTvDian;
    @BindView(R.id.tv_dian_value)
    TextView mTvDianValue;
    @BindView(R.id.tv_hang)
    TextView mTvHang;
    @BindView(R.id.tv_hang_values)
    TextView mTvHangValues;
    @BindView(R.id.tv_xun)
    TextView mTvXun;
    @BindView(R.id.iv_car)
    ImageView mIvCar;
    @BindView(R.id.cl_info)
    ConstraintLayout mClInfo;
    @BindView(R.id.gl_center)
    Guideline mGlCenter;
    @BindView(R.id.iv_kaimen)
    ImageView mIvKaimen;
    @BindView(R.id.iv_suomen)
    ImageView mIvSuomen;
    @BindView(R.id.iv_start)
    ImageView mIvStart;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_kilometre)
    TextView mTvKilometre;
    @BindView(R.id.tv_use_time)
    TextView mTvUseTime;
    @BindView(R.id.tv_es_money)
    TextView mTvEsMoney;
    @BindView(R.id.tv_return_car)
    TextView mTvReturnCar;
    /**
     * Replaced on every successful poll; it holds null until the first poll arrives. openDoor also
     * writes status 6 into it ahead of the next poll.
     */
    UserOrderBean.DataBean userOrder;
    /**
     * disposable holds the reservation countdown, which openDoor or openCar success disposes.
     * timeDisposable holds the use timer, so repeated status-6 polls start only one timer.
     */
    private Disposable disposable, timeDisposable;
    /**
     * count goes from 0 to 1 after the first successful poll, so queryCar(1, "") runs once.
     * remainTime is the countdown length in seconds from the countDown response.
     */
    private int count, remainTime;
    /**
     * Cleared the first time status 1 is seen, so the countdown request is made once rather than
     * on every five-second poll.
     */
    private boolean isFirst = true;
    /**
     * Seconds left on the reservation countdown, recomputed each tick. openDoor passes it to
     * TakeCarPictureActivity when the server answers with code -4.
     */
    int haveTime;

    /**
     * The bundle is empty; all order data is fetched from the server after launch, not passed in
     * the intent.
     */
    public static void start(Context context) {

        Bundle bundle = new Bundle();

        Intent intent = new Intent(context, CarInfoActivity.class);

        intent.putExtras(bundle);

        context.startActivity(intent);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_info;
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        mTitleBar.leftExit( this );
        // The right title button shows the car on a map. Tapping it before the first poll succeeds
        // leaves userOrder null inside getCarLocation.
        mTitleBar.setRightOnClickListener( ( v ) -> {
            getCarLocation();
        } );
        // The first queryCar call's doFinally dismisses this dialog, or a failed poll does.
        showWaitingDialog( "请稍后", false );
        // interval(0, 5) emits at once and then every five seconds, so the first order request is
        // not delayed. bindUntilEvent ends the polling on destroy.
        Observable.interval( 0, 5, TimeUnit.SECONDS ).subscribeOn(
                Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .compose( this.<Long>bindUntilEvent( ActivityEvent.DESTROY ) )
                .subscribe( new Consumer<Long>() {
                    @Override
                    public void accept( Long aLong ) throws Exception {
                        getUserOrder();
                    }
                } );
    }


    /**
     * 查询车辆状态
     */
    private void queryCar( int type, String stationId ) {
        // type 1 only refreshes the engine and lock icons. type 2 comes from checkReturnCar with
        // the station id and also decides whether the return can go on. retry(3) sits above
        // doOnSubscribe, so failed attempts do not reopen the waiting dialog. doFinally also
        // closes the dialog that checkReturnCar left open.
        HttpApi.get().queryCar( userOrder.getCar_id() )
                .retry( 3 )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .doOnSubscribe( ( Disposable disposable ) -> {
                    showWaitingDialog( "请稍后", false );
                } )
                .doFinally( this::dismissWaitingDialog )
                .compose( bindUntilEvent( ActivityEvent.DESTROY ) ).subscribe( new OkObserver<QueryCarBean>() {
            @Override
            public void onSuccess( QueryCarBean bean ) {

                // car_status 3 marks the engine as running. The start icon becomes selected and
                // its label reads "熄火", so the next tap routes to outEnergize instead of openCar.
                if (bean.getData().getCar_status() == 3) {
                    mIvStart.setSelected( true );
                    mTvStart.setText( "熄火" );
                } else {
                    mIvStart.setSelected( false );
                    mTvStart.setText( "启动" );
                }
                // Both lock icons follow lock_status. Any value other than 0 or 1 leaves both
                // unselected.
                mIvSuomen.setSelected( bean.getData().getLock_status() == 0 );
                mIvKaimen.setSelected( bean.getData().getLock_status() == 1 );
                // Only the return path navigates. Example: type 2, car_status 1 and order status 6
                // opens TakeCarPictureActivity with flag false and the station id, then finishes.
                // Order status 8 goes to ConfirmOrderActivity instead. Any other car_status only
                // shows a toast asking the user to switch off and park.
                if (type == 2) {
                    if (bean.getData().getCar_status() == 1) {
                        if (userOrder.getStatus() != 8) {
                            TakeCarPictureActivity.start( CarInfoActivity.this, 0, false, userOrder.getCar_plate_number(),
                                    userOrder.getOrder_id(), userOrder.getCar_id(), userOrder.getCar_seats_type(), stationId );
                        } else {
                            ConfirmOrderActivity.start( CarInfoActivity.this, userOrder.getCar_id(), userOrder.getCar_seats_type(), userOrder.getOrder_id() );
                        }
                        finish();
                    } else {
                        showOneToast( "请熄火,并停放好" );
                    }
                }
            }

            @Override
            public void onFailure( String message, Throwable e ) {
                // A failure after the retries closes the screen, and this also applies to the
                // first icon refresh made by getUserOrder.
                showOneToast( message );
                finish();
            }
        } );
    }

    /**
     * 获取用户预订车辆
     */
    final void getUserOrder() {
        // Runs on every poll tick and again after a door opens. Results arrive on the main thread,
        // where each one overwrites userOrder before any view is touched.
        HttpApi.get().userOrder()
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .compose( bindUntilEvent( ActivityEvent.DESTROY ) )
                .subscribe( new OkObserver<UserOrderBean>() {
                @Override
                public void onSuccess(UserOrderBean bean) {
                    userOrder = bean.getData();
                    mTitleBar.setTitle( userOrder.getCar_plate_number() );
                    // State 0 is MultiStateView's content state, which replaces whatever the
                    // layout showed before the first order arrived.
                    mStateView.setViewState( 0 );
                    // Later polls do not re-read the car. After the first refresh, the icons
                    // change only through the action handlers' success callbacks.
                    if (count == 0) {
                        queryCar( 1, "" );
                        count++;
                    }
                    // Statuses -2 and 10 close the screen with the server's message, 1 is the
                    // reservation stage, 6 is the trip in progress and 8 hands off to order
                    // confirmation. Any other status leaves the views as they are.
                    switch (userOrder.getStatus()) {
                        case -2:
                            finish();
                            showOneToast( bean.getMsg() );
                            break;

                        case 1:
                            // During the reservation only the cancel button is visible; the trip
                            // panel stays hidden until status 6 or a successful door opening.
                            mClInfo.setVisibility( View.GONE );
                            mBtnCancel.setVisibility( View.VISIBLE );
                            if (isFirst) {
                                isFirst = false;
                                countDown();
                            }
                            break;
                        case 6:
                            mClInfo.setVisibility( View.VISIBLE );
                            mBtnCancel.setVisibility( View.GONE );
                            // Seconds since the car was started, taken from two server values so
                            // the timer survives reopening the screen. Example: service_time 1000
                            // and car_start_time 880 give 120, so the timer starts at 02:00.
                            int elapsed = userOrder.getService_time() - userOrder.getCar_start_time();
                            // Polls repeat every five seconds while status stays 6, so a timer
                            // starts only when none is running or the previous one was disposed.
                            if (timeDisposable == null || timeDisposable.isDisposed()) {
                                startUseTimer( elapsed );
                            }

                            // R.string.text_color is formatted with a label and a value, and the
                            // result is parsed as HTML so the value can be styled apart from its
                            // label.
                            mTvKilometre.setText( Html.fromHtml( getResources().getString( R.string.text_color, "已开公里:", userOrder.getTotal_distance() ) + "km" ) );
                            mTvEsMoney.setText( Html.fromHtml( getResources().getString( R.string.text_color, "预估费用:", userOrder.getEstimate_money() + "元" ) ) );
                            break;
                        case 8:
                            ConfirmOrderActivity.start( CarInfoActivity.this, userOrder.getCar_id(), userOrder.getCar_seats_type(), userOrder.getOrder_id() );
                            finish();
                            break;
                        case 10:
                            finish();
                            showOneToast( bean.getMsg() );
                            break;

                        default:
                            break;
                    }

                    // These readouts refresh on every successful poll, whatever the status.
                    mTvDianValue.setText( userOrder.getCar_electricity() + "%" );
                    mTvHangValues.setText( userOrder.getCar_predict_stroke() + "Km" );
                }

                @Override
                public void onFailure( String message, Throwable e ) {
                    // Closes the dialog opened in onCreate, which would otherwise stay up if the
                    // first poll fails before queryCar is ever called. Polling goes on, so a later
                    // tick can still succeed.
                    dismissWaitingDialog();
                    showOneToast( message );
                }
            } );
    }


    /**
     * Counts up from elapsed once per second until destroy. Example: elapsed 120 at tick 5 shows
     * "02:05". onSubscribe stores the subscription so getUserOrder can see that a timer is already
     * running.
     */
    private void startUseTimer( int elapsed ) {
        Observable.interval( 0, 1, TimeUnit.SECONDS ).observeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .compose( bindUntilEvent( ActivityEvent.DESTROY ) )
                .subscribe( new Observer<Long>() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        timeDisposable = d;
                    }

                    @Override
                    public void onNext( Long aLong ) {
                        mTvUseTime.setText( Html.fromHtml( getResources().getString( R.string.text_color, "用车时长:", formatTime( ( int ) (elapsed + aLong) ) ) ) );
                    }

                    @Override
                    public void onError( Throwable e ) {

                    }

                    @Override
                    public void onComplete() {

                    }
                } );
    }

    /**
     * 倒计时
     */
    private void countDown() {
        // retry(3) resubscribes up to three more times before onFailure. It sits after
        // doOnSubscribe's upstream, so the waiting dialog is shown once, not once per attempt.
        HttpApi.get().countDown( userOrder.getCar_id() )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .compose( bindUntilEvent( ActivityEvent.DESTROY ) )
                .retry( 3 )
                .doOnSubscribe( ( Disposable dis ) -> {
                    showWaitingDialog( "请稍后", false );
                } )
                .doFinally( this::dismissWaitingDialog )
                .subscribe( new OkObserver<CountDownBean>() {
            @Override
            public void onSuccess( final CountDownBean bean ) {
                // The countdown runs locally from this one value; later polls do not correct it.
                remainTime = bean.getData().getRemain_time();
                // Stored in disposable so that an opened door or a started engine can stop this
                // countdown.
                disposable = Observable.interval( 0, 1, TimeUnit.SECONDS )
                        .subscribeOn( Schedulers.io() )
                        .observeOn( AndroidSchedulers.mainThread() )
                        .compose( CarInfoActivity.this.bindUntilEvent( ActivityEvent.DESTROY ) )
                        .subscribe( new Consumer<Long>() {
                            @Override
                            public void accept( Long aLong ) throws Exception {
                                // Example: remainTime 900 at tick 60 gives 840, and the button
                                // reads "取消预约14:00".
                                haveTime = remainTime - aLong.intValue();
                                mBtnCancel.setText( "取消预约" + formatTime( haveTime ) );
                                // Fires once at the tick equal to the server's remain_time, when
                                // the button shows 00:00. A countdown disposed earlier by a door
                                // opening or engine start never reaches it.
                                if (aLong == bean.getData().getRemain_time()) {
                                    finishActivity();

                                }
                            }
                        } );
            }

            @Override
            public void onFailure( String s, Throwable e ) {


            }
        } );
    }

    /**
     * 格式化分秒
     */
    private String formatTime( int time ) {
        // Minutes are not wrapped into hours. Example: 3725 gives 62 and 5, shown as "62:05".
        int minute = time / 60;//分
        int second = time % 60;//秒
        String minuteStr = minute < 10 ? "0" + minute : String.valueOf( minute );
        String secondStr = second < 10 ? "0" + second : String.valueOf( second );
        return minuteStr + ":" + secondStr;
    }

    /**
     * Butter Knife routes the taps of all six listed views here. Each case except the seek toast
     * path leads to a network request against the current userOrder.
     */
    @OnClick({R.id.iv_kaimen, R.id.ll_xun, R.id.iv_suomen, R.id.iv_start, R.id.btn_cancel, R.id.tv_return_car})
    public void onClick( View view ) {
        switch (view.getId()) {
            case R.id.tv_return_car:
                OneButtonDialog oneButtonDialog = new OneButtonDialog( this );
                // Only the dialog's button starts the return check. Dismissing the dialog any
                // other way sends no request.
                oneButtonDialog.setMessageText( "还车成功会自动锁门，\n确定关好车窗和停放在专用车位上？" )
                        .setButton( "确定" );
                oneButtonDialog.setListener( new OneButtonDialog.Listener() {
                    @Override
                    public void onClickButton( OneButtonDialog dialog ) {
                        dialog.dismiss();
                        checkReturnCar();
                    }
                } );

                oneButtonDialog.show();
                break;
            // The cancel request runs only after the user confirms with "是". On success the screen
            // closes with the server message; on failure it stays open with the toast.
            case R.id.btn_cancel:
                TwoButtonDialog dialog = new TwoButtonDialog( this );
                dialog.setMessageText( "是否确定取消此用车" ).setCancelButton( "否" )
                        .setSureButton( "是" ).setSureListener( sureDialog -> {
                        sureDialog.dismiss();
                        HttpApi.get().cancelOrder( userOrder.getOrder_id() )
                                .subscribeOn( Schedulers.io() )
                                .observeOn( AndroidSchedulers.mainThread() )
                                .compose( bindUntilEvent( ActivityEvent.DESTROY ) )
                                .doOnSubscribe( ( Disposable dis ) -> {
                                    showWaitingDialog( "请稍后", false );
                                } )
                                .doFinally( CarInfoActivity.this::dismissWaitingDialog )
                                .subscribe( new OkObserver<OrderInfoBean>() {
                                    @Override
                                    public void onSuccess( OrderInfoBean orderInfoBean ) {
                                        showOneToast( orderInfoBean.getMsg() );
                                        finish();

                                    }

                                    @Override
                                    public void onFailure( String message, Throwable e ) {
                                        showOneToast( message );

                                    }
                                } );
                } );
                dialog.show();
                break;
            case R.id.iv_start:
                // A selected start icon means the engine is running, as set by queryCar or
                // openCar, so the tap stops it; otherwise the tap starts it.
                if (mIvStart.isSelected()) {
                    outEnergize();
                } else {
                    openCar();
                }
                break;
            case R.id.iv_suomen:
                closeDoor();
                break;

            case R.id.ll_xun:
                // XunTime counts down from 10 while a seek signal is active and returns to 0 when
                // it ends, so a second seek is refused until then.
                if (Profile.XunTime > 0) {
                    showOneToast( "寻车中请稍后重试" );
                    return;
                }
                seekCar();
                break;
            case R.id.iv_kaimen:
                openDoor();
                break;
            default:
                break;

        }
    }

    /**
     * 还车检测
     */
    private void checkReturnCar() {
        // Shows a waiting dialog and passes the server's verdict on to one of three paths.
        HttpApi.get().checkReturnCar( userOrder.getCar_id() )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .compose( bindUntilEvent( ActivityEvent.DESTROY ) )
                .doOnSubscribe( ( Disposable dis ) -> {
                    showWaitingDialog( "请稍后", false );
                } )
                .subscribe( new OkObserver<CheckReturnCarBean>() {
                    @Override
                    public void onSuccess( CheckReturnCarBean bean ) {
                        // There is no doFinally here, so each branch closes the waiting dialog
                        // itself. Code 1 with a station leaves it open for queryCar, whose
                        // doFinally closes it.
                        if (bean.getCode() == -1) {
                            // Code -1 hands the whole response to CheakReturnCarActivity. This
                            // screen stays open underneath.
                            CheakReturnCarActivity.start( CarInfoActivity.this, bean );
                            dismissWaitingDialog();
                        } else if (bean.getCode() == 1) {
                            // Only the first station in the list is used. An empty or missing list
                            // ends the check with no message.
                            if (bean.getData() != null && !bean.getData().isEmpty()) {
                                queryCar( 2, bean.getData().get( 0 ).getStation_id() );
                            } else {
                                dismissWaitingDialog();
                            }
                        } else {
                            dismissWaitingDialog();
                            showOneToast( bean.getMsg() );
                        }
                    }

                    @Override
                    public void onFailure( String s, Throwable e ) {
                        dismissWaitingDialog();
                        showOneToast( s );

                    }
                } );
    }

    /**
     * 寻车
     */
    private void seekCar() {
        HttpApi.get().seekCar( userOrder.getCar_id() )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .compose( bindUntilEvent( ActivityEvent.DESTROY ) )
                .doOnSubscribe( ( Disposable dis ) -> {
                    showWaitingDialog( "请稍后", false );
                } )
                .doFinally( this::dismissWaitingDialog )
                .subscribe( new OkObserver<BaseBean>() {
                    @Override
                    public void onSuccess( BaseBean o ) {
                        // take(11) emits ticks 0 to 10, one second apart, so XunTime goes 10, 9,
                        // and so on down to 0. doFinally then resets it and calls closeSeekCar,
                        // which ends the signal about ten seconds after it started.
                        Observable.interval( 0, 1, TimeUnit.SECONDS )
                                .take( 11 )
                                .subscribeOn( Schedulers.io() )
                                .retry()
                                .observeOn( AndroidSchedulers.mainThread() )
                                .doFinally( () -> {
                                    Profile.XunTime = 0;
                                    closeSeekCar();
                                } )
                                .subscribe( aLong -> {
                                    LogPlus.e( String.valueOf( 10 - aLong ) );
                                    Profile.XunTime = ( int ) (10 - aLong);
                                } );
                        // This toast appears as soon as the seek request succeeds, before the
                        // first tick.
                        showOneToast( o.msg );
                    }

                    @Override
                    public void onFailure( String s, Throwable e ) {
                        showOneToast( s );

                    }
                } );
    }

    /**
     * 关闭寻车
     */
    private void closeSeekCar() {
        // retry() without a count resubscribes after every error until a request succeeds or the
        // screen is destroyed. Both results are ignored, so the user sees nothing.
        HttpApi.get().closeSeekCar( userOrder.getCar_id() )
                .subscribeOn( Schedulers.io() )
                .retry()
                .observeOn( AndroidSchedulers.mainThread() )
                .compose( bindUntilEvent( ActivityEvent.DESTROY ) )
                .subscribe( new OkObserver<BaseBean>() {
                    @Override
                    public void onSuccess( BaseBean bean ) {

                    }

                    @Override
                    public void onFailure( String s, Throwable e ) {

                    }
                } );
    }

    /**
     * 开门
     */
    private void openDoor() {
        TwoButtonDialog dialog = new TwoButtonDialog( this );
        // Statuses 6 and 8 get a plain confirmation. Any other status gets a prompt warning that
        // opening starts billing.
        dialog.setMessageText( userOrder.getStatus() == 6 || userOrder.getStatus() == 8 ? "是否开门" : "开门即开始计费,是否确定开门?" )
                .setCancelButton( "否" )
                .setSureButton( "是" )
                .setSureListener( sureDialog -> {

                        // judgeOpenImg must succeed before openDoor is sent. The confirm dialog
                        // stays open on failure, so the user can retry from it.
                        HttpApi.get()
                                .judgeOpenImg( userOrder.getOrder_id() )
                                .subscribeOn( Schedulers.io() )
                                .observeOn( AndroidSchedulers.mainThread() )
                                .compose( bindUntilEvent( ActivityEvent.DESTROY ) )
                                .doOnSubscribe( ( Disposable dis ) -> {
                                    showWaitingDialog( "请稍后", false );
                                } )
                                .subscribe( new OkObserver<BaseBean>() {
                                    @Override
                                    public void onSuccess( BaseBean bean ) {

                                        sureDialog.dismiss();
                                        // The judge request has no doFinally, so the waiting
                                        // dialog it opened is closed only by this request's
                                        // doFinally. retry(1) allows one extra attempt.
                                        HttpApi.get().openDoor( userOrder.getCar_id(), userOrder.getOrder_id() )
                                                .subscribeOn( Schedulers.io() )
                                                .observeOn( AndroidSchedulers.mainThread() )
                                                .retry( 1 )
                                                .compose( bindUntilEvent( ActivityEvent.DESTROY ) )
                                                .doOnSubscribe( ( Disposable dis ) -> {
                                                    showWaitingDialog( "请稍后", false );
                                                } )
                                                .doFinally( () -> dismissWaitingDialog() )
                                                .subscribe( new OkObserver<BaseBean>() {
                                                    @Override
                                                    public void onSuccess( BaseBean baseBean ) {

                                                        showOneToast( baseBean.msg );
                                                        // getUserOrder answers later, so status is set to 6
                                                        // locally right away. This lets closeDoor, openCar
                                                        // and outEnergize accept commands before the next
                                                        // poll confirms the change.
                                                        getUserOrder();
                                                        userOrder.setStatus( 6 );
                                                        // Billing has begun, so the reservation
                                                        // countdown no longer ends the screen.
                                                        if (disposable != null && !disposable.isDisposed()) {
                                                            disposable.dispose();
                                                        }
                                                        // The door is shown open and the lock released, and
                                                        // the trip panel replaces the cancel button, ahead
                                                        // of any poll.
                                                        mIvKaimen.setSelected( true );
                                                        mIvSuomen.setSelected( false );
                                                        mClInfo.setVisibility( View.VISIBLE );
                                                        mBtnCancel.setVisibility( View.GONE );
                                                    }

                                                    @Override
                                                    public void onFailure( String message, Throwable e ) {
                                                        showOneToast( message );

                                                    }
                                                } );
                                    }

                                    @Override
                                    public void onFailure( String s, Throwable e ) {
                                        dismissWaitingDialog();
                                        // Code -4 sends the user to TakeCarPictureActivity with
                                        // the remaining countdown and flag true, and this screen
                                        // stays open. Every other failure only shows the message.
                                        if (e instanceof ApiException) {
                                            if (((ApiException) e).getCode() == -4) {
                                                TakeCarPictureActivity.start( CarInfoActivity.this, haveTime, true, userOrder.getCar_plate_number(), userOrder.getOrder_id(), userOrder.getCar_id(), "1", "" );

                                            } else {
                                                showOneToast( s );
                                            }
                                        } else {
                                            showOneToast( s );
                                        }
                                    }
                                } );
                } );
        dialog.show();
    }


    /**
     * 锁门
     */
    private void closeDoor() {
        // Locking, starting and stopping all require status 6, set by a poll or by a successful
        // door opening. Otherwise they show a toast asking the user to open the door first.
        if (userOrder.getStatus() == 6) {
            TwoButtonDialog dialog = new TwoButtonDialog( this );
            dialog.setMessageText( "确定锁门" ).setCancelButton( "否" )
                    .setSureButton( "是" ).setSureListener( sureDialog -> {
                    dialog.dismiss();
                    HttpApi.get().closeDoor( userOrder.getCar_id() )
                            .subscribeOn( Schedulers.io() )
                            .observeOn( AndroidSchedulers.mainThread() )
                            .doOnSubscribe( ( Disposable dis ) -> {

                                showWaitingDialog( "请稍后", false );
                            } )
                            .doFinally( CarInfoActivity.this::dismissWaitingDialog )
                            .compose( bindUntilEvent( ActivityEvent.DESTROY ) )
                            .subscribe( new OkObserver<BaseBean>() {
                                @Override
                                public void onSuccess( BaseBean bean ) {
                                    // Only a successful response flips the icons. A failure leaves
                                    // the previous lock display unchanged.
                                    showOneToast( bean.msg );
                                    mIvSuomen.setSelected( true );
                                    mIvKaimen.setSelected( false );
                                }

                                @Override
                                public void onFailure( String s, Throwable e ) {
                                    showOneToast( s );
                                }
                            } );

            } );
            dialog.show();
        } else {
            showOneToast( "请开门后再重试" );
        }
    }


    /**
     * 熄火
     */
    private void outEnergize() {
        if (userOrder.getStatus() == 6) {
            // Sent without a confirmation dialog, unlike locking.
            HttpApi.get().outEnergize( userOrder.getCar_id() )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .doOnSubscribe( ( Disposable dis ) -> {

                        showWaitingDialog( "请稍后", false );
                    } )
                    .doFinally( CarInfoActivity.this::dismissWaitingDialog )
                    .compose( bindUntilEvent( ActivityEvent.DESTROY ) )
                    .subscribe( new OkObserver<BaseBean>() {
                        @Override
                        public void onSuccess( BaseBean o ) {
                            showOneToast( o.msg );
                            // Clearing the selection routes the next start-icon tap to openCar.
                            mIvStart.setSelected( false );
                            mTvStart.setText( "启动" );

                        }

                        @Override
                        public void onFailure( String s, Throwable e ) {
                            showOneToast( s );

                        }
                    } );

        } else {
            showOneToast( "请开门后再重试" );
        }
    }

    /**
     * 启动
     */
    private void openCar() {
        if (userOrder.getStatus() == 6) {
            // Sent without a confirmation dialog; the waiting dialog covers the screen until the
            // reply arrives.
            HttpApi.get().openCar( userOrder.getCar_id() )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .doOnSubscribe( ( Disposable dis ) -> {

                        showWaitingDialog( "请稍后", false );
                    } )
                    .doFinally( CarInfoActivity.this::dismissWaitingDialog )
                    .compose( bindUntilEvent( ActivityEvent.DESTROY ) )
                    .subscribe( new OkObserver<BaseBean>() {
                        @Override
                        public void onSuccess( BaseBean o ) {
                            showOneToast( o.msg );
                            mIvStart.setSelected( true );
                            mTvStart.setText( "熄火" );
                            // Starting the engine also ends the reservation countdown, as opening
                            // the door does, so the screen no longer closes when the countdown
                            // ends.
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }

                        }

                        @Override
                        public void onFailure( String s, Throwable e ) {
                            showOneToast( s );

                        }
                    } );
        } else {
            showOneToast( "请开门后再重试" );
        }

    }

    private void getCarLocation() {
        // Fetches the car's current position and opens LocationActivity with it; a failure only
        // shows the server's message.
        HttpApi.get().getCarLocation( userOrder.getCar_id() )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .compose( bindUntilEvent( ActivityEvent.DESTROY ) )
                .doOnSubscribe( ( Disposable dis ) -> {
                    showWaitingDialog( "请稍后", false );
                } )
                .doFinally( CarInfoActivity.this::dismissWaitingDialog )
                .subscribe( new OkObserver<CarLocationBean>() {
                    @Override
                    public void onSuccess( CarLocationBean carLocationBean ) {
                        // Only the result's latitude and longitude are used. They are paired with
                        // the stored user position in Profile.myLatLng and passed to
                        // LocationActivity.
                        LatLng latLng = new LatLng( carLocationBean.getData().getResult().getLatitude(), carLocationBean.getData().getResult().getLongitude() );
                        LocationActivity.start( CarInfoActivity.this, Profile.myLatLng, latLng );
                    }

                    @Override
                    public void onFailure( String s, Throwable e ) {
                        showOneToast( s );
                    }
                } );
    }

}
