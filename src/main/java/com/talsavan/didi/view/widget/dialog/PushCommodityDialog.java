/*
 * Each of the two entries sets the commodity type, opens PushCommodityActivity with the parameters
 * and then closes the dialog. Both handlers are registered in onCreate through
 * RxUtils.setClickThrottle.
 */
package com.talsavan.didi.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;

import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.module.seller.activity.PushCommodityActivity;
import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.functions.Consumer;

/**
 * Bottom sheet offering two kinds of commodity to publish. Both paths write into the same
 * searchParams.
 */
public class PushCommodityDialog extends BaseDialog {
    /**
     * Lives as long as the dialog. Each tap overwrites commodityType and type before launching, so
     * no value from an earlier tap is passed on stale.
     */
    private SearchSellerParams searchParams = new SearchSellerParams();

    protected PushCommodityDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_push_commodity_layout);
        setupBottomWindow();

        //发布拼团商品
        RxUtils.setClickThrottle(findCachedView(R.id.rl_push_team_buy), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                searchParams.put("commodityType", "1"); //商品类型(1.拼团，2.电子券）
                searchParams.put("type", "100");
                PushCommodityActivity.launch(getContext(), searchParams);
                // dismiss follows launch, so the dialog closes only after the activity start has
                // been requested.
                dismiss();
            }
        });
        //发布电子券商品
        RxUtils.setClickThrottle(findCachedView(R.id.rl_push_e_coupon), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                searchParams.put("commodityType", "2"); //商品类型(1.拼团，2.电子券）
                searchParams.put("type", "100");
                PushCommodityActivity.launch(getContext(), searchParams);
                dismiss();
            }
        });
    }
}
