package com.talsavan.didi.view.module.didi;

import static com.talsavan.didi.App.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talsavan.didi.App;
import com.talsavan.didi.Device;
import com.talsavan.didi.R;
import com.talsavan.didi.map.LocationHelper;
import com.talsavan.didi.model.DidiBannerBeanModel;
import com.talsavan.didi.model.MineFunctionBean;
import com.talsavan.didi.model.MineLoginStatusBean;
import com.talsavan.didi.view.MainActivity;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.didi.activity.DidiSearchActivity;
import com.talsavan.didi.view.module.didi.activity.DidiSelectCitysActivity;
import com.talsavan.didi.view.module.didi.activity.SellerInfoFilterActivity;
import com.talsavan.didi.view.module.didi.activity.UserVoucherOrderListActivity;
import com.talsavan.didi.view.module.didi.activity.WebActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.mine.activity.SelectCityActivity;
import com.talsavan.didi.view.module.mine.activity.UserInfoActivity;
import com.talsavan.didi.view.widget.dropdownmenu.DropDownMenu;
import com.talsavan.domian.bean.DidiHotSellerBean;
import com.talsavan.domian.bean.OpendCityListBean;
import com.talsavan.domian.bean.VoucherOrderListBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

/** Home jobs: the city, search, the seller filter, voucher orders and the banner's web page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceGeocoder.class)
public class HomeJobsTest {
    private static final String SHOP_LIST = "homePage/getHomePageShopList";

    @Rule
    public final App app = new App();

    private String cityName;
    private long cityCode;
    private UserInfoActivity profile;

    /** The service city outlives a test (LocationHelper is one for the app): each test puts it back. */
    @Before
    public void keepCity() {
        cityName = LocationHelper.getInstance().getCityName();
        cityCode = LocationHelper.getInstance().getCityCode();
    }

    @After
    public void restoreCity() {
        LocationHelper.getInstance().setCityName(cityName);
        LocationHelper.getInstance().setCityCode(cityCode);
    }

    private static List<String> shopNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems())
            if (item instanceof DidiHotSellerBean.DataBean.ShopListBean) names.add(((DidiHotSellerBean.DataBean.ShopListBean) item).shopName);
        return names;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Waits for the stand-in to receive a shop search with that param (each choice sends one). */
    private void sent(String param, String value) {
        App.waitFor("a search with " + param + "=" + value, () -> {
            Map<String, String> last = app.backend.lastRequest(SHOP_LIST);
            return last != null && value.equals(last.get(param));
        });
    }

    private static void choose(ListView list, int index) {
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
    }

    @Test
    public void homeTabReloadsForTheChosenCity() {
        MainActivity main = app.mainScreen();
        TextView city = main.findViewById(R.id.txt_didi_city_select);
        RecyclerView shops = main.findViewById(R.id.recyclerView_all_data);
        App.waitFor("the located city's shops", () -> "深圳".contentEquals(city.getText()) && shopNames(shops).contains("拾光造型"));
        city.performClick();
        DidiSelectCitysActivity cities = app.next(main, DidiSelectCitysActivity.class);
        RecyclerView list = cities.findViewById(R.id.recycler_select_citys);
        App.waitFor("the open cities", () -> list.getAdapter().getItemCount() > 3);
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        int at = -1;
        for (int i = 0; i < items.size(); i++)
            if (items.get(i) instanceof OpendCityListBean.DataBean.ListBean && "广州".equals(((OpendCityListBean.DataBean.ListBean) items.get(i)).cname)) at = i;
        list.scrollToPosition(at);
        App.idle(2);
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.rl_city).performClick();

        assertTrue(cities.isFinishing());
        assertEquals("广州", city.getText().toString());
        App.waitFor("广州's shops", () -> shopNames(shops).contains("花城美发"));
        assertEquals("广州", app.backend.lastRequest(SHOP_LIST).get("city"));
    }

    /** Logs the owner in and opens the profile's city screen from the mine tab. */
    private SelectCityActivity profileCities() {
        MainActivity main = app.mainScreen();
        app.login(App.OWNER, App.PASSWORD);
        main.findViewById(R.id.rb_main_mine).performClick();
        App.row(main.findViewById(R.id.recycler), MineLoginStatusBean.class).findViewById(R.id.rl_into_pagehome).performClick();
        profile = app.next(main, UserInfoActivity.class);
        profile.findViewById(R.id.rl_select_city).performClick();
        return app.next(profile, SelectCityActivity.class);
    }

    @Test
    public void profileCityIsChosenFromTheHotCities() {
        SelectCityActivity cities = profileCities();

        RecyclerView list = cities.findViewById(R.id.recyclerView_citys);
        View[] hangzhou = new View[1];
        App.waitFor("杭州 among the hot cities (the city store)", () -> {
            RecyclerView.ViewHolder hot = list.findViewHolderForAdapterPosition(1);
            hangzhou[0] = hot == null ? null : withText(hot.itemView.findViewById(R.id.header_recycerview), "杭州");
            return hangzhou[0] != null;
        });
        hangzhou[0].performClick();

        assertTrue(cities.isFinishing());
        App.waitFor("the city saved", () -> "杭州".equals(SessionManager.getInstance().getUserInfo().data.city));
        assertEquals("杭州", ((TextView) profile.findViewById(R.id.txt_user_city)).getText().toString());
    }

    @Test
    public void profileCityLetterSearchListsTheCitiesOfThatLetter() {
        SelectCityActivity cities = profileCities();
        RecyclerView all = cities.findViewById(R.id.recyclerView_citys);
        App.waitFor("the cities", () -> all.getAdapter().getItemCount() > 2);
        int last = all.getAdapter().getItemCount() - 1;
        all.scrollToPosition(last);
        App.idle(2);
        assertFalse(all.findViewHolderForAdapterPosition(last).itemView.performLongClick()); // below two headers
        ((EditText) cities.findViewById(R.id.edit_search_local_city)).setText("g");
        RecyclerView found = cities.findViewById(R.id.search_result_recycerView);
        App.waitFor("the cities found", () -> found.isShown() && found.getChildCount() > 0);
        assertEquals("[广州, 贵阳]", App.texts(found).toString());
        ((EditText) cities.findViewById(R.id.edit_search_local_city)).setText("xia");
        App.waitFor("the cities of xia", () -> App.texts(found).contains("西安"));
        assertEquals("[厦门, 西安]", App.texts(found).toString());
    }

    @Test
    public void searchShowsResultsKeepsHistoryAndIgnoresAnEmptyWord() {
        MainActivity main = app.mainScreen();
        main.findViewById(R.id.txt_to_search).performClick();
        DidiSearchActivity search = app.next(main, DidiSearchActivity.class);
        first(search.findViewById(R.id.searchView), EditText.class).setText("拾光");
        withText(search.findViewById(R.id.searchView), "搜索").performClick();
        SellerInfoFilterActivity results = app.next(search, SellerInfoFilterActivity.class);
        App.waitFor("the shops found", () -> shopNames(results.findViewById(R.id.recyclerView_dis)).contains("拾光造型"));
        assertEquals("拾光", app.backend.lastRequest(SHOP_LIST).get("shopName"));

        main.findViewById(R.id.txt_to_search).performClick();
        DidiSearchActivity again = app.next(main, DidiSearchActivity.class);
        TagFlowLayout history = again.findViewById(R.id.flowlayout_search);
        assertEquals(1, history.getChildCount());
        assertEquals("拾光", ((TextView) history.getChildAt(0)).getText().toString());

        View bar = again.findViewById(R.id.searchView);
        first(bar, EditText.class).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        withText(bar, "搜索").performClick();
        App.idle(2);
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, history.getChildCount());
    }

    @Test
    public void filterSendsTheChosenSortAreaAndTags() {
        MainActivity main = app.mainScreen();
        App.row(main.findViewById(R.id.recyclerView_all_data), DidiBannerBeanModel.class).findViewById(R.id.txt_service_an_mo).performClick();
        SellerInfoFilterActivity filter = app.next(main, SellerInfoFilterActivity.class);
        DropDownMenu menu = filter.findViewById(R.id.dropDownMenu_seller_filter);
        App.waitFor("the shops", () -> shopNames(filter.findViewById(R.id.recyclerView_dis)).size() > 0);
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);
        ViewGroup panels = menu.getFrameLayoutContainer();

        tabs.getChildAt(2).performClick();
        choose((ListView) panels.getChildAt(2), 3);
        sent("sortType", "3");
        tabs.getChildAt(0).performClick();
        ViewGroup regions = (ViewGroup) panels.getChildAt(0);
        choose((ListView) regions.getChildAt(0), 1);
        choose((ListView) regions.getChildAt(1), 1);
        sent("shopArea", "朝阳区商圈一");
        tabs.getChildAt(3).performClick();
        TagFlowLayout hardware = panels.findViewById(R.id.tagflowlayout3);
        hardware.getChildAt(1).performClick();
        panels.findViewById(R.id.bt_confirm).performClick();
        sent("hardware[]", "2");

        assertEquals("价格最高", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertEquals("朝阳区商圈一", ((TextView) tabs.getChildAt(0)).getText().toString());
        Map<String, String> sent = app.backend.lastRequest(SHOP_LIST);
        assertEquals("3", sent.get("sortType"));
        assertEquals("朝阳区", sent.get("area"));
        assertEquals("朝阳区商圈一", sent.get("shopArea"));
        assertEquals("2", sent.get("shopType"));
    }

    @Test
    public void voucherOrdersOpenFromTheMineTabOnceLoggedIn() {
        MainActivity main = app.mainScreen();
        main.findViewById(R.id.rb_main_mine).performClick();
        View coupons = App.row(main.findViewById(R.id.recycler), MineFunctionBean.class).findViewById(R.id.extend_mine_e_coupon);
        coupons.performClick();
        assertEquals(LoginActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        app.login(App.OWNER, App.PASSWORD);
        App.idle(10);
        App.row(main.findViewById(R.id.recycler), MineFunctionBean.class).findViewById(R.id.extend_mine_e_coupon).performClick();
        UserVoucherOrderListActivity vouchers = app.next(main, UserVoucherOrderListActivity.class);
        View row = App.row(vouchers.findViewById(R.id.recycler_voucher_orderlist), VoucherOrderListBean.DataBean.VoucherListBean.class);
        assertEquals("99.0", ((TextView) row.findViewById(R.id.txt_e_coupon_value)).getText().toString());
        row.findViewById(R.id.ll_e_coupon).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(vouchers).getResultCode());
        assertEquals("2024060100000", shadowOf(vouchers).getResultIntent().getStringExtra("voucherNumber"));
        assertTrue(vouchers.isFinishing());
    }

    @Test
    public void bannerOpensItsWebPageWithThePageTitle() {
        MainActivity main = app.mainScreen();
        View header = App.row(main.findViewById(R.id.recyclerView_all_data), DidiBannerBeanModel.class);
        ViewPager pages = first(header.findViewById(R.id.banner_didi_header), ViewPager.class);
        App.waitFor("the banner's pages", () -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        WebActivity web = app.next(main, WebActivity.class);
        WebView page = web.findViewById(R.id.webview);
        assertEquals("http://app.example/", shadowOf(page).getLastLoadedUrl());

        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "夏日特惠");
        assertEquals("夏日特惠", ((TextView) web.findViewById(R.id.title_text)).getText().toString());
        assertFalse(web.isFinishing());
    }
}
