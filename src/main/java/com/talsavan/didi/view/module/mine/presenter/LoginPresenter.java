/*
 * Sends login parameters through a task and turns the JSON reply into either a login success or an
 * error message on the view. Replies are read with org.json. errCode 0 hands utoken and userName
 * to onLoginSuccess, while other codes pass errCode and msg through mapErrorMessage. A reply that
 * cannot be parsed is shown as the same fixed network message used for error code 1002. detachView
 * disposes the task and clears the view.
 */
package com.talsavan.didi.view.module.mine.presenter;

import android.support.annotation.NonNull;

import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.contract.AuthView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerParamsTask;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter {

    AuthView view;

    SellerParamsTask repository;

    public LoginPresenter(SellerParamsTask repository) {
        this.repository = repository;
    }

    public void setView(@NonNull AuthView view) {
        this.view = view;
    }

    /**
     * Each call runs the task with the given params wrapped by SellerParamsTask.Params.of.
     */
    public void login(SearchSellerParams params) {

        repository.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                this.handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {


                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }

            }


            public void handleResponse(String s) {
                super.onNext(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt and getString throw JSONException when a key is missing, so such
                    // replies fall to the catch below. Example: a success reply holding errCode 0
                    // and utoken but no userName shows the network message, and onLoginSuccess is
                    // not called.
                    int errCode = jsonObject.getInt("errCode");
                    if (errCode == 0) {
                        String utoken = jsonObject.getString("utoken");
                        String userName = jsonObject.getString("userName");
                        view.onLoginSuccess(utoken, userName);
                    } else {
                        String msg = jsonObject.getString("msg");
                        view.showError(mapErrorMessage(errCode, msg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showError("网络无法连接,请检查重试");
                }
            }


            @Override
            public void onComplete() {
                // Completion runs only the base handling, and the view is not notified.
                super.onComplete();

            }
        }, SellerParamsTask.Params.of(params));

    }

    public void detachView() {
        repository.dispose();
        view = null;
    }
}
