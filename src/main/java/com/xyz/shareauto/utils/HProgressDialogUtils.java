package com.xyz.shareauto.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One horizontal progress dialog (0 to 100) for downloads.
 */
public class HProgressDialogUtils {
    private static ProgressDialog sHorizontalProgressDialog;

    /**
     * Replaces a dialog still showing. The dialog cannot be cancelled by the user; showSize adds
     * the "progress/100" count to the percentage.
     */
    public static void showHorizontalProgressDialog(Context context, String msg, boolean showSize) {
        cancel();
        sHorizontalProgressDialog = new ProgressDialog(context);
        sHorizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sHorizontalProgressDialog.setCancelable(false);
        sHorizontalProgressDialog.setCanceledOnTouchOutside(false);
        sHorizontalProgressDialog.setMessage(msg);
        sHorizontalProgressDialog.setMax(100);
        if (!showSize) {
            sHorizontalProgressDialog.setProgressNumberFormat(null);
        }
        sHorizontalProgressDialog.show();
    }

    /**
     * Ignored when no dialog is showing.
     */
    public static void setProgress(int progress) {
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.setProgress(progress);
        }
    }

    public static void cancel() {
        if (sHorizontalProgressDialog != null) {
            if (sHorizontalProgressDialog.isShowing()) {
                sHorizontalProgressDialog.dismiss();
            }
            sHorizontalProgressDialog = null;
        }
    }
}
