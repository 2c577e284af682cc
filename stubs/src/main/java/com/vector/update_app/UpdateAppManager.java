// Stand-in for AppUpdate 3.5 (com.vector.update_app.UpdateAppManager): called members only.
package com.vector.update_app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.vector.update_app.service.DownloadService;

public class UpdateAppManager {
    private UpdateAppManager() {
    }

    /** Downloads the bean's APK at once, without asking, and installs it when callback.onFinish says so. */
    public static void download(Context context, @NonNull UpdateAppBean updateApp, @Nullable DownloadService.DownloadCallback callback) {
        DownloadService.download(context, updateApp, callback);
    }
}
