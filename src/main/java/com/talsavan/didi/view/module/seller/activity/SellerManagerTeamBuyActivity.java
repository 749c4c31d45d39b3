/*
 * Runs the seller's team-buy management screen. A tab strip of four status titles is bound to a
 * ViewPager whose pages come from the TeamBuyStatusFactory singleton, and a right title-bar icon
 * opens a bottom sheet for publishing either a team buy or an e-coupon. The e-coupon path depends
 * on a role index cached in SessionManager: a negative value starts a one-item fetch through
 * SItemsListPresenter2, and the showSItems callback stores the returned total count as the new
 * index, then launches PushCommodityActivity or shows the service-prices prompt. The inherited
 * searchParams map is shared by every path, and no code here clears it, so keys set by one click
 * remain for the next. Views are looked up in applyLowProfile, which must run before initListener
 * wires them.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.talsavan.data.remote.SellerProfileApi;
import com.talsavan.didi.R;
import com.talsavan.didi.factory.TeamBuyStatusFactory;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.magicindicator.MagicIndicator;
import com.talsavan.didi.view.magicindicator.ViewPagerHelper;
import com.talsavan.didi.view.magicindicator.buildins.UIUtil;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.talsavan.didi.view.module.didi.presenter.SItemsListPresenter2;
import com.talsavan.didi.view.module.didi.view.SItemsView;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.dialog.tdialog.TDialog;
import com.talsavan.didi.view.widget.dialog.tdialog.listener.OnBindViewListener;
import com.talsavan.didi.view.widget.dialog.tdialog.listener.OnViewClickListener;
import com.talsavan.didi.view.widget.dialog.tdialog.base.BindViewHolder;
import com.talsavan.domian.bean.GetSItemsListBean;
import com.talsavan.domian.usecase.SellerRecommendUseCase;

import java.util.ArrayList;
import java.util.List;

public class SellerManagerTeamBuyActivity extends BaseActivity implements SItemsView {
    MagicIndicator magicIndicator;
    ViewPager viewPager;
    /**
     * Tab labels, filled in initListener. The navigator reads its tab count from this list while
     * the pager reads its page count from the factory, so both must agree for a tapped tab to
     * select the page at the same position.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Built only on the first e-coupon click that finds a negative role index, then reused for
     * later fetches.
     */
    private SItemsListPresenter2 presenter;
    private LoadingDialog loadingDialog;
    /**
     * Both dialogs are built lazily on first use and then reused; onDestroy dismisses them and
     * drops the references.
     */
    private TDialog pushCommodityDialog;
    private TDialog serviceItemsDialog;

    /**
     * Sends a logged-out user to the login screen instead of this one; the launch passes no
     * extras.
     */
    public static void start(Context context){
        if(SessionManager.getInstance().isLoggedIn()) {
            ActivityNavigator.getInstance().launch(context, SellerManagerTeamBuyActivity.class, null);
        } else {
            LoginActivity2.start(context);
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_seller_manager_team_buy,null);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each dismiss is wrapped so a failure is only printed, and the reference is still cleared
        // afterwards.
        if (pushCommodityDialog != null) {
            try {
                pushCommodityDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
            pushCommodityDialog = null;
        }

        if (serviceItemsDialog != null) {
            try {
                serviceItemsDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
            serviceItemsDialog = null;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // The factory is a singleton reached through getInstance, so its contents are not tied to
        // this activity; removeAll is called here so the next visit does not reuse them.
        TeamBuyStatusFactory.getInstance().removeAll();
    }

    @Override
    protected void applyLowProfile() {
        // Title bar and status bar are set up before getTitleBar is used for the right icon.
        initTitleFromActivity();
        initStatusBar();

        getTitleBar().getRightImage().setImageResource(R.mipmap.icon_push_commodity);

        // These two views must be found here because initListener configures them without a null
        // check.
        magicIndicator = findViewCached(R.id.magic_indicator_seller_manager_certificate);
        viewPager = findViewCached(R.id.view_pager_seller_manager_certificate);
    }

    public void showPushCommodityDialog(){
        // The first call builds a full-width bottom sheet, dimmed to 60%, that closes on back or
        // an outside tap; later calls only show the same instance.
        if (pushCommodityDialog == null) {
            pushCommodityDialog = new TDialog.Builder(getSupportFragmentManager())
                    .setLayoutRes(R.layout.view_dialog_push_commodity_layout)
                    .setScreenWidthAspect(this,1.0f)
                    .setGravity(Gravity.BOTTOM)
                    .setTag("showPushCommodityDialog")
                    .setDimAmount(0.6f)
                    .setCancelable(true)
                    .setCancelableOutside(true)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {

                        }
                    })
                    .addOnClickListener(R.id.rl_push_team_buy, R.id.rl_push_e_coupon)
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            switch (view.getId()) {
                                case R.id.rl_push_team_buy:
                                    // The team-buy path marks the request with commodityType 1 and
                                    // sets operateType and type to the same values as the e-coupon
                                    // path; any other keys already in searchParams pass through
                                    // unchanged.
                                    searchParams.remove("commodityType");
                                    searchParams.put("operateType", "1");
                                    searchParams.put("commodityType", "1");
                                    searchParams.put("type", "100");
                                    PushCommodityActivity.launch(getContext(),searchParams);
                                    tDialog.dismiss();
                                    break;
                                case R.id.rl_push_e_coupon:
                                    // The role index acts as a cached count of the shop's service
                                    // items: a negative value makes this click fetch it, zero
                                    // means none, and a positive value means some exist. Example:
                                    // a first click with index -1 fetches; a totalCount of 3
                                    // stores 3, so the next click goes straight to the final
                                    // branch.
                                    if (SessionManager.getInstance().getRoleIndex() < 0) {
                                        // The loading dialog is created once and reused;
                                        // showSItems or showProgress dismisses it when the fetch
                                        // answers.
                                        if (loadingDialog == null){
                                            loadingDialog = LoadingDialog.create(getContext());
                                        }
                                        loadingDialog.show();

                                        if (presenter == null) {
                                            presenter = new SItemsListPresenter2(new SellerRecommendUseCase(new SellerProfileApi()));
                                            presenter.setView(SellerManagerTeamBuyActivity.this);
                                        }
                                        // Only totalCount of the response is read, so a single
                                        // page of one item is enough. No code here removes these
                                        // three keys, so they stay in searchParams for later
                                        // launches.
                                        searchParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
                                        searchParams.put("pageNum", "1");
                                        searchParams.put("pageSize", "1");
                                        if (presenter != null) {
                                            presenter.fetchSItemsList(searchParams,true);
                                        }
                                    } else if(SessionManager.getInstance().getRoleIndex() == 0) {
                                        // With zero items, the seller is asked to set service
                                        // prices first instead of publishing.
                                        showServiceItemsDialog();
                                    } else {
                                        // With a known positive count, an e-coupon is published
                                        // directly, marked by commodityType 2.
                                        searchParams.remove("commodityType");
                                        searchParams.put("operateType", "1");
                                        searchParams.put("commodityType", "2");
                                        searchParams.put("type", "100");
                                        PushCommodityActivity.launch(getContext(),searchParams);
                                    }
                                    // The sheet closes right away on every e-coupon branch,
                                    // including the fetch branch, whose result arrives later
                                    // through showSItems.
                                    tDialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .create();
        }
        pushCommodityDialog.show();
    }

    /**
     * Returns the activity itself, so anonymous listeners can pass a Context without a qualified
     * this.
     */
    public Context getContext(){
        return this;
    }

    public void showServiceItemsDialog(){
        // A centered prompt, full width and two thirds of the screen height, built once and
        // reused.
        if (serviceItemsDialog == null) {
            serviceItemsDialog = new TDialog.Builder(getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_user_tips_layout)
                    .setScreenWidthAspect(this,1.0f)
                    .setScreenHeightAspect(this,0.66f)
                    .setGravity(Gravity.CENTER)
                    .setTag("showGotoServiceItemsDialog")
                    .setDimAmount(0.6f)
                    .setCancelable(true)
                    .setCancelableOutside(true)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            viewHolder.setText(R.id.dialog_txt_notice1, "请先设置服务价格!");
                        }
                    })
                    .addOnClickListener(R.id.dialog_txt_confirm, R.id.dialog_txt_cancel)
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            switch (view.getId()) {
                                case R.id.dialog_txt_confirm:
                                    // Confirm opens the store management screen with argument 2
                                    // and closes the prompt; cancel only closes it.
                                    SellerManagerStoreActivity.start(getContext(),2);
                                    tDialog.dismiss();
                                    break;
                                case R.id.dialog_txt_cancel:
                                    tDialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .create();
        }
        serviceItemsDialog.show();
    }

    @Override
    protected void initListener() {
        // The right title-bar icon opens the publish sheet.
        setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPushCommodityDialog();
            }
        });

        // Titles are appended, not replaced, so this setup is expected to run once per activity
        // instance.
        titles.add("全部");
        titles.add("待上线");
        titles.add("进行中");
        titles.add("已下线");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width, using the weights from
        // getTitleWeight.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(R.color.color_minister);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF6821"));
                simplePagerTitleView.setText(titles.get(position));
                // Tapping a tab selects the page at the same index; the reverse direction, from
                // pager to tabs, comes from ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator line accelerates away from the old tab and decelerates into the
                // new one; it is 1dp high and offset by 1dp.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setYOffset(UIUtil.dip2px(context,1));
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#f57c00"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every tab returns the same weight, so in adjust mode each of the four tabs gets
                // a quarter of the width; only the ratio between weights matters.
                return 2.5f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // The splitter is drawn only between tabs, not before the first or after the last, and is
        // inset 15dp at its ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));

        // Keeps the tab highlight and indicator in step with pager scrolling and page changes.
        ViewPagerHelper.bind(magicIndicator,viewPager);

        // Retains as many pages on each side as there are pages in total, so switching status tabs
        // never tears down a page's view.
        viewPager.setOffscreenPageLimit(TeamBuyStatusFactory.getInstance().getCount());
        viewPager.setAdapter(new TeamBuyPagerAdapter(getSupportFragmentManager()));

        // Returning false leaves touch handling to the ViewPager, so swiping still changes pages.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });
    }

    /**
     * Answers the one-item fetch: totalCount becomes the cached role index for the next e-coupon
     * click, then the loading and publish dialogs close. Example: totalCount 0 stores 0 and shows
     * the service-prices prompt; totalCount 2 stores 2 and opens the e-coupon publisher with
     * commodityType 2.
     */
    @Override
    public void showSItems(GetSItemsListBean bean, boolean isRefresh) {
        SessionManager.getInstance().setRoleIndex(bean.data.totalCount);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (pushCommodityDialog != null) {
            pushCommodityDialog.dismiss();
        }
        if (bean.data.totalCount > 0) {
            // shopId, pageNum and pageSize from the fetch are left in the map and reach
            // PushCommodityActivity along with these keys.
            searchParams.remove("commodityType");
            searchParams.remove("type");
            searchParams.put("operateType", "1");
            searchParams.put("commodityType", "2");
            searchParams.put("type","100");
            PushCommodityActivity.launch(getContext(),searchParams);
        } else {
            showServiceItemsDialog();
        }
    }

    /**
     * Closes both dialogs and opens the e-coupon publisher with the same keys as the
     * positive-count branch of showSItems, leaving the cached role index untouched.
     */
    @Override
    public void showProgress(String tip, boolean showProgressUpload) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (pushCommodityDialog != null) {
            pushCommodityDialog.dismiss();
        }
        searchParams.remove("commodityType");
        searchParams.remove("type");
        searchParams.put("operateType", "1");
        searchParams.put("commodityType", "2");
        searchParams.put("type", "100");
        PushCommodityActivity.launch(getContext(),searchParams);
    }

    /**
     * Pages are fetched from the factory by position and counted by it, so the factory alone
     * decides what each status tab shows. FragmentPagerAdapter keeps created fragments in the
     * fragment manager and asks getItem only for positions it has not made yet.
     */
    private class TeamBuyPagerAdapter extends FragmentPagerAdapter {

        public TeamBuyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return TeamBuyStatusFactory.getInstance().getFragment(i);
        }

        @Override
        public int getCount() {
            return TeamBuyStatusFactory.getInstance().getCount();
        }
    }
}
