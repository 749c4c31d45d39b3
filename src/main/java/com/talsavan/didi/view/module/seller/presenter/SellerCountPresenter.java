/*
 * Requests paged data through IntTripleTask with page, pageSize and hardwareId, and reports
 * success or failure on a PagedResultView tagged with postId and startCount. Those two values
 * never reach the request; they are only captured and echoed back with the reply.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.PagedResultView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.usecase.IntTripleTask;
import com.zhouyou.http.exception.ApiException;

public class SellerCountPresenter {
    IntTripleTask useCase;
    private PagedResultView view;

    public void setView(PagedResultView view) {
        this.view = view;
    }

    public SellerCountPresenter(IntTripleTask useCase) {
        this.useCase = useCase;
    }

    public void loadCount(int page, int pageSize, int hardwareId, int postId, int startCount) {
        useCase.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String t) {
                super.onNext(t);
                // Unlike most presenters in this package, this one does not pass errors through
                // mapErrorMessage. A non-zero errCode sends the raw msg to showPagedFailure.
                DefaultModelBean baseBean = JSON.parseObject(t, DefaultModelBean.class);
                if (baseBean.errCode == 0) {
                    view.showPagedData(postId, startCount, baseBean.msg);
                } else {
                    view.showPagedFailure(postId, startCount, baseBean.msg);
                }
            }

            @Override
            public void onError(ApiException t) {
                // Exceptions also call showPagedFailure with the same postId and startCount, so
                // every outcome carries the caller's tags.
                if (t.getCode() == 1002) {
                    view.showPagedFailure(postId, startCount, "网络无法连接,请检查重试");
                } else {
                    view.showPagedFailure(postId, startCount, t.getMessage());
                }
            }
        }, IntTripleTask.Params.of(page, pageSize, hardwareId));
    }
}
