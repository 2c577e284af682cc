/*
 * Runs a two-step verification screen. Step one needs gallery images in slots 0 and 1, step two
 * needs camera photos in slots 2 and 3, and submitting compresses and uploads all four before
 * posting their server paths. imagePaths is a four-slot list that onActivityResult fills through
 * adImg, and onClick checks slots 0 and 1 while state is 0, then slots 2 and 3. commit starts a
 * recursive yaSuo chain that compresses the slots in order, then concatenates four uploads into
 * serverPath and calls identity once all four are present. The from_login extra decides whether
 * the right title text shows and whether leaving opens MainActivity.
 */
package com.xyz.shareauto.mine.activity.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.common.MainActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.BaseBean;
import com.xyz.shareauto.http.bean.UploadBean;
import com.xyz.shareauto.utils.ImagePickerHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AuthenticationActivity extends BaseActivity {

    /**
     * Request codes route picker results to slots in onActivityResult: 777 goes to slot 0 and 888
     * to slot 1, while 555 (driving licence) goes to slot 2 and 666 (ID card) to slot 3.
     */
    private static final int REQUEST_IMG_ONE = 777;
    private static final int REQUEST_IMG_TWO = 888;
    private static final int REQUEST_ID_CARD = 666;
    private static final int REQUEST_DRIVING_LICENCE = 555;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.btn_commit)
    TextView mBtnCommit;
    @BindView(R.id.iv_img1)
    ImageView mIvImg1;
    @BindView(R.id.iv_img2)
    ImageView mIvImg2;
    @BindView(R.id.tv_id1)
    TextView mTvId1;
    @BindView(R.id.tv_id2)
    TextView mTvId2;
    @BindView(R.id.iv_driving_license)
    ImageView mIvDrivingLicense;
    @BindView(R.id.tv_driving_license)
    TextView mTvDrivingLicense;
    @BindView(R.id.iv_id_card)
    ImageView mIvIdCard;
    @BindView(R.id.tv_id_card)
    TextView mTvIdCard;
    @BindView(R.id.ll_one)
    LinearLayout mLlOne;
    @BindView(R.id.ll_two)
    LinearLayout mLlTwo;
    boolean mFromLogin;
    /**
     * Pre-filled in onCreate with four empty strings, so get(0) to get(3) stay in range and an
     * empty string marks an unfilled slot.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Compressed file paths in slot order; its size tells yaSuo which slot to compress next.
     */
    List<String> newPath = new ArrayList<>();
    /**
     * Server paths appended in upload order by the concat subscriber; identity runs only when it
     * holds exactly four.
     */
    List<String> serverPath = new ArrayList<>();


    public static Intent newIntent(Activity activity, boolean fromLoign) {

        // resolveIntent reads the flag back under the same from_login key, defaulting to false
        // when it is absent.
        Intent intent = new Intent(activity, AuthenticationActivity.class);
        intent.putExtra("from_login", fromLoign);
        return intent;
    }

    private void resolveIntent() {
        mFromLogin=getIntent().getBooleanExtra("from_login",false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }
    /**
     * 0 on the first step and 1 once that step's check passes. Nothing here decrements it, so
     * every later button click runs the second-step check.
     */
    private int state;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because the visibility set on the next line and both title listeners
        // read mFromLogin.
        resolveIntent();
        mTitleBar.rightText.setVisibility(mFromLogin?View.VISIBLE:View.GONE);
        mTitleBar.setLeftOnClickListener(view -> {
            // Coming from login, going back opens MainActivity before finishing; otherwise it only
            // finishes.
            if (mFromLogin)startActivity(MainActivity.class);
            finish();
        });
        for (int i = 0; i < 4; i++) {
            imagePaths.add("");
        }
        mTitleBar.rightText.setOnClickListener(view -> {
            startActivity(MainActivity.class);
            finish();
        });
        ImagePickerHelper.picture();
    }

    @OnClick({R.id.iv_img1, R.id.iv_img2, R.id.iv_id_card, R.id.iv_driving_license, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img1:
                ImagePickerHelper.selectPicture(getActivity(), REQUEST_IMG_ONE);
                break;
            case R.id.iv_img2:
                ImagePickerHelper.selectPicture(getActivity(), REQUEST_IMG_TWO);
                break;
            case R.id.iv_id_card:
                ImagePickerHelper.takePhoto(getActivity(), REQUEST_ID_CARD);
                break;
            case R.id.iv_driving_license:
                ImagePickerHelper.takePhoto(getActivity(), REQUEST_DRIVING_LICENCE);
                break;
            case R.id.btn_commit:
                // A passing first step only swaps the panels and relabels the button; nothing is
                // uploaded until the second step passes.
                if (state == 0) {
                    if (TextUtils.isEmpty(imagePaths.get(0)) || TextUtils.isEmpty(imagePaths.get(1))) {
                        showOneToast("请选择身份证正反照");
                        return;
                    } else {
                        state++;
                        mBtnCommit.setText("提交");
                        mLlOne.setVisibility(View.GONE);
                        mLlTwo.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (TextUtils.isEmpty(imagePaths.get(2)) || TextUtils.isEmpty(imagePaths.get(3))) {
                        showOneToast("请选择驾驶证照片");
                    } else {
                        commit();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Each case acts only when getSingle yields a non-null item;
        // otherwise the slot and its preview stay as they were.
        switch (requestCode) {
            case REQUEST_IMG_ONE:
                ImageItem singleOne = ImagePickerHelper.getSingle(data);
                if (singleOne != null) {
                    adImg(0, singleOne.path);
                    loadImage(imagePaths.get(0), mIvImg1);
                    mTvId1.setVisibility(View.GONE);
                }
                break;
            case REQUEST_IMG_TWO:
                ImageItem singleTwo = ImagePickerHelper.getSingle(data);
                if (singleTwo != null) {
                    adImg(1, singleTwo.path);
                    loadImage(imagePaths.get(1), mIvImg2);
                    mTvId2.setVisibility(View.GONE);
                }
                break;
            case REQUEST_ID_CARD:
                ImageItem singleThree = ImagePickerHelper.getSingle(data);
                if (singleThree != null) {
                    adImg(3, singleThree.path);
                    loadImage(imagePaths.get(3), mIvIdCard);
                    mTvIdCard.setVisibility(View.GONE);
                }
                break;
            case REQUEST_DRIVING_LICENCE:
                ImageItem singleFour = ImagePickerHelper.getSingle(data);
                if (singleFour != null) {
                    adImg(2, singleFour.path);
                    loadImage(imagePaths.get(2), mIvDrivingLicense);
                    mTvDrivingLicense.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void adImg(int i, String path) {
        // Replaces the entry at index i. With the four pre-filled slots the first branch is the
        // one taken: for example, i = 2 removes the old slot-2 value and inserts path at index 2,
        // so the size stays 4. The else branch would pad a shorter list with i empty strings
        // before inserting.
        if (imagePaths.size() >= i + 1) {
            imagePaths.remove(i);
        } else {
            for (int j = 0; j < i; j++) {
                imagePaths.add("");
            }
        }
        imagePaths.add(i, path);
    }

    private void loadImage(String path, ImageView imageView) {
        Glide.with(this).asBitmap().load(path).into(imageView);
    }


    private void commit() {
        // The dialog stays up through compression and uploads. It is dismissed on each failure
        // path or by identity's doFinally. Clearing both lists lets a retry after a failure
        // restart from slot 0.
        showWaitingDialog("上传中",false);

        newPath.clear();
        serverPath.clear();
        yaSuo(imagePaths.get(0));
    }
    // 依次压缩四张图片，全部完成后上传
    final void yaSuo(String path) {
        // ignoreBy(100) sets a 100 KB threshold below which Luban does not compress the file.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }
                    @Override
                    public void onSuccess(File file) {
                        // Each success adds one path, so newPath.size() is the next slot. After
                        // slot 0 the size is 1 and slot 1 is compressed; the fourth success makes
                        // it 4, and the uploads begin.
                        newPath.add(file.getPath());
                        if (newPath.size() < 4) {
                            yaSuo(imagePaths.get(newPath.size()));
                        } else {
                            // concat subscribes to the four uploads one after another in slot
                            // order, so serverPath receives the server paths in the same order
                            // they are passed to identity.
                            Observable.concat(
                                    HttpApi.get().rxUpload(newPath.get(0)),
                                    HttpApi.get().rxUpload(newPath.get(1)),
                                    HttpApi.get().rxUpload(newPath.get(2)),
                                    HttpApi.get().rxUpload(newPath.get(3)))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(AuthenticationActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                                    .doOnComplete(() -> {
                                        // Runs only after the concatenated stream completes.
                                        // identity is called only when one server path was
                                        // collected per upload; otherwise the dialog closes and a
                                        // failure toast is shown.
                                        if (serverPath.size() == 4) {

                                            HttpApi.get().identity(serverPath.get(0),
                                                    serverPath.get(1),
                                                    serverPath.get(2),
                                                    serverPath.get(3)
                                            ).subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(AuthenticationActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                                                    .doFinally(() -> dismissWaitingDialog())
                                                    .subscribe(new OkObserver<BaseBean>() {
                                                        @Override
                                                        public void onSuccess(BaseBean baseBean) {
                                                            // The next screen receives the same mFromLogin flag,
                                                            // and this screen finishes.
                                                            startActivity(AuthenticationFinishActivity.newIntent(getActivity(),mFromLogin));
                                                            finish();
                                                        }

                                                        @Override
                                                        public void onFailure(String msg, Throwable tr) {
                                                            showOneToast(msg);
                                                        }
                                                    });
                                        } else {
                                            dismissWaitingDialog();
                                            showOneToast("上传失败");
                                        }
                                    })
                                    .subscribe(new OkObserver<UploadBean>() {
                                        @Override
                                        public void onSuccess(UploadBean uploadBean) {
                                            serverPath.add(uploadBean.data.img);
                                        }

                                        @Override
                                        public void onFailure(String msg, Throwable tr) {
                                            // An error ends the concatenated stream before
                                            // doOnComplete, so the remaining uploads and the
                                            // identity call do not run.
                                            dismissWaitingDialog();
                                            showOneToast("上传失败");
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure stops the chain at the current slot. newPath keeps
                        // the already compressed paths until the next commit clears it.
                        dismissWaitingDialog();
                        showOneToast("上传失败");
                    }
                }).launch();
    }


}
