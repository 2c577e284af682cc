/*
 * Shows a dismissible image popup. `setUrl` loads a remote image with rounded corners into the
 * image view. Tapping the image reports to the caller's `ClickListener`, and tapping the close
 * icon dismisses the dialog.
 */
package com.xyz.shareauto.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.xyz.shareauto.R;

public class BannerDialog extends Dialog {
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    private ClickListener clickListener;

    public BannerDialog(@NonNull Context context,ClickListener clickListener) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_banner);
        // Must follow `setContentView` so the views can be found.
        ButterKnife.bind(this);
        // Only outside touches are blocked; the back key can still cancel the dialog.
        this.setCanceledOnTouchOutside(false);
        this.clickListener=clickListener;
    }

    public void setUrl(String url){
        // The corner radius is a dimension resource converted to whole pixels.
        RoundedCorners roundedCorners= new RoundedCorners(getContext().getResources().getDimensionPixelOffset(R.dimen.text_20));
        // `DiskCacheStrategy.ALL` stores both the downloaded source and the rounded result on
        // disk, so a repeat load of the same URL can skip the network.
        Glide.with(mIvImg).load(url).apply(RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.ALL)).into(mIvImg);
    }

    @OnClick({R.id.iv_img, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                // The image tap leaves the dialog open, and `clickListener` must not be null here.
                clickListener.click();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public interface ClickListener{
        void click();
    }
}
