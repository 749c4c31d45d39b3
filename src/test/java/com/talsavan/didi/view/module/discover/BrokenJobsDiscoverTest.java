package com.talsavan.didi.view.module.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.talsavan.didi.App;
import com.talsavan.didi.Device;
import com.talsavan.didi.R;
import com.talsavan.didi.map.LocationHelper;
import com.talsavan.didi.view.MainActivity;
import com.talsavan.didi.view.module.didi.activity.SellerInfoFilterActivity;
import com.talsavan.didi.view.module.discover.activity.DiscoverOneKeyBuildTeamActivity;
import com.talsavan.didi.view.module.discover.activity.DiscoverUserGetShopCommodityListActivity;
import com.talsavan.domian.bean.DidiHotSellerBean;
import com.talsavan.domian.bean.FindHostCommodityTeamOrderBean;
import com.talsavan.domian.bean.ShopDetailTeamBuyBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Discover jobs that broke when run from the app's start: hot teams and the one-key team build. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceGeocoder.class)
public class BrokenJobsDiscoverTest {
    @Rule
    public final App app = new App();

    @Test
    public void hotTeamsOfTheLocatedCityLoadAfterAFreshStart() {
        // A fresh process has neither a service city nor its code (the helper outlives a test).
        LocationHelper.getInstance().setCityName(null);
        LocationHelper.getInstance().setCityCode(0);
        MainActivity main = app.mainScreen();
        main.findViewById(R.id.rb_main_discover).performClick();
        App.row(main.findViewById(R.id.recyclerView_dis), FindHostCommodityTeamOrderBean.DataBean.ListBean.class);
    }

    @Test
    public void oneKeyBuildReturnsToItsOneFilledScreen() {
        MainActivity main = app.mainScreen();
        app.login(App.OWNER, App.PASSWORD);
        main.findViewById(R.id.rb_main_discover).performClick();
        main.findViewById(R.id.txt_build_team).performClick();
        DiscoverOneKeyBuildTeamActivity build = app.next(main, DiscoverOneKeyBuildTeamActivity.class);
        build.findViewById(R.id.rb_sang_na).performClick();
        build.findViewById(R.id.rl_selected_seller).performClick();
        SellerInfoFilterActivity shops = app.next(build, SellerInfoFilterActivity.class);
        App.row(shops.findViewById(R.id.recyclerView_dis), DidiHotSellerBean.DataBean.ShopListBean.class)
                .findViewById(R.id.rl_seller_filter_info).performClick();
        DiscoverUserGetShopCommodityListActivity commodities = app.next(shops, DiscoverUserGetShopCommodityListActivity.class);
        App.row(commodities.findViewById(R.id.recycler_commodity_items), ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean.class)
                .findViewById(R.id.rl_shopCommodity).performClick();
        commodities.findViewById(R.id.title_right).performClick();
        App.idle(5);

        assertEquals("拾光造型", ((TextView) build.findViewById(R.id.txt_seller_name)).getText().toString());
        // The build screen the user filled comes back to the front, rather than a second, empty one.
        Intent back = shadowOf(commodities).getNextStartedActivity();
        ActivityInfo target = back.resolveActivityInfo(commodities.getPackageManager(), 0);
        assertEquals(DiscoverOneKeyBuildTeamActivity.class.getName(), target.name);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode);
    }
}
