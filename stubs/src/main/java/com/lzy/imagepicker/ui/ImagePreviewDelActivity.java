// Stand-in for ImagePicker 0.6.x (com.lzy.imagepicker.ui): called members only.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;

import java.io.Serializable;

/**
 * The large preview where images can be deleted. The stand-in deletes none: it goes back at once
 * with RESULT_CODE_BACK and the images it was given under EXTRA_IMAGE_ITEMS.
 */
public class ImagePreviewDelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable items = getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        setResult(ImagePicker.RESULT_CODE_BACK, new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, items));
        finish();
    }
}
