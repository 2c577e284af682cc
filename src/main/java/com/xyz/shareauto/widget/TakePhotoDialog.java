/*
 * A bottom-anchored dialog offering two choices, camera or gallery, plus cancel. The constructor
 * builds the layout and wires all three buttons. A caller registers an OnSelectListener,
 * optionally relabels the two choice buttons with setText, and then shows the dialog. Touches
 * outside the dialog do not dismiss it.
 */
package com.xyz.shareauto.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.xyz.shareauto.R;

/**
 * 拍照 ，从相册选择
 */

public class TakePhotoDialog extends Dialog {

    private OnSelectListener listener;
    private TextView mTvGallery;
    private TextView mTakephoto;

    public TakePhotoDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);

        setContentView(R.layout.dialog_takephoto);
        DialogUtil.adjustDialogLayout(this, false, false);

        DialogUtil.setGravity(this, Gravity.BOTTOM);

        setCanceledOnTouchOutside(false);

        mTakephoto = findViewById(R.id.tv_take_photo);
        mTvGallery = findViewById(R.id.tv_gallery);
        final TextView tvCancel = findViewById(R.id.tv_cancel);


        mTakephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, the tap does nothing and the dialog stays open, so
                // setOnSelectListener must be called before the dialog is shown.
                if (listener != null) {
                    listener.clickSelectTakePhoto();
                    // The dialog is dismissed after notifying, so the listener runs while it is
                    // still showing.
                    TakePhotoDialog.this.dismiss();
                }

            }
        });

        mTvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickSelectGallery();
                    TakePhotoDialog.this.dismiss();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses whether or not a listener is set, and it notifies no one.
                TakePhotoDialog.this.dismiss();
            }
        });
    }

    /**
     * Only relabels the buttons: the first text goes to the camera button and the second to the
     * gallery button, and the callbacks stay the same.
     */
    public void setText(String firstContent, String secondContent) {
        mTakephoto.setText(firstContent);
        mTvGallery.setText(secondContent);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void clickSelectTakePhoto();

        void clickSelectGallery();

    }
}
