/*
 * Runs the main screen: a four-tab bottom bar over fragments that share one container, plus
 * network calls started on creation and on resume. onCreate builds or recovers the fragments,
 * wires the tabs, then fetches the start-page images and the banner. The banner's dismissal or
 * failure, and every onResume, run getUserOrder, which prompts about an open order. Tabs 1 and 2
 * never switch pages: tab 1 asks for the camera and opens a scan screen whose result returns
 * through onActivityResult into lease dialogs, and tab 2 fetches a service number to dial. Each
 * request is bound to the DESTROY event, so its callbacks stop once the activity is destroyed.
 */
package com.xyz.shareauto.common;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.EmptySignature;
import com.google.gson.Gson;
import com.licheedev.myutils.LogPlus;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.base.BaseFragment;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.BannerBean;
import com.xyz.shareauto.http.bean.ServicePhoneBean;
import com.xyz.shareauto.http.bean.StartPageBean;
import com.xyz.shareauto.http.bean.UserOrderBean;
import com.xyz.shareauto.main.activity.CarInfoActivity;
import com.xyz.shareauto.main.activity.ConfirmOrderActivity;
import com.xyz.shareauto.main.activity.ImmediateUseCarActivity;
import com.xyz.shareauto.main.activity.UseCarActivity;
import com.xyz.shareauto.utils.DataCacheKey;
import com.xyz.shareauto.utils.RetryWithDelay;
import com.xyz.shareauto.widget.dialog.BannerDialog;
import com.xyz.shareauto.widget.dialog.LeaseDialog;
import com.xyz.shareauto.widget.dialog.LeaseInfoDialog;
import com.xyz.shareauto.widget.dialog.OneButtonDialog;
import com.xyz.shareauto.widget.dialog.TwoButtonDialog;
import com.xyz.shareauto.widget.view.BottomBar;
import com.xyz.shareauto.widget.view.IconTextBottomBarTab;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 主页的Activity
 */

public class MainActivity extends BaseActivity {
    private HomeFragment mHomeFragment;
    private UseCarFragment mUseCarFragment;
    private MineFragment mMineFragment;
    @BindView(R.id.bottomBar)
    public BottomBar mBottomBar;

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    /**
     * Indexed by tab position, so its order must match the tabs added in initBottomBar; tab
     * selection only ever passes entries 0 and 3 as the fragment to show.
     */
    private BaseFragment[] mFragments;
    /**
     * The last tab whose fragment was shown, starting at 0; tabs 1 and 2 set the bar back to it so
     * the highlight stays on the visible page.
     */
    private int oldPosition;
    private RxPermissions rxPermissions;
    /**
     * Null until a banner is shown; getUserOrder checks it to hold back its order prompt while the
     * banner is on screen.
     */
    private BannerDialog bannerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxPermissions = new RxPermissions(this);
        // A HomeFragment found here means the activity was recreated with its fragments restored,
        // so the fragments are looked up rather than created and loaded a second time.
        mHomeFragment = findFragment(HomeFragment.class);
        if (mHomeFragment == null) {
            mHomeFragment = HomeFragment.newInstance();
            mUseCarFragment = UseCarFragment.newInstance();
            mMineFragment = MineFragment.newInstance();

            // The third slot is a fresh UseCarFragment in both branches; position 2 never reaches
            // showHideFragment, so that slot is never shown by a tab.
            mFragments = new BaseFragment[]{
                    mHomeFragment,
                    mUseCarFragment,
                    UseCarFragment.newInstance(),
                    mMineFragment
            };

            // Loads all four fragments into fl_container, with index 0 as the one shown first.
            loadMultipleRootFragment(R.id.fl_container, 0, mFragments);
        } else {
            mUseCarFragment = findFragment(UseCarFragment.class);
            mMineFragment = findFragment(MineFragment.class);

            mFragments = new BaseFragment[]{
                    mHomeFragment,
                    mUseCarFragment,
                    UseCarFragment.newInstance(),
                    mMineFragment
            };
        }
        initBottomBar();

        // Selects the first tab so the bar matches the fragment shown at start.
        mBottomBar.setCurrentItem(0);
        // The two requests run independently; the banner's outcome later triggers getUserOrder, as
        // onResume also does.
        getStartPage();
        getBanner();
    }

    /**
     * 获取启动页图片
     */
    private void getStartPage() {
        // After every error the retry resubscribes five seconds later, with no limit, until a
        // success or until the activity is destroyed.
        HttpApi.get()
                .getStartPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(observable -> observable.delay(5, TimeUnit.SECONDS))//重试
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<StartPageBean>() {

                    @Override
                    public void onSuccess(StartPageBean startPageBean) {
                        // The whole response is stored as JSON under the preference key
                        // startpagebean.
                        Gson gson = new Gson();
                        PrefUtil.getDefault()
                                .saveString("startpagebean", gson.toJson(startPageBean));

                        // Each image URL is checked against Glide's disk cache, and only the URLs
                        // missing from it are downloaded, so images already cached are not fetched
                        // again.
                        Observable.create(new ObservableOnSubscribe<String>() {

                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                // Runs on the io scheduler because getCacheFile opens cache files
                                // on disk.
                                for (String url : startPageBean.data) {

                                    // submit starts a download at the image's original size; the
                                    // returned future is not read, so the loop does not wait for
                                    // the download to finish.
                                    if (getCacheFile(MainActivity.this, url) == null) {
                                        //缓存图片
                                        Glide.with(MainActivity.this)
                                                .asFile()
                                                .load(url)
                                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                    }
                                }

                                // Emits once, after the downloads have been started, and never
                                // completes; the observer below only logs the message.
                                emitter.onNext("下载成功");

                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .retryWhen(observable -> observable.delay(5,
                                        TimeUnit.SECONDS))//重试
                                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribe(new Observer<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(String s) {

                                        LogPlus.e(s);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {

                    }
                });

    }

    /**
     * Builds a cache key from the URL and an empty signature, hashes it with Glide's
     * SafeKeyGenerator, and looks that key up in Glide's default disk cache directory. Returns the
     * cached file, or null when there is no entry or when the lookup fails. Example: a URL that
     * was never loaded has no entry, so the method returns null and getStartPage downloads the
     * image.
     */
    public static File getCacheFile(Context context, String url) {
        GlideUrl glideUrl = new GlideUrl(url);
        DataCacheKey dataCacheKey = new DataCacheKey(glideUrl, EmptySignature.obtain());
        SafeKeyGenerator safeKeyGenerator = new SafeKeyGenerator();
        String safeKey = safeKeyGenerator.getSafeKey(dataCacheKey);

        try {
            //拿到DiskLruCache
            DiskLruCache diskLruCache = DiskLruCache.open(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR), 1, 1, 100 * 1000 * 1000);

            DiskLruCache.Value value = diskLruCache.get(safeKey);
            diskLruCache.close();
            // get returns null for a missing key, so the method falls through to return null.
            if (value != null) {
                return value.getFile(0);
            }
        } catch (IOException e) {
            // An I/O error is only logged; the caller then gets null and treats the image as not
            // cached.
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 获取轮播页
     */
    private void getBanner() {
        // On error, the request is retried as RetryWithDelay(5, 5, true) directs.
        HttpApi.get()
                .getBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(5, 5, true))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<BannerBean>() {

                    @Override
                    public void onSuccess(BannerBean bannerBean) {
                        // The dialog is built only when show is not 1; when show equals 1 nothing
                        // more happens here, and only onResume checks the order.
                        if (bannerBean.data.show != 1) {
                            bannerDialog = new BannerDialog(MainActivity.this,
                                    new BannerDialog.ClickListener() {
                                        @Override
                                        public void click() {
                                            // An empty or missing link makes a click on the banner
                                            // do nothing.
                                            if (!TextUtils.isEmpty(bannerBean.data.url)) {
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse(bannerBean.data.url));
                                                startActivity(intent);
                                            }
                                        }
                                    });
                            // The order prompt waits for this dismissal because getUserOrder
                            // returns early while this dialog is showing.
                            bannerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getUserOrder();
                                }
                            });
                            bannerDialog.setUrl(bannerBean.data.imga);
                            bannerDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        // With no banner, the order check runs at once.
                        getUserOrder();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so coming back from
        // another screen checks again for an unfinished order.
        getUserOrder();
    }

    /**
     * 获取用户订单
     */
    private void getUserOrder() {
        // Unlike the other requests, this one has no retry; a failure only shows its message as a
        // toast.
        HttpApi.get()
                .userOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<UserOrderBean>() {

                    @Override
                    public void onSuccess(UserOrderBean bean) {
                        // Skips the prompt while the banner is up; the banner's dismiss listener
                        // calls this method again.
                        if (bannerDialog != null && bannerDialog.isShowing()) {
                            return;
                        }
                        // Status -2 shows nothing, and every other status shows the prompt.
                        // Example: status 6 gets the running-order title, and its confirm button
                        // opens CarInfoActivity; status 3 gets the unpaid title and opens
                        // ConfirmOrderActivity with the car id, seat type and order id.
                        if (bean.getData().getStatus() != -2) {
                            String title = "您有未支付的订单";
                            if (bean.getData().getStatus() == 1 || bean.getData().getStatus() == 6) {
                                title = "您有运行中的订单";
                            }
                            TwoButtonDialog dialog = new TwoButtonDialog(MainActivity.this)
                                    .setTitleText(title)
                                    .setMessageText("有使用的订单，需先完成，\n才能继续用车。")
                                    .setCancelButton("取消")
                                    .setSureButton("确定")
                                    .setSureListener(new TwoButtonDialog.Listener() {
                                        @Override
                                        public void onClickButton(TwoButtonDialog confirmDialog) {
                                            confirmDialog.dismiss();
                                            if (bean.getData().getStatus() == 1 || bean.getData().getStatus() == 6) {
                                                CarInfoActivity.start(MainActivity.this);
                                            } else {
                                                ConfirmOrderActivity.start(MainActivity.this, bean.getData().getCar_id(), bean.getData().getCar_seats_type(), bean.getData().getOrder_id());
                                            }

                                        }
                                    });
                            // Tapping outside the prompt does not close it.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showOneToast(msg);
                    }
                });

    }

    /**
     * The tabs are added as positions 0 to 3, matching the slots of mFragments.
     */
    private void initBottomBar() {
        mBottomBar.addItem(new IconTextBottomBarTab(this, R.drawable.selector_tab_shouye, R.string.shouye))
                .addItem(new IconTextBottomBarTab(this, R.drawable.ic_scan, R.string.saomaoyongche))
                .addItem(new IconTextBottomBarTab(this, R.drawable.ic_yc, R.string.songcheshangmen))
                .addItem(new IconTextBottomBarTab(this, R.drawable.selector_tab_geren, R.string.gerenzhongxin));


        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prevPosition) {
                // The bar is set back to oldPosition first, so the scan tab never stays
                // highlighted.
                if (position == 1) {//扫码用车
                    mBottomBar.setCurrentItem(oldPosition);
                    // A grant opens the scan screen with request code 1001, handled in
                    // onActivityResult. A denial with shouldShowRequestPermissionRationale false,
                    // as after the user chose not to be asked again, leads to the settings prompt.
                    // A plain denial does nothing.
                    rxPermissions.requestEachCombined(Manifest.permission.CAMERA).subscribe(permission -> {
                        if (permission.granted) {
                            startActivityForResult(ImmediateUseCarActivity.class, 1001);
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            openAppDetails();
                        }
                    });
                } else if (position == 2) {//送车上门
                    mBottomBar.setCurrentItem(oldPosition);
                    getServer();

                } else {
                    // Only page tabs update oldPosition, and they do it before swapping the
                    // visible fragment.
                    oldPosition = position;
                    showHideFragment(mFragments[position], mFragments[prevPosition]);
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }


    /**
     * Fetches the service numbers again on each tap of tab 2. The waiting dialog opens on
     * subscribe, and doFinally closes it whether the call succeeds, fails or is disposed.
     */
    private void getServer() {
        HttpApi.get()
                .servicePhone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(disposable -> showWaitingDialog("请稍后", false))
                .doFinally(this::dismissWaitingDialog)
                .subscribe(new OkObserver<ServicePhoneBean>() {

                    @Override
                    public void onSuccess(ServicePhoneBean bean) {
                        // Only the first number in the list is shown and dialed.
                        if (bean.getData().isEmpty()) {
                            showOneToast("无客服电话");
                        } else {
                            OneButtonDialog dialog = new OneButtonDialog(MainActivity.this);
                            dialog.setListener(new OneButtonDialog.Listener() {
                                @Override
                                public void onClickButton(OneButtonDialog clickedDialog) {
                                    // ACTION_DIAL opens the dialer with the number filled in; it
                                    // does not place the call itself.
                                    Intent intent = new Intent(Intent.ACTION_DIAL,
                                            Uri.parse("tel:" + bean.getData().get(0)));
                                    startActivity(intent);
                                    clickedDialog.dismiss();
                                }
                            });
                            dialog.setMessageText("请拨打客户电话用车\n" + bean.getData().get(0));
                            dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showOneToast(msg);
                    }
                });
    }

    /**
     * Sends the user to this app's system settings page so the camera permission can be granted by
     * hand. The NO_HISTORY and EXCLUDE_FROM_RECENTS flags keep that page out of the back stack and
     * out of the recent-apps list.
     */
    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("请到 “应用信息 -> 权限” 中授予权限！");
        builder.setPositiveButton("去手动授权", (dialogInterface, i) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        });
        // A null listener means the cancel button only closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with returned data goes on; a cancelled scan leaves nothing to
        // do.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            // getStringExtra gives null for an extra that was not set, and that value is passed on
            // unchanged.
            String cardId = data.getStringExtra("cardId");
            String type = data.getStringExtra("type");
            //租赁方式
            new LeaseDialog(this, leaseType -> {
                // Lease type 1 needs extra details from LeaseInfoDialog before UseCarActivity
                // starts; any other type starts it at once, with no lease info.
                if (leaseType.equals("1")) {
                    new LeaseInfoDialog(this, leaseInfo -> {
                        UseCarActivity.start(this, cardId, type, leaseType, leaseInfo);
                    }).show();
                } else {
                    UseCarActivity.start(this, cardId, type, leaseType);
                }
            }).show();

        }
    }

    @Override
    protected int getLayoutId() {
        // This layout provides the bottomBar and fl_container views bound above.
        return R.layout.activity_main;
    }
}
