package com.talsavan.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import com.alibaba.fastjson.JSON;
import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.remote.SellerFilterQuery;
import com.talsavan.data.remote.SellerSettingsPost;
import com.talsavan.domian.bean.CommodityListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerSearchUseCase3;
import com.talsavan.domian.usecase.SellerParamsTask;
import com.zhouyou.http.EasyHttp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.BackendStandIn;

/** The app's own remote classes reach the backend stand-in through the proxy setting. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        BackendStandIn.route(backend.port());
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void useCaseGetsTheCommodityListPageByPage() throws Exception {
        SearchSellerParams params = new SearchSellerParams();
        params.put("pageNum", "1");
        CommodityListBean first = JSON.parseObject(fetch(params), CommodityListBean.class);
        params.put("pageNum", "2");
        CommodityListBean second = JSON.parseObject(fetch(params), CommodityListBean.class);
        assertEquals(0, first.errCode);
        assertTrue(first.data.shopCommodityList.size() > 1);
        assertNotEquals(first.data.shopCommodityList.get(0).commodityId, second.data.shopCommodityList.get(0).commodityId);
    }

    private String fetch(SearchSellerParams params) throws InterruptedException {
        Rx.Recorder<String> recorder = new Rx.Recorder<>();
        new SellerSearchUseCase3(new SellerFilterQuery()).execute(recorder, SellerSearchUseCase3.SearchParams.of(params));
        Rx.await(recorder);
        return recorder.value;
    }

    @Test
    public void smsLoginTakesOnlyTheCodeThatWasSent() throws Exception {
        String phone = "13800138000";
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Rx.Recorder<String> sent = new Rx.Recorder<>();
            EasyHttp.get(ApiConfig.sendLoginSmsPath).params("telephone", phone).execute(String.class).subscribe(sent);
            Rx.await(sent);
        } finally {
            System.setOut(console);
        }
        Matcher code = Pattern.compile(phone + ": (\\d+)").matcher(printed.toString("UTF-8"));
        assertTrue(code.find());

        JSONObject wrong = login(phone, "0" + code.group(1));
        assertNotEquals(0, wrong.getInt("errCode"));
        assertTrue(wrong.getString("msg").length() > 0);

        JSONObject right = login(phone, code.group(1));
        assertEquals(0, right.getInt("errCode"));
        assertEquals(phone, right.getString("userName"));
        assertTrue(right.getString("utoken").length() > 0);
    }

    private JSONObject login(String phone, String smsCode) throws Exception {
        SearchSellerParams params = new SearchSellerParams();
        params.put("telephone", phone);
        params.put("smsCode", smsCode);
        Rx.Recorder<String> recorder = new Rx.Recorder<>();
        new SellerParamsTask(new SellerSettingsPost()).execute(recorder, SellerParamsTask.Params.of(params));
        Rx.await(recorder);
        return new JSONObject(recorder.value);
    }
}
