// Stand-in for ImagePicker 0.6.x (com.lzy.imagepicker.ui): called members only.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * The gallery grid ("TAKE" opens the camera at once). Gallery and camera are the device's, so
 * this screen adds no image: it confirms the selection it was given under "IMAGES" (cut to the
 * picker's limit, one in single mode) with RESULT_CODE_ITEMS, or cancels when there is none.
 * Tests hand a picked image back to the caller through Robolectric.
 */
public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    public static final String EXTRAS_IMAGES = "IMAGES";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<ImageItem> given = (ArrayList<ImageItem>) getIntent().getSerializableExtra(EXTRAS_IMAGES);
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false) || given == null || given.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ImagePicker picker = ImagePicker.getInstance();
            int limit = picker.isMultiMode() ? picker.getSelectLimit() : 1;
            ArrayList<ImageItem> selected = new ArrayList<>(given.subList(0, Math.min(limit, given.size())));
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, selected));
        }
        finish();
    }
}
