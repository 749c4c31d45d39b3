package com.talsavan.didi.weight.version;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.Map;

/**
 * 网络请求基类
 */
public interface HttpManager extends Serializable {
    /**
     * 异步get请求
     * @param url
     * @param params
     * @param callBack 回调
     */
    void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull ResponseCallback callBack);
    /**
     * 异步post请求
     * @param url
     * @param params
     * @param callBack  回调
     */
    void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull ResponseCallback callBack);
    /**
     * 下载文件
     * @param url
     * @param filePath
     * @param fileName
     * @param callback
     */
    void download(@NonNull String url, @NonNull String filePath, @NonNull String fileName, @NonNull DownloadCallback callback);

    /**
     * 网络请求回调
     */
    interface ResponseCallback {

    }

    /**
     * 下载结果回调
     */
    interface DownloadCallback {

    }

}
