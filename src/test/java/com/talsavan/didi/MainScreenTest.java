package com.talsavan.didi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.event.IMLoginEvent;
import com.talsavan.didi.contact.UserDataPresenter;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.view.MainActivity;
import com.talsavan.domian.bean.DidiHotSellerBean;
import com.talsavan.domian.bean.UserHomePageDetailBean;
import com.zhouyou.http.EasyHttp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/** The app's start and its main screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceGeocoder.class)
public class MainScreenTest {
    @Rule
    public final App app = new App();

    private static void idle(int rounds) {
        App.idle(rounds);
    }

    private MainActivity startMainScreen() {
        return app.mainScreen();
    }

    @Test
    public void appStartsThroughTheManifestApplication() {
        // Robolectric created the manifest's DidiApplication. Its start planted at least one
        // Timber tree, set EasyHttp's base URL to ApiConfig.baseUrl and put itself in AppContext.
        assertTrue(RuntimeEnvironment.getApplication() instanceof DidiApplication);
        assertTrue(Timber.treeCount() > 0);
        assertEquals(ApiConfig.baseUrl, EasyHttp.getInstance().getBaseUrl());
        assertSame(RuntimeEnvironment.getApplication(), AppContext.getInstance().getContext());
    }

    @Test
    public void mainScreenSwitchesBetweenItsFiveTabs() throws Exception {
        MainActivity activity = startMainScreen();
        ViewPager pager = activity.findViewById(R.id.view_pager_main);
        RadioGroup bottomBar = activity.findViewById(R.id.rg_main_bottom);
        // Five pages and five bottom buttons, one for each.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, bottomBar.getChildCount());

        activity.findViewById(R.id.rb_main_orders).performClick();
        // The bar and the pager follow each other both ways: the orders button selects page 2, and
        // page 3 checks the mine button.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        assertEquals(R.id.rb_main_mine, bottomBar.getCheckedRadioButtonId());
    }

    @Test
    public void homeTabListsTheBackendsShops() throws Exception {
        MainActivity activity = startMainScreen();
        RecyclerView list = activity.findViewById(R.id.recyclerView_all_data);
        List<String> shops = new ArrayList<>();
        // Up to 300 rounds. The loop stops at the first round that finds a shop, so shops holds
        // one round's list.
        for (int i = 0; i < 300 && shops.isEmpty(); i++) {
            idle(1);
            for (int j = 0; j < list.getAdapter().getItemCount(); j++) {
                Object item = ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems().get(j);
                if (item instanceof DidiHotSellerBean.DataBean.ShopListBean) {
                    shops.add(((DidiHotSellerBean.DataBean.ShopListBean) item).shopName);
                }
            }
        }
        assertEquals("拾光造型", shops.get(0));
        assertTrue(shops.size() > 1);
    }

    @Test
    public void sellerButtonFollowsLoginWithAndWithoutShop() throws Exception {
        MainActivity activity = startMainScreen();
        View sellerButton = activity.findViewById(R.id.rb_main_seller);
        // Hidden before anyone logs in.
        assertEquals(View.GONE, sellerButton.getVisibility());

        app.login(App.OWNER, App.PASSWORD); // the owner's profile carries a shop
        App.waitFor("the seller tab", () -> sellerButton.getVisibility() == View.VISIBLE);

        // Posting LOGIN_OUT hides the seller tab again.
        EventBus.getDefault().post(IMLoginEvent.LOGIN_OUT);
        idle(5);
        assertEquals(View.GONE, sellerButton.getVisibility());

        // A profile whose data has no shop, fed straight to the presenter without the backend,
        // keeps the tab hidden.
        UserDataPresenter loader = UserDataPresenter.create();
        loader.attach(activity);
        UserHomePageDetailBean noShop = new UserHomePageDetailBean();
        noShop.data = new UserHomePageDetailBean.DataBean();
        loader.showUserInfo(noShop);
        idle(5);
        assertEquals(View.GONE, sellerButton.getVisibility());
    }
}
