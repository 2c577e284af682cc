// Stand-in for AppUpdate 3.5 (com.vector.update_app.service.DownloadService): the APK download, run in-process.
package com.vector.update_app.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;

import java.io.File;

/**
 * The library's bound Service is replaced by a plain in-process download (nothing hosts services
 * under Robolectric). It downloads through the bean's HttpManager into the target path under the
 * URL's file name (temp.apk when that is no .apk), relays the progress and installs the file with
 * an ACTION_VIEW intent when onFinish returns true and onInstallAppAndAppOnForeground does not
 * install it itself.
 */
public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        boolean onFinish(File file);

        void onError(String msg);

        boolean onInstallAppAndAppOnForeground(File file);
    }

    private DownloadService() {
    }

    public static void download(Context context, UpdateAppBean bean, DownloadCallback callback) {
        final Context app = context.getApplicationContext();
        String url = bean.getApkFileUrl();
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || !name.endsWith(".apk")) {
            name = "temp.apk";
        }
        bean.getHttpManager().download(url, bean.getTargetPath(), name, new HttpManager.FileCallback() {
            private long mMax = -1;

            @Override
            public void onBefore() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                if (callback != null) {
                    if (total != mMax) {
                        mMax = total;
                        callback.setMax(total);
                    }
                    callback.onProgress(progress, total);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onResponse(File file) {
                if (callback == null || (callback.onFinish(file) && !callback.onInstallAppAndAppOnForeground(file))) {
                    install(app, file);
                }
            }
        });
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
