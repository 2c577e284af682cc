package cn.ralvefen.commonlibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast sToast;

    /**
     * Shows the text in one reused Toast, so a new text replaces the one on screen instead of
     * queueing behind it.
     */
    public static void showOne(Context context, String text) {
        if (sToast == null) {
            sToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(text);
        }
        sToast.show();
    }
}
