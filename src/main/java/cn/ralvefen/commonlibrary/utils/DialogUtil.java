/*
 * Sets the size and on-screen placement of a dialog's window through its layout attributes.
 */
package cn.ralvefen.commonlibrary.utils;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtil {

    /**
     * Sizes the dialog's window: each flag chooses match_parent, otherwise wrap_content.
     */
    public static void adjustDialogLayout(Dialog dialog, boolean matchWidth, boolean matchHeight) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = matchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = matchHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Changes to the attributes object take effect only once written back with setAttributes.
        window.setAttributes(lp);
    }

    public static void setGravity(Dialog dialog, int gravity) {
        // The gravity places the whole window on screen, e.g. Gravity.BOTTOM puts it against the
        // bottom edge.
        dialog.getWindow().setGravity(gravity);
    }
}
