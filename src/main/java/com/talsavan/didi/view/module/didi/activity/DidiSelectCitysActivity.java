/*
 * Shows a city picker in which the first row is the located city name, or a failure label, and the
 * remaining rows are the open-city entries loaded by a CityListPresenter. initData opens a city
 * database for the current user, builds the presenter and requests the list, and the presenter
 * answers through showOpenCityList or showFailure. When the list arrives and the local city table
 * is empty, its entries are also written to that database. Leaving through the back key or the
 * search bar's back image always goes through exit(), which asks for confirmation while no city
 * name is set and then stores a default city.
 */
package com.talsavan.didi.view.module.didi.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.data.greendao.CityDbManager;
import com.talsavan.data.greendao.entity.CityInfoEntity;
import com.talsavan.data.remote.CityCacheApi;
import com.talsavan.didi.R;
import com.talsavan.didi.map.LocationHelper;
import com.talsavan.didi.util.DensityUtils;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.itemview.CityListAdapter;
import com.talsavan.didi.view.module.didi.itemview.HasServiceCityAdapter;
import com.talsavan.didi.view.module.didi.presenter.CityListPresenter;
import com.talsavan.didi.view.module.didi.view.OpenCityView;
import com.talsavan.didi.view.widget.dialog.AlertDialogBuilder;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.view.widget.searchview.SearchView;
import com.talsavan.domian.bean.OpendCityListBean;
import com.talsavan.domian.bean.UserHomePageDetailBean;
import com.talsavan.domian.usecase.SellerHistoryUseCase;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import timber.log.Timber;

/**
 * 选择城市
 */
public class DidiSelectCitysActivity extends BaseActivity implements OpenCityView {

    /**
     * Backing list for the adapter, holding one String header row followed by
     * OpendCityListBean.DataBean.ListBean rows.
     */
    private Items items;
    private MultiTypeAdapter adapter;
    private CityListPresenter presenter;
    private CityListAdapter cityItemViewBinder;
    private RecyclerView recyclerView;
    private AlertDialogBuilder exitDialog;
    /**
     * Reusable buffer for saveCitiesToDb, cleared at the start of each save.
     */
    private List<CityInfoEntity> cityList = new ArrayList<>();

    public static void start(Context context) {
        launch(context, DidiSelectCitysActivity.class);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_didi_select_city_layout, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view from the presenter, clears the city binder and dismisses any open
        // confirm dialog so it does not outlive the activity.
        presenter.detachView();
        cityItemViewBinder.clear();
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
    }

    @Override
    protected void applyLowProfile() {
        initStatusBar();
        recyclerView = findViewCached(R.id.recycler_select_citys);
        // When the status bar view is shown, the list gets 15dp of top padding so its first row is
        // not crowded against that bar.
        if (isStatusBarSupported()) {
            findViewCached(R.id.view_status).setVisibility(View.VISIBLE);
            recyclerView.setPadding(0, DensityUtils.dpToPx(this, 15.0F), 0, 0);
        }
    }

    @Override
    protected void initListener() {
        SearchView searchView = findViewCached(R.id.search_citys);
        searchView.setImageBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit();
            }
        });
        RecyclerUtils.setLinearLayout(this, recyclerView, 1, 1, 1);

        items = new Items();
        adapter = new MultiTypeAdapter(items);
        cityItemViewBinder = new CityListAdapter(this);
        // The adapter picks a binder by item class, so the String header row goes to
        // HasServiceCityAdapter and every city entry goes to cityItemViewBinder.
        adapter.register(String.class, new HasServiceCityAdapter(this));
        adapter.register(OpendCityListBean.DataBean.ListBean.class, cityItemViewBinder);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The city store is per user: the logged-in user's id, else one shared store (id 1).
        UserHomePageDetailBean user = SessionManager.getInstance().getUserInfo();
        CityDbManager.getInstance().init(getApplicationContext(), user != null && user.data != null && user.data.userId > 0 ? user.data.userId : 1);
        presenter = new CityListPresenter(new SellerHistoryUseCase(new CityCacheApi()));
        presenter.attachView(this);
        requestData();
    }

    @Override
    public void requestData() {
        // Does nothing while the presenter is null, which is the case until initData has run.
        if (presenter != null) {
            showLoading();
            presenter.loadCityList();
        }
    }

    @Override
    public void showOpenCityList(OpendCityListBean bean) {
        showEmpty();
        // The lookup runs only on an initialised store and reports through a callback; cities are
        // saved only when the query returns an empty or null list, so an already filled store is
        // never rewritten here.
        if (CityDbManager.getInstance().isInit()) {
            CityDbManager.getInstance().queryAllCities(new Consumer<List<CityInfoEntity>>() {
                @Override
                public void accept(List<CityInfoEntity> cityInfoEntities) throws Exception {
                    if (ListUtils.isListEmptyOrNull(cityInfoEntities)) {
                        saveCitiesToDb(bean);
                    }
                }
            });
        }
        // The header row is the located city name, or the "定位失败" label when the name is empty.
        if (!TextUtils.isEmpty(LocationHelper.getInstance().getCityName())) {
            items.add(LocationHelper.getInstance().getCityName());
        } else {
            items.add("定位失败");
        }
        items.addAll(bean.data.list);
        // The same items list is passed back to the adapter, and a full data-set change redraws
        // every row.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFailure(String msg) {
        showError2(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and handed to exit(), which either finishes or shows the confirm dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean hasSmartBar() {
        return false;
    }

    private void exit() {
        // An empty located city name counts as no city chosen, so the user must confirm before
        // leaving. The dialog is built once and reused on later back presses.
        if (TextUtils.isEmpty(LocationHelper.getInstance().getCityName())) {
            if (exitDialog == null) {
                exitDialog = new AlertDialogBuilder(this).build();
            }
            exitDialog.setMessage("您还未选择服务城市,确定退出？")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //未选城市,设置默认值为深圳市
                            LocationHelper.getInstance().setCityName("深圳");
                            // The default city code is set together with the name, and the
                            // "city_init4370" event is posted before the activity finishes.
                            LocationHelper.getInstance().setCityCode(11779L);
                            EventBusUtil.sendEvent(new Event("city_init4370"));
                            finish();
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling only hides the dialog, and the cached instance is shown again on
                    // the next exit attempt.
                    exitDialog.dismiss();
                }
            })
                    .show();
        } else {
            finish();
        }
    }


    /**
     * 保存到本地数据库
     */
    private void saveCitiesToDb(OpendCityListBean bean) {
        // Clearing first keeps entries from an earlier save out of this insert.
        cityList.clear();
        CityInfoEntity entity;
        // Each server entry becomes one CityInfoEntity that carries only cname and cid.
        for (OpendCityListBean.DataBean.ListBean list : bean.data.list) {
            entity = new CityInfoEntity();
            entity.cname = list.cname;
            entity.cid = list.cid;
            cityList.add(entity);
        }
        // The insert reports through a callback, which logs success only when it gets back a
        // non-empty list.
        CityDbManager.getInstance().insertCities(cityList, new Consumer<List<CityInfoEntity>>() {
            @Override
            public void accept(List<CityInfoEntity> cityInfoEntities) throws Exception {
                if (cityInfoEntities != null && cityInfoEntities.size() > 0) {
                    // The tag applies to the next Timber log call, so it must come right before
                    // the debug line.
                    Timber.tag("db");
                    Timber.d("插入城市数据成功!");
                }
            }
        });
    }
}
