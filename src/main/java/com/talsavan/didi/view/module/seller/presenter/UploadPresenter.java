package com.talsavan.didi.view.module.seller.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.MultiUploadView;
import com.talsavan.domian.bean.MultiUploadModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import top.zibin.luban.Luban;

/**
 * Uploads image files to ApiConfig.multiUploadUrl in one multipart request and hands the view the
 * results, each carrying the local file it came from (matched by order). Paths are compressed
 * with Luban first.
 */
public class UploadPresenter {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private MultiUploadView view;

    public void setView(MultiUploadView view) {
        this.view = view;
    }

    public void attachView(MultiUploadView view) {
        setView(view);
    }

    /**
     * upload and uploadImage both lead to uploadImages with a single path.
     */
    public void upload(Context context, String path) {
        uploadImage(context, path);
    }

    public void uploadImage(Context context, String path) {
        uploadImages(context, Collections.singletonList(path));
    }

    public void uploadImages(final Context context, final List<String> paths) {
        // The compression runs inside fromCallable on the io scheduler, so Luban's blocking get
        // stays off the main thread.
        send(Observable.fromCallable(new Callable<List<File>>() {
            @Override
            public List<File> call() throws Exception {
                return Luban.with(context).load(paths).get();
            }
        }).subscribeOn(Schedulers.io()));
    }

    public void uploadFile(File file) {
        uploadFiles(Collections.singletonList(file));
    }

    public void uploadFiles(List<File> files) {
        // Files given directly are sent as they are, without compression.
        send(Observable.just(files));
    }

    private void send(Observable<List<File>> files) {
        disposables.add(files.flatMap(new Function<List<File>, ObservableSource<MultiUploadModel>>() {
            @Override
            public ObservableSource<MultiUploadModel> apply(final List<File> list) {
                // All files go in one request, each as a part named "file".
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (File file : list) {
                    body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                }
                return EasyHttp.post(ApiConfig.multiUploadUrl).requestBody(body.build()).sign(true).execute(String.class)
                        .map(new Function<String, MultiUploadModel>() {
                            @Override
                            public MultiUploadModel apply(String response) {
                                MultiUploadModel model = JSON.parseObject(response, MultiUploadModel.class);
                                // Results are paired with files by index, up to the shorter of the
                                // two lists. A result beyond the file count gets no file set here.
                                for (int i = 0; model.uploadResultList != null && i < model.uploadResultList.size() && i < list.size(); i++) {
                                    model.uploadResultList.get(i).file = list.get(i);
                                }
                                return model;
                            }
                        });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseSubscriber<MultiUploadModel>() {
            @Override
            public void onNext(MultiUploadModel model) {
                // After release the view is null, and late responses are dropped.
                if (view == null) {
                    return;
                }
                // Success needs errCode 0 and at least one result. errCode 0 with no results is
                // shown as a failed upload.
                if (model.errCode == 0 && model.uploadResultList != null && !model.uploadResultList.isEmpty()) {
                    view.showUploadResult(model);
                } else {
                    view.hideLoading();
                    view.showToast(model.errCode == 0 ? "图片上传失败" : mapErrorMessage(model.errCode, model.errMsg));
                }
            }

            @Override
            public void onError(ApiException e) {
                if (view != null) {
                    view.hideLoading();
                    view.showToast(e.getCode() == 1002 ? "网络无法连接,请检查重试" : e.getMessage());
                }
            }
        }));
    }

    public void release() {
        // clear, unlike dispose, leaves the container usable, so uploads still work after release
        // once a view is set again.
        disposables.clear();
        view = null;
    }

    public void detach() {
        release();
    }
}
