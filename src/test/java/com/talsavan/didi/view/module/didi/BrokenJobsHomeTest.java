package com.talsavan.didi.view.module.didi;

import android.app.Activity;
import android.widget.EditText;

import com.talsavan.didi.App;
import com.talsavan.didi.Device;
import com.talsavan.didi.R;
import com.talsavan.didi.model.DidiCustomerEvaluateAmount;
import com.talsavan.didi.model.ShopSellDetailModel;
import com.talsavan.didi.view.module.didi.activity.ArtificerListActivity;
import com.talsavan.didi.view.module.didi.activity.DidiCustomerEvaluateListActivity;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.orders.activity.OrdersEvaluateActivity;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;
import com.talsavan.domian.bean.ArtficerListBean;
import com.talsavan.domian.bean.ShopEvaluateBean2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home jobs that broke when run from the app's start: the shop page's staff and evaluations. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceGeocoder.class)
public class BrokenJobsHomeTest {
    @Rule
    public final App app = new App();

    @Test
    public void staffListOpensFromTheShopPage() {
        // The default shop, 拾光造型.
        DidiSellerHomePageActivity shop = app.shopPage();
        // The click goes to a view inside the detail row, not to the row.
        App.row(shop.findViewById(R.id.recycler_shop_home), ShopSellDetailModel.class)
                .findViewById(R.id.didi_seller_home_page_detail_certificate_info_extend_layout).performClick();
        Activity staff = app.next(shop, ArtificerListActivity.class);
        // row() waits for a worker row, so a missing list fails as a waitFor timeout.
        App.row(staff.findViewById(R.id.recycler_didi_list), ArtficerListBean.DataBean.WorkerListBean.class);
    }

    @Test
    public void evaluationListOpensFromTheShopPage() {
        DidiSellerHomePageActivity shop = app.shopPage();
        App.row(shop.findViewById(R.id.recycler_shop_home), DidiCustomerEvaluateAmount.class)
                .findViewById(R.id.didi_seller_home_page_detail_seller_evaluate_title_rl).performClick();
        Activity evaluations = app.next(shop, DidiCustomerEvaluateListActivity.class);
        App.row(evaluations.findViewById(R.id.recycler_didi_list), ShopEvaluateBean2.DataBean.EvaluateListBean.class);
    }

    @Test
    public void evaluationIsSubmittedFromTheShopPage() {
        // Logged in before the shop page opens, so the evaluation is sent with a session.
        app.login(App.OWNER, App.PASSWORD);
        DidiSellerHomePageActivity shop = app.shopPage();
        shop.findViewById(R.id.didi_seller_home_commit_evaluate_bt).performClick();
        OrdersEvaluateActivity evaluate = app.next(shop, OrdersEvaluateActivity.class);
        // All three star bars are rated 4.
        for (int star : new int[]{R.id.jiedai_star, R.id.br_changsuo_star, R.id.canyin_star}) {
            ((BaseRatingBar) evaluate.findViewById(star)).setRating(4);
        }
        ((EditText) evaluate.findViewById(R.id.et_evaluate)).setText("环境干净，服务周到，价格也合适，下次还来。");
        evaluate.findViewById(R.id.bt_commit_evaluate).performClick();
        // The screen finishing itself is the sign that the evaluation went through.
        App.waitFor("the evaluation sent", evaluate::isFinishing);
    }
}
