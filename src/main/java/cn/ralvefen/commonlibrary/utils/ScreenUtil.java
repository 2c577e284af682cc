package cn.ralvefen.commonlibrary.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class ScreenUtil {

    private static Context sContext;

    /** Called once from the Application. */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Width of the whole screen in px, system bars included.
     */
    public static int getRealWidth() {
        WindowManager wm = (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return size.x;
    }
}
