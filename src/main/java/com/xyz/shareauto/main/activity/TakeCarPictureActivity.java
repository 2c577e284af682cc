/*
 * Collects the car photos needed to pick up or return a shared car, uploads them, then reports
 * them to the server. Three required slots live in requiredImages and any extra photos in
 * selectImage. The grid adapter shows the required three first and the extras after them, and both
 * click handling and upload validation rely on that order. Tapping an item opens a preview or
 * offers camera or gallery, and onActivityResult writes the result back into the right list using
 * selectPosition. Upload compresses each path with Luban, uploads the files one after another,
 * then calls borrowCarImg in pickup mode or returnCar in return mode.
 */
package com.xyz.shareauto.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseActivity;
import com.xyz.shareauto.http.HttpApi;
import com.xyz.shareauto.http.bean.BaseBean;
import com.xyz.shareauto.http.bean.UploadBean;
import com.xyz.shareauto.main.adapter.TakeCarPictureAdapter;
import com.xyz.shareauto.utils.glide.GlideImageLoader;
import com.xyz.shareauto.widget.TakePhotoDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class TakeCarPictureActivity extends BaseActivity {

    @BindView(R.id.bt_uploadImg)
    Button mBtUploadImg;
    /**
     * Serves both as the ImagePicker selection limit and as the value handed to the adapter
     * constructor.
     */
    private int IMAGE_PICKER = 6;
    private ImagePicker mImagePicker;

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Holds one item per required shot; an ImageItem with an empty path marks a slot not yet
     * filled.
     */
    private ArrayList<ImageItem> requiredImages = new ArrayList<>();
    TakeCarPictureAdapter adapter;
    /**
     * Extra photos shown after the required three; adapter position p of 3 or more maps to index p
     * - 3 here.
     */
    ArrayList<ImageItem> selectImage = new ArrayList<>();
    /**
     * Request code for previewing a required slot, also used when a required slot is filled from
     * the gallery.
     */
    private int REQUEST_CODE_PREVIEW1 = 1001;
    /**
     * Request code for previewing extra photos, also used for gallery picks started from an extra
     * item.
     */
    private int REQUEST_CODE_PREVIEW = 1002;
    /**
     * Adapter position of the last tapped item, set before any preview, camera or gallery request
     * and read back in onActivityResult.
     */
    private int selectPosition;
    /**
     * Pickup countdown in seconds, compared against the tick count of the one-second interval.
     */
    private int mTime;
    private boolean mIsTake;
    private String mCarNum;

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_car_num)
    TextView mTvCarNum;
    private String mOrderId;
    private String mCarId;
    private String carType;
    @BindView(R.id.fl_time)
    FrameLayout mFlTime;
    private String mStationId;

    /**
     * @param time 时间
     */
    public static void start(Context context, int time, boolean isTake, String carNum, String orderId, String carId, String carType, String stationId) {
        // The extra keys must match those read in onCreate; a missing time reads as 0 and a
        // missing isTake as true.
        Intent intent = new Intent(context, TakeCarPictureActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("isTake", isTake);
        intent.putExtra("carNum", carNum);
        intent.putExtra("orderId", orderId);
        intent.putExtra("carId", carId);
        intent.putExtra("carType", carType);
        intent.putExtra("stationId", stationId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_car_picture;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        mTime = getIntent().getIntExtra("time", 0);
        mIsTake = getIntent().getBooleanExtra("isTake", true);
        mCarNum = getIntent().getStringExtra("carNum");
        mOrderId = getIntent().getStringExtra("orderId");
        mCarId = getIntent().getStringExtra("carId");
        carType = getIntent().getStringExtra("carType");
        mTvCarNum.setText("当前车辆：" + mCarNum);

        mStationId = getIntent().getStringExtra("stationId");

        if (mIsTake) {
            mTitleBar.setTitle("取车拍照");
            // interval emits 0 at once and then 1, 2, ... each second, so the label starts at the
            // full time; the subscription ends on DESTROY.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(count -> {
                        // With mTime 125 the first tick shows 02:05, the next 02:04, and so on.
                        mTvTime.setText("剩余取车时间:" + formatTime(mTime - count.intValue()));
                        // Reached on tick mTime, when the label reads 00:00; with mTime 0 this
                        // happens on the very first tick.
                        if (count == mTime) {
                            finishActivity();
                        }
                    });
        } else {
            mTitleBar.setTitle("还车拍照");
            // Return mode starts no timer, so the countdown frame is hidden.
            mFlTime.setVisibility(View.GONE);
        }

        // ImagePicker is a shared singleton, so it is configured here and its multi mode is set
        // again on every tap.
        initImagePicker();
        adapter = new TakeCarPictureAdapter(this, IMAGE_PICKER);
        mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        mRecycler.setAdapter(adapter);
        // Three empty placeholders make positions 0 to 2 the required slots before any photo is
        // chosen.
        for (int i = 0; i < 3; i++) {
            requiredImages.add(new ImageItem());
        }
        adapter.appendData(requiredImages);

        adapter.setOnItemClickListener((parent, view, position) -> {
            selectPosition = position;
            ArrayList<ImageItem> images = new ArrayList<>();
            int request_code = -1, takePhotoCode = -1;
            // Positions 0 to 2 are required slots: one image, single-pick mode and camera code
            // 1004.
            if (position < 3) {
                request_code = REQUEST_CODE_PREVIEW1;
                takePhotoCode = 1004;
                images.add(requiredImages.get(position));
                mImagePicker.setMultiMode(false);
                // 单张预览，列表中只有这一张
                position = 0;
            } else {
                // Rebases position into selectImage; tapping adapter item 4 previews selectImage
                // entry 1 with multi-pick enabled.
                position -= 3;
                request_code = REQUEST_CODE_PREVIEW;
                takePhotoCode = 1005;
                images.addAll(selectImage);
                mImagePicker.setMultiMode(true);
            }

            // Uses selectPosition because position was rebased above. A content item with a path
            // opens the preview; anything else, including an empty required placeholder, opens the
            // camera or gallery dialog.
            if (view.getItemViewType() == adapter.CONTENTVIEW && !TextUtils.isEmpty(adapter.getItem(selectPosition).path)) {   //查看大图
                Intent intent = new Intent(getActivity(), ImagePreviewDelActivity.class);
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
                intent.putExtra("selected_image_position", position);//选中当前图片的位置
                intent.putExtra("extra_from_items", true);//大图浏览
                startActivityForResult(intent, request_code); //如果是预览，回调刷新数据
            } else {
                // The listener captures these, so effectively final copies are needed because the
                // locals were reassigned above.
                final int finalTakePhotoCode = takePhotoCode;
                final int finalRequest_code = request_code;
                TakePhotoDialog takePhotoDialog = new TakePhotoDialog(TakeCarPictureActivity.this);
                takePhotoDialog.setOnSelectListener(new TakePhotoDialog.OnSelectListener() {
                    @Override
                    public void clickSelectTakePhoto() {
                        Intent intent = new Intent(TakeCarPictureActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        // Camera results return under 1004 or 1005, which onActivityResult treats
                        // as one photo for the tapped slot.
                        startActivityForResult(intent, finalTakePhotoCode);
                    }

                    @Override
                    public void clickSelectGallery() {
                        Intent intent = new Intent(TakeCarPictureActivity.this, ImageGridActivity.class);
                        intent.putExtra("IMAGES", selectImage);
                        // Gallery results return under the preview code, so a required slot takes
                        // the first image and a pick from an extra item replaces the whole extra
                        // list.
                        startActivityForResult(intent, finalRequest_code);
                    }
                });
                takePhotoDialog.show();
            }
        });

    }

    private String formatTime(int time) {
        // Splits seconds into minutes and seconds, zero-padding each below 10: 65 gives 01:05, 600
        // gives 10:00.
        int min = time / 60;
        int sec = time % 60;
        return (min < 10 ? "0" + min : String.valueOf(min)) + ":" + (sec < 10 ? "0" + sec : String.valueOf(sec));
    }

    private void initImagePicker() {
        mImagePicker = ImagePicker.getInstance();
        mImagePicker.setImageLoader(new GlideImageLoader());
        mImagePicker.setShowCamera(false);
        mImagePicker.setMultiMode(true);
        mImagePicker.setCrop(false);
        mImagePicker.setSaveRectangle(true);
        // Caps a multi-pick at IMAGE_PICKER, that is six images.
        mImagePicker.setSelectLimit(IMAGE_PICKER);
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);
        mImagePicker.setFocusWidth(800);
        mImagePicker.setFocusHeight(800);
        mImagePicker.setOutPutX(1000);
        mImagePicker.setOutPutY(1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        ArrayList<ImageItem> images = null;
        // Only RESULT_CODE_ITEMS and RESULT_CODE_BACK carry images. Any other result leaves images
        // null, so a preview return then resets the slot to empty.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {   //相机拍照返回
            if (data != null) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {    //从相册返回
            if (data != null) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            }
        }

        if (requestCode == REQUEST_CODE_PREVIEW1) {    //预览返回
            // Removing then inserting at the same index keeps the required list the same size; a
            // return without images puts back an empty placeholder.
            requiredImages.remove(selectPosition);
            if (images != null && !images.isEmpty()) {
                requiredImages.add(selectPosition, images.get(0));
            } else {
                requiredImages.add(selectPosition, new ImageItem());
            }
        } else if (requestCode == 1004 && images != null && !images.isEmpty()) { //相机拍照返回
            // This replaces the slot if it exists, otherwise inserts it. The index maps directly
            // into requiredImages.
            if (requiredImages.size() - 1 >= selectPosition)
                requiredImages.remove(selectPosition);
            requiredImages.add(selectPosition, images.get(0));
        } else if (requestCode == 1005 && images != null && !images.isEmpty()) {    //相册返回
            // Index selectPosition - 3 replaces an existing extra or, when it equals the list
            // size, appends: with two extras and selectPosition 5, nothing is removed and the
            // photo goes to index 2.
            if (selectImage.size() - 1 >= selectPosition - 3)
                selectImage.remove(selectPosition - 3);
            selectImage.add(selectPosition - 3, images.get(0));
        } else if (images != null) {
            // Everything else that carries images, including a multi-select gallery return,
            // replaces the extra images wholesale. A cancelled camera or gallery leaves them.
            selectImage.clear();
            selectImage.addAll(images);
        }
        // Rebuilds the adapter with required slots first and extras after, restoring the position
        // layout the click handler and upload check depend on.
        adapter.setNewData(requiredImages);
        adapter.appendData(selectImage);
    }

    @OnClick(R.id.bt_uploadImg)
    public void onClick() {
        List<String> localPaths = new ArrayList<>();
        // Every adapter item must have a path; the first empty one stops the upload with a toast
        // naming the missing left-front, right-front or rear shot for positions 0 to 2, or a
        // generic message otherwise.
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.isEmpty(adapter.getItem(i).path)) {
                switch (i) {
                    case 0:
                        showOneToast("请选择左前方45度图片");
                        break;
                    case 1:
                        showOneToast("请选择右前方45度图片");
                        break;
                    case 2:
                        showOneToast("请选择正后方图片");
                        break;
                    default:
                        showOneToast("图片信息有误");
                        break;
                }
                return;
            } else {
                // Paths are gathered in adapter order: the three required shots, then the extras.
                localPaths.add(adapter.getItem(i).path);
            }
        }

        showWaitingDialog("上传中", false);

        List<Observable<UploadBean>> observables = new ArrayList<>();
        List<String> serverPath = new ArrayList<>();

        // ignoreBy(100) tells Luban to leave files under 100 KB uncompressed; onSuccess is called
        // once for each compressed file.
        Luban.with(this)
                .load(localPaths)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Observable<UploadBean> observableUpload = HttpApi.get().rxUpload(file.getPath());
                        // Upload observables are queued in the order onSuccess calls arrive;
                        // uploading starts only when there is one for every local path.
                        observables.add(observableUpload);
                        if (observables.size() == localPaths.size()) {
                            // concat subscribes to the uploads one at a time, so serverPath grows
                            // in queue order, and an error stops the remaining uploads before
                            // doOnComplete can run.
                            Observable.concat(observables)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                    .doOnComplete(() -> {
                                        // Runs only after every upload succeeded, handing the
                                        // collected server paths to the pickup or return request;
                                        // the waiting dialog stays up until that request finishes.
                                        if (mIsTake)
                                            borrowCarImg(mOrderId, serverPath);
                                        else returnCar(serverPath);
                                    })
                                    .subscribe(new OkObserver<UploadBean>() {
                                        @Override
                                        public void onSuccess(UploadBean uploadBean) {
                                            serverPath.add(uploadBean.data.img);
                                        }

                                        @Override
                                        public void onFailure(String msg, Throwable t) {
                                            // No follow-up request runs after a failed upload, so
                                            // the dialog is closed here.
                                            dismissWaitingDialog();
                                            showOneToast(msg);

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure closes the waiting dialog and reports a generic
                        // upload failure.
                        dismissWaitingDialog();
                        showOneToast("上传失败");
                    }
                }).launch();
    }

    private void borrowCarImg(String orderId, List<String> serverPath) {
        // Sends the order id with the uploaded image paths; doFinally closes the waiting dialog
        // opened in onClick on success or failure, and success shows the server message and closes
        // this screen.
        HttpApi.get().borrowCarImg(orderId, serverPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(this::dismissWaitingDialog)
                .subscribe(new OkObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        showOneToast(baseBean.msg);
                        finish();
                    }

                    @Override
                    public void onFailure(String msg, Throwable t) {
                        showOneToast("上传失败");
                    }
                });
    }

    private void returnCar(List<String> serverPath) {
        // Joins the paths with commas and drops the trailing one: [a, b] becomes a,b.
        StringBuilder builder = new StringBuilder();
        for (String s : serverPath) {
            builder.append(s);
            builder.append(",");
        }
        builder.delete(builder.length() - 1, builder.length());
        // Sends car, order and station ids with the joined paths; on success this screen closes
        // and the order confirmation screen opens with car id, car type and order id.
        HttpApi.get().returnCar(mCarId, mOrderId, builder.toString(), mStationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(this::dismissWaitingDialog)
                .subscribe(new OkObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        finish();
                        ConfirmOrderActivity.start(TakeCarPictureActivity.this, mCarId, carType, mOrderId);
                    }

                    @Override
                    public void onFailure(String msg, Throwable t) {
                        showOneToast(msg);

                    }
                });
    }
}
