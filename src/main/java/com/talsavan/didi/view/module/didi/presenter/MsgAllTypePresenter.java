/*
 * Loads messages of one type for a user through SellerReviewUseCase and shows them on a
 * MsgListView. The reply is parsed into MsgAllTypeBean. On errCode 0 its image URLs are rewritten
 * when there is something to rewrite, then showMessages gets the bean with the caller's refresh
 * flag. Failures of either kind go to showError. setView must precede fetchMsgAllType, since the
 * callbacks use view unchecked.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.module.didi.view.MsgListView;
import com.talsavan.domian.bean.MsgAllTypeBean;
import com.talsavan.domian.usecase.SellerReviewUseCase;
import com.zhouyou.http.exception.ApiException;

public class MsgAllTypePresenter {

    SellerReviewUseCase api;

    private MsgListView view;

    public MsgAllTypePresenter(SellerReviewUseCase api) {
        this.api = api;
    }

    public void setView(MsgListView view) {
        this.view = view;
    }

    public void fetchMsgAllType(String userId, String msgType, boolean refresh) {
        api.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object obj) {
                parseResponse((String) obj);
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002)
                    view.showError("网络无法连接,请检查重试");
                else
                    view.showError(e.getMessage());
            }

            public void parseResponse(String response) {
                super.onNext(response);
                MsgAllTypeBean bean = JSON.parseObject(response, MsgAllTypeBean.class);
                if (bean.errCode == 0) {
                    // Both conditions must hold. A reply with totalCount 0, or with totalCount 5
                    // but an empty or null list, skips fixMsgImages and is shown unchanged.
                    if (bean.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(bean.data.list))
                        bean.data.list = ImageUrlTransformer.getInstance().fixMsgImages(bean.data.list);

                    view.showMessages(bean, refresh);
                } else
                    view.showError(mapErrorMessage(bean.errCode, bean.msg));
            }
        }, SellerReviewUseCase.Params.of(userId, msgType));
    }

    public void detach() {
        // 解绑view之前先取消订阅
        api.dispose();
        view = null;
    }

}
