/*
 * Lets the user pick a city, either from an indexed list sorted by pinyin with two header sections
 * (current location and hot cities) or from a prefix search, and posts the choice on the event bus
 * before closing. initViews builds the header beans, the adapters and the index bar, then fills
 * the hot-city header from the local city database and asks the presenter for the full city list.
 * showCityList turns that list into sorted XCityBean entries on an io thread and hands them to the
 * adapters and the index bar on the main thread. Typing in the search box switches the visible
 * views through showState, and ReportLocationEvent posts refresh the first header while the screen
 * is open.
 */
package com.talsavan.didi.view.module.mine.activity;

import timber.log.Timber;

import android.annotation.SuppressLint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.data.greendao.CityDbManager;
import com.talsavan.data.greendao.entity.CityInfoEntity;
import com.talsavan.data.remote.CityListCache;
import com.talsavan.didi.R;
import com.talsavan.didi.event.ReportLocationEvent;
import com.talsavan.didi.map.LocationHelper;
import com.talsavan.didi.model.XCityBean;
import com.talsavan.didi.model.XCityHeaderBean;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.mine.adapter.CityHeaderAdapter;
import com.talsavan.didi.view.module.mine.adapter.CitySearchResultAdapter;
import com.talsavan.didi.view.module.mine.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.talsavan.didi.view.module.mine.adapter.XCityAdapter;
import com.talsavan.didi.view.module.mine.presenter.GetAllCityListPresenter;
import com.talsavan.didi.view.module.mine.view.GetAllCityListView;
import com.talsavan.didi.view.module.mine.weight.ItemEventListener;
import com.talsavan.didi.view.module.mine.weight.PinyinUtils;
import com.talsavan.didi.view.module.mine.weight.ViewHolder;
import com.talsavan.didi.view.widget.indexbar.IndexBar;
import com.talsavan.didi.view.widget.indexbar.bean.IndexBean;
import com.talsavan.didi.view.widget.indexbar.suspension.SuspensionDecoration;
import com.talsavan.didi.view.widget.recyclerview.adapter.CommonAdapter;
import com.talsavan.didi.view.widget.text.SimpleTextWatcher;
import com.talsavan.domian.bean.GetAllCityListBean;
import com.talsavan.domian.usecase.CityListTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the presenter's view: showCityList, hideLoading and showError are the
 * GetAllCityListView callbacks.
 */
public class SelectCityActivity extends BaseActivity implements GetAllCityListView {
    private RecyclerView cityRecyclerView = null;
    private IndexBar indexBar = null;
    private TextView indexHintView = null;
    private EditText searchEdit = null;
    private RecyclerView searchResultRecyclerView = null;
    private View noResultView = null;
    private XCityAdapter cityAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter headerWrapperAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Index keys parallel to indexBarItems: the two header titles first, then each city's
     * upper-case pinyin in sorted order. searchByPrefix relies on index i naming the same entry in
     * both lists. onCitiesReady replaces this list as a whole.
     */
    private List<String> cityNames = new ArrayList<>();
    private CitySearchResultAdapter searchResultAdapter;
    /**
     * IndexBar 选项
     */
    private List<IndexBean> indexBarItems = new ArrayList<>();
    /**
     * 自定义头部选项
     */
    private List<XCityHeaderBean> headerBeans = new ArrayList<>();

    /**
     * Sorted city rows behind cityAdapter. Positions from its click listener index straight into
     * this list, and searchByTarget scans it.
     */
    private List<XCityBean> cityBeans = new ArrayList<>();
    /**
     * 搜索结果
     */
    private List<String> searchResults = new ArrayList<>();

    private SuspensionDecoration suspensionDecoration = null;
    private GetAllCityListPresenter presenter;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_select_city_layout, null);
    }

    @Override
    public void initViews() {
        initStatusBar();
        //默认显示空view
        showEmpty();
        initTitleFromActivity();
        showLoading();
        cityRecyclerView = findViewCached(R.id.recyclerView_citys);
        indexBar = findViewCached(R.id.indexBar);
        indexHintView = findViewCached(R.id.textview_index_bar_show);
        searchEdit = findViewCached(R.id.edit_search_local_city);
        searchResultRecyclerView = findViewCached(R.id.search_result_recycerView);
        noResultView = findViewCached(R.id.search_no_result);

        //初始化数据
        getContext2();
        initAdapters();
        loadCityNames();
        initPresenter();

    }

    /**
     * Creates the two header beans in a fixed order, index 0 for location and index 1 for hot
     * cities, and later code addresses them by that position. The location header starts with the
     * resolved city if LocationHelper has one, otherwise with the 定位中 placeholder, which the
     * header click handler will not select. Both beans also go first into indexBarItems, ahead of
     * the cities.
     */
    private void getContext2() {
        //初始化数据
        List<String> datas = new ArrayList<>();
        List<String> datas2 = new ArrayList<>();

        if (LocationHelper.getInstance().isLocationReady()) {
            datas.add(LocationHelper.getInstance().getCity());
        } else {
            datas.add("定位中");
        }

        headerBeans.add(new XCityHeaderBean(datas, "当前定位城市", "定位"));
        headerBeans.add(new XCityHeaderBean(datas2, "热门城市", "热门"));

        indexBarItems.addAll(headerBeans);
    }

    /**
     * Fills the hot-city header (bean 1) with the cname of every city the database query returns.
     * The names list is handed to the bean by reference, so entries that the query callback adds
     * land in the same list the header grid reads.
     */
    private void loadCityNames() {
        XCityHeaderBean xCityHeaderBean = headerBeans.get(1);

        final List<String> names = new ArrayList<>();

        CityDbManager.getInstance().queryAllCities(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                addCityNames((List<CityInfoEntity>) o);
            }

            public void addCityNames(List<CityInfoEntity> cityInfoEntities) throws Exception {
                for (CityInfoEntity cityInfoEntity : cityInfoEntities) {
                    names.add(cityInfoEntity.cname);
                }
            }
        });

        xCityHeaderBean.setCityList(names);
        // Rebinds positions 1 and 2, which include the hot-city header, so that header rebuilds
        // its grid from the updated list.
        headerWrapperAdapter.notifyItemRangeChanged(1, 2);
    }

    @SuppressLint("CheckResult")
    private void initPresenter() {
        presenter = new GetAllCityListPresenter(
                new CityListTask(new CityListCache())
        );
        presenter.setView(this);
        presenter.loadCityList();
    }

    /**
     * Builds the city adapter and wraps it to add the two header sections. It then attaches the
     * floating section titles and the index bar to the same layout manager.
     */
    private void initAdapters() {

        cityAdapter = new XCityAdapter(this, R.layout.item_select_city_layout, cityBeans);

        headerWrapperAdapter = new HeaderRecyclerAndFooterWrapperAdapter(cityAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int position, int itemType, Object t) {
                if (itemType == R.layout.item_select_city_header_layout) {
                    final XCityHeaderBean headerBean = (XCityHeaderBean) t;

                    //设置数据显示适配器
                    RecyclerView headerRecyclerView = (RecyclerView) holder.getView(R.id.header_recycerview);
                    CityHeaderAdapter headerAdapter = new CityHeaderAdapter(SelectCityActivity.this, R.layout.item_select_header_content_layout, headerBean.getCityList());
                    headerRecyclerView.setAdapter(headerAdapter);
                    headerRecyclerView.setLayoutManager(new GridLayoutManager(SelectCityActivity.this, 3));

                    // Only the hot-city header, at position 1, shows the divider line.
                    if (position == 1){
                        holder.getView(R.id.view_header_line).setVisibility(View.VISIBLE);
                    }else {
                        holder.getView(R.id.view_header_line).setVisibility(View.GONE);
                    }

                    headerAdapter.setOnItemEventListener(new ItemEventListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                            // The 定位中 and 定位失败 placeholders are not real cities, so clicking them
                            // only shows a toast.
                            String  cityName = headerBean.getCityList().get(position);
                            if (cityName.equals("定位中") || cityName.equals("定位失败")) {
                                ToastUtils.showBottomToast("正在定位...");
                            } else {
                                selectCity(cityName);
                            }
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            return false;
                        }
                    });
                }
            }
        };
        headerWrapperAdapter.setHeaderView(0, R.layout.item_select_city_header_layout, headerBeans.get(0));
        headerWrapperAdapter.setHeaderView(1, R.layout.item_select_city_header_layout, headerBeans.get(1));
        cityRecyclerView.setAdapter(headerWrapperAdapter);

        //为RecyclerView配置悬浮菜单
        cityRecyclerView.addItemDecoration(suspensionDecoration = new SuspensionDecoration(this, indexBarItems)
                .setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(AppContext.getInstance().getColor2(R.color.white))
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                .setColorTitleFont(AppContext.getInstance().getColor2(R.color.black))
                .setHeaderViewCount(headerWrapperAdapter.getHeaderViewCount() - headerBeans.size()));

        //配置列表
        layoutManager = new LinearLayoutManager(this);
        cityRecyclerView.setLayoutManager(layoutManager);
        // 触摸关联 RecyclerView
        indexBar.setPressedShowTextView(indexHintView)
                .setNeedRealIndex(true)
                .setLayoutManager(layoutManager)
                .setHeaderViewCount(headerWrapperAdapter.getHeaderViewCount() - headerBeans.size());
    }

    @Override
    public void initListener() {

        // Clearing the box restores the full list (state 0). Any other text runs a search, which
        // then picks state 1 or state 2.
        searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    showState(0);
                } else {
                    searchCity(s.toString());
                }
            }
        });

        //为cityAdapter 设置子View点击事件;

        cityAdapter.setOnItemEventListener(new ItemEventListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // position indexes cityBeans, the list this adapter was built on.
                selectCity(cityBeans.get(position).getCity());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    /**
     * 处理搜索
     *
     * @param target
     */
    private void searchCity(String target) {
        // Chooses the search by the first character. An ASCII character (code below 128) means a
        // pinyin search, upper-cased to match the stored keys, so bei becomes BEI. Anything else,
        // such as a Chinese character, is matched against the city targets. target is never empty
        // here because the watcher handles the empty case first.
        char firstChar = target.charAt(0);
        if (firstChar >= 0 && firstChar < 128) {
            // 首字符是英文
            searchByPrefix(target.toUpperCase());
        } else {
            //首字符是中文
            searchByTarget(target);
        }
    }


    /**
     * 搜索城市名   以字母为前缀
     *
     * @param prefix
     */
    private void searchByPrefix(String prefix) {
        // Scans cityNames and, for each match at index i, adds the target of indexBarItems.get(i).
        // This works because both lists hold the headers first and then the cities in the same
        // sorted order. For example, if a city's stored pinyin is BEIJING, the prefix BEI matches
        // it. Before the city list loads, cityNames is empty, so every search shows the no-result
        // view.
        searchResults.clear();
        int size = cityNames.size();
        for (int i = 0; i < size; i++) {
            if (cityNames.get(i).startsWith(prefix))
                searchResults.add(indexBarItems.get(i).getTarget());
        }
        if (!ListUtils.isListEmptyOrNull(searchResults)) {
            showState(2);
        } else showState(1);
    }

    /**
     * 搜索目标 以文字为前缀
     */
    private void searchByTarget(String prefix) {
        // Matches the typed text against the start of each city bean's target, so a Chinese prefix
        // finds cities whose target begins with it. Header beans are not scanned.
        searchResults.clear();
        int size = cityBeans.size();
        for (int i = 0; i < size; i++) {
            if (cityBeans.get(i).getTarget().startsWith(prefix)) {
                searchResults.add(cityBeans.get(i).getTarget());
            }
        }
        if (!ListUtils.isListEmptyOrNull(searchResults)) {
            showState(2);
        } else showState(1);
    }

    private void showSearchResults() {
        // The adapter is created once over the searchResults list itself. Later searches clear and
        // refill that same list, so only notifyDataSetChanged is needed.
        if (searchResultAdapter == null) {
            searchResultAdapter = new CitySearchResultAdapter(this, R.layout.item_select_city_layout, searchResults);
            searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            searchResultRecyclerView.setAdapter(searchResultAdapter);
            searchResultAdapter.addChildClickListener(R.id.city_root_view, new CommonAdapter.OnChildClickListener<String>() {

                @Override
                public void onChildLongClick(View view, View itemView, Integer positon, String o) {

                }

                @Override
                public void onChildClick(View view, View itemView, Integer positon, String item) {
                    selectCity(item);
                }
            });
        } else searchResultAdapter.notifyDataSetChanged();
    }

    private void showState(int state) {
        // State 0 shows the city list and index bar, state 1 the no-result view, and state 2 the
        // search results. Each state hides the other views, and any other value changes nothing.
        switch (state) {
            case 0:
                cityRecyclerView.setVisibility(View.VISIBLE);
                indexBar.setVisibility(View.VISIBLE);
                noResultView.setVisibility(View.GONE);
                searchResultRecyclerView.setVisibility(View.GONE);
                break;
            case 1:
                noResultView.setVisibility(View.VISIBLE);
                searchResultRecyclerView.setVisibility(View.GONE);
                cityRecyclerView.setVisibility(View.GONE);
                indexBar.setVisibility(View.GONE);
                break;
            case 2:
                noResultView.setVisibility(View.GONE);
                searchResultRecyclerView.setVisibility(View.VISIBLE);
                cityRecyclerView.setVisibility(View.GONE);
                indexBar.setVisibility(View.GONE);
                showSearchResults();
                break;
        }
    }

    /**
     * Posts the chosen name under the user_info_city_change265 event code and closes the screen.
     * An empty or null name only shows a toast; for example, null gives the text citynull.
     */
    public void selectCity(String cityName) {
        if (!TextUtils.isEmpty(cityName)) {
            EventBusUtil.sendEvent(new Event("user_info_city_change265", cityName));
            Timber.tag("trigger");
            Timber.d("trigger city Event" + cityName, new Object[0]);
            finish();
        } else {
            ToastUtils.showBottomToast("city" + cityName);
        }
    }

    /**
     * Runs on the main thread and touches only header 0. A successful location replaces its list
     * with the resolved city, and a permission failure replaces it with the 定位失败 placeholder.
     * Other event values are ignored. Each case assigns a new list and notifies position 0, so the
     * header rebinds with a new grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReportLocationEvent locationEvent) {
        switch (locationEvent) {

            case LOAD_SUCCESS_LOCATION:
                if (LocationHelper.getInstance().isLocationReady()) {
                    List<String> cityList = new ArrayList<>();
                    cityList.add(LocationHelper.getInstance().getCity());
                    headerBeans.get(0).setCityList(cityList);
                    headerWrapperAdapter.notifyItemChanged(0);
                }
                break;
            case LOCATION_PERMISSTION_FAIL:
                List<String> cityList = new ArrayList<>();
                cityList.add("定位失败");
                headerBeans.get(0).setCityList(cityList);
                headerWrapperAdapter.notifyItemChanged(0);
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void showCityList(final GetAllCityListBean cityListBean) {
        // A null city list is ignored, so the loading view is left as it is.
        if (cityListBean.list != null) {
            final List<String> names = new ArrayList<>();
            final List<XCityBean> beans = new ArrayList<>();
            // subscribeOn runs this block on an io thread, and observeOn delivers onNext on the
            // main thread, where the views are updated.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> subscriber) throws Exception {
                    // The two header titles go first so that names stays index-aligned with
                    // indexBarItems, which also starts with the two header beans.
                    names.add("当前定位城市");
                    names.add("热门城市");

                    List<GetAllCityListBean.ListBean> cityLists = cityListBean.list;

                    if (!ListUtils.isListEmptyOrNull(cityLists)) {
                        for (int i = 0; i < cityLists.size(); i++) {

                            XCityBean xCityBean = new XCityBean();
                            xCityBean.setCity(cityLists.get(i).cname);
                            // The pinyin is upper-cased so it compares with the upper-cased search
                            // prefix.
                            xCityBean.setPinYin(PinyinUtils.toPinyin(cityLists.get(i).cname).toUpperCase());

                            beans.add(xCityBean);
                        }
                        // 按拼音排序
                        Collections.sort(beans, new Comparator<XCityBean>() {
                            @Override
                            public int compare(XCityBean lhs, XCityBean rhs) {
                                return lhs.getPinYin().compareTo(rhs.getPinYin());
                            }
                        });


                        for (XCityBean sorted : beans) {
                            names.add(sorted.getPinYin());
                        }

                        // Emits one marker value only when there were cities, and the value itself
                        // is never read. An empty list emits nothing, so onCitiesReady never runs
                        // and the loading view stays.
                        subscriber.onNext("ss");
                    }
                }
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object s) {
                            onCitiesReady((String) s);
                        }

                        // Publishes what was built on the io thread. Cities are appended after the
                        // headers in cityBeans and indexBarItems, and the index bar gets the
                        // parallel key list. hideLoading then shows the content.
                        public void onCitiesReady(String s) {
                            cityNames = names;
                            cityBeans.addAll(beans);
                            indexBarItems.addAll(beans);
                            indexBar.setSourceData(indexBarItems, cityNames);
                            cityAdapter.setData(cityBeans);
                            headerWrapperAdapter.notifyDataSetChanged();
                            hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData() {

    }

    public void onRetry() {

    }

    @Override
    public void hideLoading() {
        // Ending the load shows the normal content through showEmpty.
        showEmpty();
    }

    @Override
    public void showError(String e) {
        // Forwards the presenter's error message to the base activity's error display.
        showError2(e);
    }
}
