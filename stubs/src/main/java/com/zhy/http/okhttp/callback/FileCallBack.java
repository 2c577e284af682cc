// Stand-in for okhttputils, WVector fork (com.zhy.http.okhttp.callback.FileCallBack): the body saved to a file.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Writes the body to destFileDir/destFileName, reporting inProgress on the main thread. */
public abstract class FileCallBack extends Callback<File> {
    private final String mDestFileDir;
    private final String mDestFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        mDestFileDir = destFileDir;
        mDestFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(mDestFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, mDestFileName);
        ResponseBody body = response.body();
        final long total = body.contentLength();
        Executor main = OkHttpUtils.getInstance().getDelivery();
        long sum = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
                sum += length;
                // With no Content-Length the fraction stays 0 and total is -1.
                final float progress = total > 0 ? sum * 1f / total : 0;
                // okhttputils divides sum by total with no check, so an unknown length gives a
                // negative fraction there.
                main.execute(() -> inProgress(progress, total, id));
            }
        }
        return file;
    }
}
