/*
 * Requests worker role data for a url through NoteDetailUseCase and shows it on a WorkerRoleView.
 * The url is wrapped with NoteDetailUseCase.Params.of. Each emitted string is parsed into
 * GetWorkerRoleBean and shown on errCode 0. Any other code, like any ApiException, becomes an
 * error message through showError. release disposes the use case and then clears the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.WorkerRoleView;
import com.talsavan.domian.bean.GetWorkerRoleBean;
import com.talsavan.domian.usecase.NoteDetailUseCase;
import com.zhouyou.http.exception.ApiException;

public class WorkerRolePresenter{
    NoteDetailUseCase workerRoleUseCase;
    private WorkerRoleView view;

    public void setView(WorkerRoleView view) {
        this.view = view;
    }

    public WorkerRolePresenter(NoteDetailUseCase workerRoleUseCase) {
        this.workerRoleUseCase = workerRoleUseCase;
    }

    public void loadWorkerRole(String url) {
        workerRoleUseCase.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object s) {
                handleResponse((String) s);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 is mapped to a fixed connection-failure message, and every other code
                // shows e.getMessage().
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String strResult) {
                super.onNext(strResult);
                // JSON.parseObject fills GetWorkerRoleBean from the reply. Its errCode alone
                // decides between showing the role data and showing an error.
                GetWorkerRoleBean getWorkerRoleBean = JSON.parseObject(strResult, GetWorkerRoleBean.class);
                if (getWorkerRoleBean.errCode == 0) {
                    view.showWorkerRole(getWorkerRoleBean);
                } else {
                    // The server's errCode and msg are passed to the inherited mapErrorMessage,
                    // and its text is what the view displays.
                    view.showError(mapErrorMessage(getWorkerRoleBean.errCode, getWorkerRoleBean.msg));
                }
            }
        }, NoteDetailUseCase.Params.of(url));
    }


    public void release() {
        workerRoleUseCase.dispose();
        view = null;
    }
}
