// Stand-in for AppUpdate 3.5 (com.vector.update_app.UpdateAppBean): called members only.
package com.vector.update_app;

import java.io.Serializable;

/** What to download, where to, and through which HttpManager. */
public class UpdateAppBean implements Serializable {
    private String mApkFileUrl;
    private String mTargetPath;
    private HttpManager mHttpManager;

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        mApkFileUrl = apkFileUrl;
        return this;
    }

    public String getApkFileUrl() {
        return mApkFileUrl;
    }

    public void setTargetPath(String targetPath) {
        mTargetPath = targetPath;
    }

    public String getTargetPath() {
        return mTargetPath;
    }

    public void setHttpManager(HttpManager httpManager) {
        mHttpManager = httpManager;
    }

    public HttpManager getHttpManager() {
        return mHttpManager;
    }
}
