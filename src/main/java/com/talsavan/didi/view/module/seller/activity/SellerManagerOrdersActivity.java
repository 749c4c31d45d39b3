/*
 * Shows a seller's orders within a chosen date range as a paged, refreshable list. Setup seeds a
 * seven-day range ending today, then initData builds the presenter and requests page one, and the
 * presenter hands each page back through showManagerOrders. Tapping either date label opens a day
 * picker; once both dates are set and start is before end, the list reloads from page one with the
 * new range. Tapping an order's flag opens SellerTabUserActivity, and the tag it returns is
 * appended to that order's sign list before the row is redrawn.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsavan.data.util.DateUtils;
import com.talsavan.data.remote.SellerListFetch;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.ListBaseActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.seller.itemview.ManagerOrdersListViewBinder;
import com.talsavan.didi.view.module.seller.presenter.SellerOrdersPresenter;
import com.talsavan.didi.view.module.seller.view.ManagerOrdersView;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.picker.TimePickerView.OnTimeSelectListener;
import com.talsavan.didi.view.widget.picker.TimePickerView.TimePickerBuilder;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.SellerManagerOrdersListBean;
import com.talsavan.domian.usecase.SellerStatsUseCase;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;

/**
 * desc:商家账单界面
 */
public class SellerManagerOrdersActivity extends ListBaseActivity implements ManagerOrdersView {

    private TextView startTimeView;
    private TextView endTimeView;
    private TextView totalText;
    private DidiRecyclerView recyclerView;
    private TextView noOrdersText;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Range bounds sent as startTime and endTime, both produced by DateUtils.formatDate;
     * initDefaultDates fills them before the first request, and the picker replaces them
     * afterwards.
     */
    private String startTime;
    private String endTime;

    /**
     * Shown with a query message when a picked range triggers a reload, and dismissed when a
     * refreshed page arrives.
     */
    private LoadingDialog loadingDialog;
    private ManagerOrdersListViewBinder orderListViewBinder;
    private SellerOrdersPresenter presenter;


    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_seller_manager_orders, null);
    }

    @Override
    protected void applyLowProfile() {
        showLoading();
        initTitleFromActivity();
        initStatusBar();
        swipeRefreshLayout = findViewCached(R.id.swipe_refresh_layout);
        startTimeView = findViewCached(R.id.txt_orders_start_time);
        endTimeView = findViewCached(R.id.txt_orders_end_time);
        recyclerView = findViewCached(R.id.recycler_order_list);
        noOrdersText = findViewCached(R.id.txt_no_time_orders);
        totalText = findViewCached(R.id.text_orders_total);

        loadingDialog = LoadingDialog.create(this);
        // Must run after the views are looked up, because it writes the default dates into the two
        // date labels.
        initDefaultDates();
    }

    @Override
    protected void initListener() {
        RecyclerUtils.setLinearLayout(this, recyclerView, 1, 0, 0);
        orderListViewBinder = new ManagerOrdersListViewBinder(this);
        // The shared adapter renders each OrderListBean through this binder, whose flag listener
        // is attached below.
        adapter.register(SellerManagerOrdersListBean.DataBean.OrderListBean.class, orderListViewBinder);
        recyclerView.setAdapter(adapter);

        initRecyclerView(recyclerView, swipeRefreshLayout, Constants.Flags.VALUE_TWO);

        orderListViewBinder.setFlagListener(new ManagerOrdersListViewBinder.OnFlagClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The clicked position indexes items, which holds the same order beans that
                // showManagerOrders added.
                SellerManagerOrdersListBean.DataBean.OrderListBean orderListBean = (SellerManagerOrdersListBean.DataBean.OrderListBean) items.get(position);
                Intent intent = new Intent(getContext2(), SellerTabUserActivity.class);
                intent.putExtra("flag_user_tel276", orderListBean.reserveTelephone);
                // The position goes out with the request and comes back in the result, so
                // onActivityResult updates the same row.
                intent.putExtra("flag_user_position277", position);
                // Request code 128 is the one onActivityResult matches before reading the returned
                // tag.
                startActivityForResult(intent, 128);
            }
        });

        // Throttled clicks on each label open the picker: 1 edits the start date and 2 edits the
        // end date.
        RxUtils.setClickThrottle(findViewCached(R.id.txt_orders_start_time), new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                initFooter(1);
            }
        });

        RxUtils.setClickThrottle(findViewCached(R.id.txt_orders_end_time), new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                initFooter(2);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 128) {
            int position_flag = data.getIntExtra("flag_user_position277", -1);
            String flagStr = data.getStringExtra("selected_user_tag_type278");

            SellerManagerOrdersListBean.DataBean.OrderListBean orderListBean = (SellerManagerOrdersListBean.DataBean.OrderListBean) items.get(position_flag);
            // Tags accumulate, with each result appending the returned tag and a trailing space to
            // the existing string.
            orderListBean.telephoneSignList += flagStr + " ";
            adapter.notifyItemChanged(position_flag);
        }
    }

    @Override
    protected void requestData2() {
        loadData(true);
    }

    @Override
    protected void loadData(boolean refresh) {
        // A refresh restarts at page 1 with 10 rows per page; otherwise the paging values left by
        // the base class are reused.
        if (refresh) {
            pageNum = 1;
            pageSize = 10;
        }

        // The params object is created once and reused, and each call overwrites the same keys
        // with the current page, shop id and range.
        if (searchParams == null) {
            searchParams = new SearchSellerParams();
        }
        searchParams.put("pageNum", String.valueOf(pageNum));
        searchParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
        searchParams.put("pageSize", String.valueOf(pageSize));
        searchParams.put("startTime", startTime);
        searchParams.put("endTime", endTime);

        // The presenter is null before initData and after onDestroy, and in that case no request
        // is issued.
        if (presenter != null) {
            presenter.loadOrders(searchParams, refresh);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing and nulling the presenter also stops any later loadData call from sending a
        // request.
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (orderListViewBinder != null) {
            orderListViewBinder = null;
        }
    }

    @Override
    protected void initData() {
        // Wires the presenter to this view before the first request so results can reach
        // showManagerOrders.
        presenter = new SellerOrdersPresenter(new SellerStatsUseCase(new SellerListFetch()));
        presenter.setView(this);
        requestData();
    }

    @Override
    public void requestData() {
        loadData(true);
    }


    @Override
    public void showManagerOrders(SellerManagerOrdersListBean ordersListBean, boolean refresh) {
        hideLoading();
        // A refresh resets the list: it closes the query dialog, empties items, updates the total
        // line and shows the list again.
        if (refresh) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            items.clear();
            adapter.notifyDataSetChanged();

            totalText.setText("当前日期筛选条件下" + "共" + ordersListBean.data.totalCount + "单");

            noOrdersText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // Rows are added only when the total is positive and the page has orders; otherwise the
        // list is hidden and the no-data message shown, which also happens when a later page comes
        // back empty.
        if (ordersListBean.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(ordersListBean.data.orderList)) {
            addItems(ordersListBean.data.orderList, refresh);
            setTotalCount(ordersListBean.data.totalCount, 4, refresh);
        } else {
            recyclerView.setVisibility(View.GONE);
            noOrdersText.setVisibility(View.VISIBLE);
            noOrdersText.setText("暂无数据,请选择其他日期查询!");
        }
    }

    /**
     * Hiding the loading state is delegated to the base class's showEmpty.
     */
    public void hideLoading() {
        showEmpty();
    }

    @Override
    public void showProgress(String msg, boolean refresh) {
        showLoadError(msg, refresh);
    }

    public static void start(Context context) {
        // Without a shop the user is sent to the login screen instead.
        if (SessionManager.getInstance().hasShop()) {
            ActivityNavigator.getInstance().launch(context, SellerManagerOrdersActivity.class, null);
        } else {
            LoginActivity2.start(context);
        }
    }

    /**
     * DateType 1 stores the picked day as startTime and 2 stores it as endTime, and each is also
     * shown as a year, month and day label.
     */
    private void initFooter(int DateType) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // 可选范围：今天起十年
        endDate.set(startDate.getTime().getYear() + 1900 + 10, startDate.getTime().getMonth(), startDate.getTime().getDate());
        TimePickerBuilder pvCustomTime = new TimePickerBuilder(SellerManagerOrdersActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (DateType == 1) {
                    startTime = DateUtils.formatDate(date.getTime());
                    // The formatted value is split on hyphens into year, month and day for the
                    // label.
                    String[] strings = startTime.split("-");
                    startTimeView.setText(strings[0] + "年" + strings[1] + "月" + strings[2] + "日");
                }
                if (DateType == 2) {
                    endTime = DateUtils.formatDate(date.getTime());
                    String[] strings = endTime.split("-");
                    endTimeView.setText(strings[0] + "年" + strings[1] + "月" + strings[2] + "日");
                }
                String startTimeStr = startTimeView.getText().toString();
                String endTimeStr = endTimeView.getText().toString();
                Timber.tag("time");
                Timber.d("startTimeP=" + DateUtils.parseDate(startTime) + "endTimeP=" + DateUtils.parseDate(endTime), new Object[0]);
                // The reload happens only when both labels hold real dates, not empty text or
                // their placeholder prompts.
                if (!TextUtils.isEmpty(startTimeStr) && !TextUtils.isEmpty(endTimeStr) && !"订单开始日期选择".equals(startTimeStr) && !"订单结束日期选择".equals(endTimeStr)) {
                    // Equal or reversed dates are refused with a toast and no request, so picking
                    // the same day for both ends is rejected.
                    if (DateUtils.parseDate(startTime) >= DateUtils.parseDate(endTime)) {
                        ToastUtils.showBottomToast("时间设置不合理!请重新选择!");
                        return;
                    }
                    if (loadingDialog != null) {
                        loadingDialog.setMessage("正在查询");
                        loadingDialog.show();
                    }
                    requestData();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCyclic(false)
                .setTextColor(Color.DKGRAY)
                .setTextSize(21)
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate)
                .setDecorView((ViewGroup) null);
        // Builds the configured picker and shows it at once; the choice arrives later in
        // onTimeSelect.
        pvCustomTime.build().show();
    }

    /**
     * Returns the activity itself as a Context, which the flag listener uses to build its Intent.
     */
    public Context getContext2() {
        return SellerManagerOrdersActivity.this;
    }

    private void initDefaultDates() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Going back six days from now, with today as the end, makes the default range span seven
        // calendar days.
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        long startMillionSeconds = calendar.getTime().getTime();
        long endMillionSeconds = System.currentTimeMillis();
        startTime = DateUtils.formatDate(startMillionSeconds);
        endTime = DateUtils.formatDate(endMillionSeconds);
        // formatDate output is cut at the first space and the date part split on hyphens, so the
        // labels show only year, month and day.
        String[] strings = startTime.split(" ");
        String[] start = strings[0].split("-");
        startTimeView.setText(start[0] + "年" + start[1] + "月" + start[2] + "日");
        strings = endTime.split(" ");
        String[] end = strings[0].split("-");
        endTimeView.setText(end[0] + "年" + end[1] + "月" + end[2] + "日");
    }
}
