/*
 * Sets up the shared ImagePicker singleton for avatar or post images, opens its grid screen for a
 * result, and reads the picked items back from the result Intent. The settings live on the
 * singleton, so avatar() or picture() must run before selectPicture() or takePhoto(). Whichever
 * ran last controls the next launch. picture() changes only camera, crop and multi-mode, so focus
 * size, output size, limit and style left by avatar() stay in force.
 */
package com.xyz.shareauto.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.ralvefen.commonlibrary.utils.ScreenUtil;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerHelper {

    //头像数据配置
    public static void avatar() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setShowCamera(false);//不显示照相机
        imagePicker.setCrop(true);//裁剪图片
        // The crop box is a square 80% of the real screen width; on a 1080-pixel-wide screen that
        // is 864 by 864.
        int focus = (int) (ScreenUtil.getRealWidth() * 0.8f);
        imagePicker.setFocusWidth(focus);//裁剪框宽***********************************
        imagePicker.setFocusHeight(focus);//裁剪框高******************************************************************
        imagePicker.setOutPutX(800);//保存宽度**********************************************************************
        imagePicker.setOutPutY(800);//保存高度************************************************************************
        imagePicker.setSelectLimit(9);//选中最大数************************************************************************
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框类型************************************************************
        /*
        * RECTANGLE(0), 长方形
        CIRCLE(1);圆形
        * */
        imagePicker.setMultiMode(false);
    }

    //发布图片数据配置
    public static void picture() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setShowCamera(true);//显示照相
        imagePicker.setCrop(false);//不裁剪图片
        imagePicker.setMultiMode(false);
    }

    public static void selectPicture(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void takePhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImageGridActivity.class);
        // Differs from selectPicture() only by the boolean "TAKE" extra passed to the grid screen.
        intent.putExtra("TAKE", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns the first picked item, or null when the intent is null, has no list, has an empty
     * list, or reading it throws.
     */
    @Nullable
    public static ImageItem getSingle(Intent intent) {
        if (intent != null) {
            try {
                // A failure, such as a ClassCastException when the extra is not an ArrayList, is
                // swallowed and the method falls through to null.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    return images.get(0);
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Never returns null: a null intent, a missing or empty list, or a failed read all give a new
     * empty list.
     */
    @NonNull
    public static List<ImageItem> getMulti(Intent intent) {
        if (intent != null) {
            try {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    return images;
                }
            } catch (Exception e) {
            }
        }
        return new ArrayList<>();
    }
}
