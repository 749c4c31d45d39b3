package com.talsavan.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.talsavan.data.accountstorage.SignUtils;
import com.talsavan.data.event.Event;
import com.talsavan.data.greendao.CityDbManager;
import com.talsavan.data.greendao.entity.CityInfoEntity;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.data.remote.AuthorizedParamsPost;
import com.talsavan.data.remote.SellerFilterQuery;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerSearchUseCase3;
import com.talsavan.domian.usecase.SearchSellerByKeywordUseCase;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The data layer's rules: signed requests, use cases, the error path, the city store. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private HttpServer server;
    private final List<String> received = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            }
            received.add(exchange.getRequestURI() + " " + body.toString("UTF-8"));
            byte[] answer = "{\"errCode\":0}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void useCaseSendsTheScreensParamsSignedAndEmitsTheAnswer() throws Exception {
        SearchSellerParams params = new SearchSellerParams();
        params.put("stale", "x");
        params.clear();
        params.put("city", "深圳");
        params.put("pageNum", "2");
        Rx.Recorder<String> recorder = new Rx.Recorder<>();
        new SellerSearchUseCase3(new SellerFilterQuery()).execute(recorder, SellerSearchUseCase3.SearchParams.of(params));
        Rx.await(recorder);

        assertEquals("{\"errCode\":0}", recorder.value);
        String[] request = received.get(0).split(" ");
        assertEquals("http://app.example/proxy/shopManageCommodity/getCommodityList", request[0]);
        TreeMap<String, String> form = new TreeMap<>();
        for (String pair : request[1].split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals("深圳", form.get("city"));
        assertFalse(form.containsKey("stale"));
        assertEquals("APP", form.get("signType"));
        String sign = form.remove("sign");
        StringBuilder source = new StringBuilder("POST").append(request[0]);
        for (Map.Entry<String, String> entry : form.entrySet()) {
            source.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        assertEquals(SignUtils.sign(source.toString()), sign);
    }

    @Test
    public void disposedUseCaseDeliversNothing() throws Exception {
        Rx.Recorder<String> recorder = new Rx.Recorder<>();
        SearchSellerByKeywordUseCase useCase = new SearchSellerByKeywordUseCase(new AuthorizedParamsPost());
        useCase.execute(recorder, SearchSellerByKeywordUseCase.Params.of(new SearchSellerParams(), null));
        useCase.dispose();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recorder.isDisposed());
        assertNull(recorder.value);
    }

    @Test
    public void failedRequestReachesOnErrorAsNoConnection() throws Exception {
        server.stop(0);
        final ApiException[] failure = new ApiException[1];
        final Rx.Recorder<String> done = new Rx.Recorder<>();
        new SearchSellerByKeywordUseCase(new AuthorizedParamsPost()).execute(new BaseSubscriber<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                failure[0] = e;
                done.onComplete();
            }
        }, SearchSellerByKeywordUseCase.Params.of(new SearchSellerParams(), null));
        Rx.await(done);
        assertEquals(ApiException.ERROR.NETWORD_ERROR, failure[0].getCode());
    }

    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Event<?> event) {
        events.add(event.getCode());
    }

    @Test
    public void mapErrorMessageHidesAccountErrorsAndTellsTheApp() {
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>() {
        };
        EventBus.getDefault().register(this);
        try {
            assertEquals("网络异常,请检查重试!", subscriber.mapErrorMessage(2017, "user mismatch"));
            assertEquals("网络异常,请检查重试!", subscriber.mapErrorMessage(10021, "black list"));
            assertEquals("余额不足", subscriber.mapErrorMessage(3001, "余额不足"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(Arrays.asList("user_id_not_match293", "dialog_black_list_user_show304"), events);
    }

    @Test
    public void cityStoreSavesAndFindsCitiesPerLogin() throws Exception {
        CityDbManager store = CityDbManager.getInstance();
        assertFalse(store.isInit());
        store.init(RuntimeEnvironment.getApplication(), 7);
        CityInfoEntity shenzhen = new CityInfoEntity();
        shenzhen.setCid(440300L);
        shenzhen.setCname("深圳");
        CityInfoEntity beijing = new CityInfoEntity();
        beijing.setCid(110100L);
        beijing.setCname("北京");
        final Rx.Recorder<List<CityInfoEntity>> saved = new Rx.Recorder<>();
        store.insertCities(Arrays.asList(shenzhen, beijing), cities -> saved.onComplete());
        Rx.await(saved);
        final Rx.Recorder<CityInfoEntity> found = new Rx.Recorder<>();
        store.queryCityByName("北京", city -> { found.value = city; found.onComplete(); });
        Rx.await(found);
        assertEquals(110100L, found.value.getCid());
        final Rx.Recorder<List<CityInfoEntity>> all = new Rx.Recorder<>();
        store.queryAllCities(cities -> { all.value = cities; all.onComplete(); });
        Rx.await(all);
        assertEquals(2, all.value.size());
        store.close2();
    }
}
