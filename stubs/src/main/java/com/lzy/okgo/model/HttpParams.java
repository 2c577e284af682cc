// Stand-in for OkGo 3 (com.lzy.okgo.model.HttpParams): called members only; OkGoWrapper posts its contents over OkHttp.
package com.lzy.okgo.model;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;

/**
 * Request parameters: text values and files, each key keeping its values in the order they were
 * added. A null key or value is ignored, so nothing is sent for it.
 */
public class HttpParams {

    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    /** Replaces any value already put under the key. */
    public void put(String key, String value) {
        if (key == null || value == null) return;
        List<String> values = new ArrayList<>();
        values.add(value);
        urlParamsMap.put(key, values);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    /** Adds the file as one more part under the key. */
    public void put(String key, File file) {
        if (key == null || file == null) return;
        List<FileWrapper> files = fileParamsMap.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParamsMap.put(key, files);
        }
        files.add(new FileWrapper(file));
    }

    /** Each value is sent under the same key, e.g. img=a&img=b. */
    public void putUrlParams(String key, List<String> values) {
        if (key == null || values == null) return;
        for (String value : values) {
            if (value == null) continue;
            List<String> list = urlParamsMap.get(key);
            if (list == null) {
                list = new ArrayList<>();
                urlParamsMap.put(key, list);
            }
            list.add(value);
        }
    }

    /** Each file becomes its own part under the same key, e.g. "pic[]". */
    public void putFileParams(String key, List<File> files) {
        if (key == null || files == null) return;
        for (File file : files) {
            put(key, file);
        }
    }

    public static class FileWrapper {
        public final File file;
        public final String fileName;
        public final MediaType contentType;

        FileWrapper(File file) {
            this.file = file;
            this.fileName = file.getName();
            String type = URLConnection.getFileNameMap().getContentTypeFor(fileName);
            this.contentType = MediaType.parse(type == null ? "application/octet-stream" : type);
        }
    }
}
