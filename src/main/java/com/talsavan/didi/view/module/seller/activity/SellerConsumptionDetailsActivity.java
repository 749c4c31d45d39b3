/*
 * Lists a shop's account records for a chosen date range, paged through the inherited list
 * handling of ListBaseActivity. Two date labels open a picker; once both dates are set and the
 * start is before the end, the list reloads from page 1. ShopAccountWaterPresenter fetches each
 * page and passes it to showShopAccountWater. That method either shows an empty message or adds
 * the rows and passes the total count on for paging. The range defaults to the last seven days,
 * today included, and the presenter is released on destroy.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsavan.data.remote.SellerRecordFetch;
import com.talsavan.data.util.DateUtils;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.ListBaseActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.seller.itemview.ConsumptionDetailsBeanViewBinder;
import com.talsavan.didi.view.module.seller.presenter.ShopAccountWaterPresenter;
import com.talsavan.didi.view.module.seller.view.ShopAccountWaterView;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.picker.TimePickerView;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopGetShopAccountWaterBean;
import com.talsavan.domian.usecase.SellerRankUseCase;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;

public class SellerConsumptionDetailsActivity extends ListBaseActivity implements ShopAccountWaterView {

    private TextView emptyView, startTimeView, endTimeView;
    /**
     * Dates in the form DateUtils.formatDate produces, sent as startTime and endTime; set by
     * setDefaultDateRange and by the picker.
     */
    private String startDate;
    private String endDate;
    private DidiRecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private ShopAccountWaterPresenter presenter;
    private LoadingDialog loadingDialog;

    public static void launch(Context context) {
        // Requires a shop in the session and opens the login screen otherwise.
        if (SessionManager.getInstance().hasShop()) {
            ActivityNavigator.getInstance().launch(context, SellerConsumptionDetailsActivity.class, null);
        } else {
            LoginActivity2.start(context);
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_consumption_details, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (presenter != null) {
            // Setting the presenter to null makes any later loadData call skip the request.
            presenter.release();
            presenter = null;
        }
    }

    @Override
    protected void applyLowProfile() {
        initStatusBar();
        initTitleFromActivity();
        startTimeView = findViewCached(R.id.txt_orders_start_time);
        endTimeView = findViewCached(R.id.txt_orders_end_time);
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        recyclerView = findViewById(R.id.recycler_sonsumption_details);
        emptyView = findViewCached(R.id.txt_no_time_orders);
        // Created here so the picker can show it; showShopAccountWater dismisses it on a
        // first-page result.
        loadingDialog = LoadingDialog.create(this);
    }

    @Override
    protected void requestData2() {
        // A refresh always restarts from page 1.
        loadData(true);
    }

    @Override
    protected void loadData(boolean isFirstReq) {
        // A first request resets paging to page 1 with 10 rows. Later pages keep the inherited
        // pageNum and pageSize.
        if (isFirstReq) {
            pageNum = 1;
            pageSize = 10;
        }
        // The params object is reused, and every call rewrites all five keys, so the current dates
        // are always sent.
        if (searchParams == null) {
            searchParams = new SearchSellerParams();
        }
        searchParams.put("pageNum", String.valueOf(pageNum));
        searchParams.put("pageSize", String.valueOf(pageSize));
        searchParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
        searchParams.put("startTime", startDate);
        searchParams.put("endTime", endDate);
        // Null until initData runs and again after onDestroy; in both cases nothing is requested.
        if (presenter != null) {
            presenter.loadAccountWater(searchParams, isFirstReq);
        }
    }

    @Override
    protected void initListener() {
        RecyclerUtils.setLinearLayout(this, recyclerView, 1, 5, 3);
        // The row bean type is registered with its view binder before the adapter is attached.
        adapter.register(ShopGetShopAccountWaterBean.DataBean.ShopWaterListBean.class, new ConsumptionDetailsBeanViewBinder());
        recyclerView.setAdapter(adapter);
        // Hands the list and refresh layout to the inherited paging setup.
        initRecyclerView(recyclerView, refreshLayout, Constants.Flags.VALUE_TWO);
        RxUtils.setClickThrottle(findViewCached(R.id.txt_orders_start_time), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // 1 edits the start date and 2 the end date; initFooter uses this value to choose
                // which field to set.
                initFooter(1);
            }
        });
        RxUtils.setClickThrottle(findViewCached(R.id.txt_orders_end_time), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                initFooter(2);
            }
        });
        // Fills both labels and both dates so a request has a range before the user picks one.
        setDefaultDateRange();
    }

    @Override
    protected void initData() {
        presenter = new ShopAccountWaterPresenter(new SellerRankUseCase(new SellerRecordFetch()));
        presenter.setView(this);
        requestData();
    }

    @Override
    public void requestData() {
        loadData(true);
    }

    @Override
    public void showShopAccountWater(ShopGetShopAccountWaterBean bean, boolean isFirstReqOrRefresh) {
        // A first page or refresh clears the old rows and closes the loading dialog before the new
        // rows are added.
        if (isFirstReqOrRefresh) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            items.clear();
            adapter.notifyDataSetChanged();
        }
        // A total of zero or an empty row list hides the list and shows the no-data text. It
        // returns before paging is updated.
        if (bean.data.totalCount <= 0 || ListUtils.isListEmptyOrNull(bean.data.shopWaterList)) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("暂无数据,请选择其他日期查询!");
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        addItems(bean.data.shopWaterList, isFirstReqOrRefresh);
        updateEmptyState();
        // The 10 here matches the page size set in loadData, so the inherited code can work out
        // whether more pages remain.
        setTotalCount(bean.data.totalCount, 10, isFirstReqOrRefresh);
    }

    public void updateEmptyState() {
        showEmpty();
    }

    @Override
    public void showProgress(String msg, boolean isEmptyView) {
        // Routed to the inherited error and empty display.
        showLoadError(msg, isEmptyView);
    }

    /*底部弹出器，设置日期*/
    private void initFooter(final int dateType) {
        // The picker opens on today and allows dates from 10 years back up to 10 years ahead; the deprecated
        // Date getters give years since 1900, so 1900 is added back.
        Calendar selectedDate = Calendar.getInstance();
        Calendar rangeStart = Calendar.getInstance();
        Calendar rangeEnd = Calendar.getInstance();
        rangeEnd.set(rangeStart.getTime().getYear() + 1900 + 10, rangeStart.getTime().getMonth(), rangeStart.getTime().getDate());
        rangeStart.add(Calendar.YEAR, -10);
        new TimePickerView.TimePickerBuilder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the chosen field changes; the other date keeps its previous value.
                if (dateType == 1) {
                    startDate = DateUtils.formatDate(date.getTime());
                    String[] str = startDate.split("-");
                    // Splits the formatted date on "-" and shows the three parts as year, month
                    // and day with Chinese units, so the format must contain at least two dashes.
                    startTimeView.setText(str[0] + "年" + str[1] + "月" + str[2] + "日");
                }
                if (dateType == 2) {
                    endDate = DateUtils.formatDate(date.getTime());
                    String[] str = endDate.split("-");
                    endTimeView.setText(str[0] + "年" + str[1] + "月" + str[2] + "日");
                }
                //此处发请求
                String start = startTimeView.getText().toString();
                String end = endTimeView.getText().toString();
                // Stops while either label is empty or still shows its placeholder prompt.
                if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end) || "订单开始日期选择".equals(start) || "订单结束日期选择".equals(end)) {
                    return;
                }
                // The start must be strictly earlier than the end. Choosing the same day for both
                // is rejected with a toast, and nothing is sent.
                if (DateUtils.parseDate(startDate) >= DateUtils.parseDate(endDate)) {
                    ToastUtils.showBottomToast("时间设置不合理!请重新选择!");
                    return;
                }
                if (loadingDialog != null) {
                    loadingDialog.setMessage("正在查询");
                    loadingDialog.show();
                }
                // Reloads from page 1 with the new range.
                requestData();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelable(false)
                .setCancelColor(Color.DKGRAY)
                .setTextSize(21)
                .setDate(selectedDate)
                .setRangeDate(rangeStart, rangeEnd)
                .setDecorView((ViewGroup) null)
                .build()
                .show();
    }

    private void setDefaultDateRange() {
        Date date = new Date();//取时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Going back 6 days from today gives a seven-day window that includes today; if today is
        // the 10th, the start is the 4th.
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        long st = calendar.getTime().getTime();

        long nd = System.currentTimeMillis();
        String endTime = DateUtils.formatDate(nd);
        startDate = DateUtils.formatDate(st);
        endDate = endTime;
        // Only the part before any space is split on "-", so any time part in the formatted string
        // stays out of the label.
        String start = startDate.split(" ")[0];
        String[] str = start.split("-");
        startTimeView.setText(str[0] + "年" + str[1] + "月" + str[2] + "日");
        String end = endDate.split(" ")[0];
        String[] s = end.split("-");
        endTimeView.setText(s[0] + "年" + s[1] + "月" + s[2] + "日");
    }
}
