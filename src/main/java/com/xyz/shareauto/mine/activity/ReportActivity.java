/*
 * Screen for filing a vehicle report with a plate number, a free-text comment, one reason type
 * chosen from a list, and at least one image. onCreate makes the title bar's right button call
 * addFeed, configures the image picker, builds the image grid and the reason list, and then
 * fetches the reason types. Images come back from the picker or preview screens through
 * onActivityResult, which replaces both selectImage and the grid adapter's data with the returned
 * list. addFeed compresses every image with Luban. When the count of compressed files equals the
 * grid's count, it sends plate, comment, reason id and files in one request.
 */
package com.xyz.shareauto.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.kennyc.view.MultiStateView;
import com.licheedev.myutils.LogPlus;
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
import com.xyz.shareauto.http.bean.FeedTypesBean;
import com.xyz.shareauto.mine.adapter.PicSelectAdapter;
import com.xyz.shareauto.mine.adapter.ReasonsAdapter;
import com.xyz.shareauto.mine.adapter.ReportImageAdapter;
import com.xyz.shareauto.utils.ImagePickerHelper;
import com.xyz.shareauto.utils.glide.GlideImageLoader;
import com.xyz.shareauto.widget.dialog.ActionSheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReportActivity extends BaseActivity {



    /**
     * Empty list used only as the grid adapter's starting data; later results are handed to
     * setNewData instead of being added here.
     */
    private List<? extends ImageItem> mData = new ArrayList<>();
    /**
     * Mirror of the current selection: it is passed to the picker as preselected items and checked
     * by addFeed for emptiness. It is cleared and refilled in place on every picker or preview
     * result.
     */
    private ArrayList<ImageItem> selectImage = new ArrayList<>();
    /**
     * Request code for the picker grid; onActivityResult accepts RESULT_CODE_ITEMS only when it
     * arrives with this code.
     */
    private int IMAGE_PICKER = 0;
    private PicSelectAdapter mPicSelectAdapter;
    private ReportImageAdapter mImageAdapter;
    private ReasonsAdapter reasonsAdapter;
    /**
     * 拍照
     */
    public static final int REQUEST_TAKE_PHOTO = 233;
    /**
     * 选择照片
     */
    public static final int REQUEST_GET_PIC = 234;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_car_no)
    EditText mEtCarNo;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.rv_reasons)
    RecyclerView mRvReasons;
    @BindView(R.id.rv_paper_content)
    RecyclerView mRvPaperContent;
    @BindView(R.id.state_view)
    MultiStateView mStateView;

    /**
     * Shared cap of 4 images, given to both the grid adapter and the picker's select limit.
     */
    private int maxSize = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(v -> {
            addFeed();
        });
        // initReasonsRecycle must run before getFeedTypes, because the fetch callback writes into
        // reasonsAdapter.
        initImagePicker();
        initImageRecycler();
        initReasonsRecycle();
        getFeedTypes();

    }

    /**
     * Stops with a toast if the plate is empty or no image is selected; the comment may be empty.
     * Otherwise it compresses the images, uploads them and closes the screen on success.
     */
    private void addFeed() {
        String carNo = mEtCarNo.getText().toString();
        if (TextUtils.isEmpty(carNo)) {
            showOneToast("请输入车牌号");
            return;
        }
        if (selectImage.isEmpty()) {
            showOneToast("请选择图片");
            return;
        }
        String memo = mEtComment.getText().toString();

        List<String> list = new ArrayList<>();
        // Paths come from the adapter's data rather than selectImage; after each result both hold
        // the same items.
        for (int i = 0; i < mPicSelectAdapter.getData().size(); i++) {
            list.add(mPicSelectAdapter.getData().get(i).path);
        }
        // Filled from the compression callbacks; its size is the counter that decides when to
        // upload.
        List<File> image = new ArrayList<>();

        showWaitingDialog("上传中...", false);

        Luban.with(ReportActivity.this)
                .load(list)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        LogPlus.e(file.getPath());
                        // With three images onSuccess runs three times, so image.size() goes 1, 2,
                        // 3 and only the third call matches the grid size of 3 and sends the
                        // request.
                        image.add(file);
                        // upload once every selected image has been compressed
                        if (image.size() == mPicSelectAdapter.getData().size()) {
                            HttpApi.get()
                                    .addFeed(carNo, memo, reasonsAdapter.getItem(reasonsAdapter.getSelectPosition()).getType_id(), image)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                    .doFinally(() -> dismissWaitingDialog())
                                    .subscribe(new OkObserver<BaseBean>() {
                                        @Override
                                        public void onSuccess(BaseBean baseBean) {
                                            showOneToast(baseBean.msg);
                                            // Closes the screen only on success; on failure the
                                            // form stays filled so the user can submit again.
                                            finish();
                                        }

                                        @Override
                                        public void onFailure(String msg, Throwable e) {
                                            showOneToast(msg);
                                        }
                                    });

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error ends the wait and shows a toast without sending
                        // anything.
                        dismissWaitingDialog();
                        showOneToast("上传失败");
                    }
                }).launch();

    }


    private void initImageRecycler() {
        // Four-column grid, a literal separate from maxSize.
        mRvPaperContent.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The adapter receives maxSize so it can cap the grid.
        mPicSelectAdapter =new PicSelectAdapter(this, maxSize);
        mRvPaperContent.setAdapter(mPicSelectAdapter);
        mPicSelectAdapter.setNewData(mData);
        mPicSelectAdapter.setClickListener(new PicSelectAdapter.ClickListener() {
            @Override
            public void add(int position) {
                // Opens the picker grid with the current selection preselected; the result comes
                // back under IMAGE_PICKER.
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                intent.putExtra("IMAGES",selectImage);
                startActivityForResult(intent, IMAGE_PICKER);
            }

            @Override
            public void preview(int position) {
                Intent intent = new Intent(getActivity(), ImagePreviewDelActivity.class);
                // Passes the grid's own list so the preview opens on the tapped position and can
                // delete items; the edited list comes back with RESULT_CODE_BACK.
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) mPicSelectAdapter.getData());
                intent.putExtra("selected_image_position", position);
                intent.putExtra("extra_from_items", true);
                // Request code 1003 pairs with result code RESULT_CODE_BACK in onActivityResult.
                startActivityForResult(intent, 1003);
            }
        });
    }

    private void initReasonsRecycle() {
        mRvReasons.setLayoutManager(new LinearLayoutManager(this));
        reasonsAdapter = new ReasonsAdapter();
        reasonsAdapter.setOnItemClickListener((view, holder, position) -> {
            // Single choice: storing the new position and redrawing the whole list moves the
            // highlight off the old row.
            reasonsAdapter.setSelectPosition(position);
            reasonsAdapter.notifyDataSetChanged();
        });
        mRvReasons.setAdapter(reasonsAdapter);
    }

    private void initImagePicker() {
        // Picker settings must be set before ImageGridActivity opens. Cropping is off, so the
        // crop-box sizes and output sizes below matter only if setCrop is turned on.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器

        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(true); //多选模式
        imagePicker.setCrop(false);        //不允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxSize);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on result code first and request code second; each matched branch swaps in
        // the returned list.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Clearing and refilling keeps the same selectImage object that the picker
                // receives as "IMAGES".
                selectImage.clear();
                selectImage.addAll(images);
                mPicSelectAdapter.setNewData(images);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == 1003) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                selectImage.clear();
                selectImage.addAll(images);
                mPicSelectAdapter.setNewData(images);
            }
        }
    }

    private void getFeedTypes() {
        // Loads the reason types. Success fills the list and shows the content state; failure
        // shows the error state, and this class sets no retry action for it.
        HttpApi.get()
                .feedTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new OkObserver<FeedTypesBean>() {
                    @Override
                    public void onSuccess(FeedTypesBean bean) {
                        reasonsAdapter.setNewData(bean.getData());
                        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }

    private void showSelectImageDialog() {
        // Two-entry sheet: index 0 starts the camera with REQUEST_TAKE_PHOTO, index 1 opens the
        // gallery with REQUEST_GET_PIC, and any other index does nothing.
        ActionSheetDialog.newBuilder(getActivity())
                .addItem(R.string.paizhao)
                .addItem(R.string.congxiangcexuanze)
                .setOnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Runs for both choices before the switch picks a request.
                        ImagePickerHelper.picture();

                        switch (which) {
                            case 0:
                                ImagePickerHelper.takePhoto(getActivity(), REQUEST_TAKE_PHOTO);
                                break;
                            case 1:
                                ImagePickerHelper.selectPicture(getActivity(), REQUEST_GET_PIC);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }
}
