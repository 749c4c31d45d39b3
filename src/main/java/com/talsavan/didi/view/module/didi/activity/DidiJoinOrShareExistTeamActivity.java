/*
 * Shows one existing group-buy team and lets the user either join it or invite friends to it. The
 * launch params carry shopId, commodityId and teamId, and optionally operateType or
 * payOperateType, which put the page in join mode. initData wires two presenters:
 * JoinExistTeamPresenter loads the team into showExistTeam, which fills the avatar grid, counts,
 * price and countdown. In join mode, FastJoinTeamPresenter answers the button in showFastJoinTeam
 * and opens DidiOrderPayActivity. In invite mode, the button and every grid cell go to shareTeam,
 * which shares to QQ. showExistTeam relies on the items list and adapter that initListener
 * creates.
 */
package com.talsavan.didi.view.module.didi.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import timber.log.Timber;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.util.PriceFormatter;
import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.remote.SellerFlagFetch;
import com.talsavan.data.remote.SellerReportPost;
import com.talsavan.data.user.UserManager;
import com.talsavan.didi.R;
import com.talsavan.didi.contact.ShareManager;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.model.JoinOrShareExistTeamImageModel;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.util.SpanUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.itemview.JoinOrShareExistTeamViewBinder;
import com.talsavan.didi.view.module.didi.presenter.FastJoinTeamPresenter;
import com.talsavan.didi.view.module.didi.presenter.JoinExistTeamPresenter;
import com.talsavan.didi.view.module.didi.view.ExistTeamView;
import com.talsavan.didi.view.module.didi.view.FastJoinTeamView;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.orders.activity.DidiOrderPayActivity;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.FastAndStartJoinTeamBean;
import com.talsavan.domian.bean.JoinExistTeamBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerAddressUseCase;
import com.talsavan.domian.usecase.SellerCouponUseCase;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 团的头像顺着排列，按照团员数量，以及后面跟着一个添加好友图标
 */
public class DidiJoinOrShareExistTeamActivity extends BaseActivity
        implements FastJoinTeamView,ExistTeamView
{
    private RecyclerView recyclerView;
    private TextView personCountText;
    private CountdownView countdownView;
    private Button payButton;
    private TextView saledCountText;
    /**
     * Reused by both the join request and the share request, and cleared before each use.
     * showFastJoinTeam adds its keys to whatever the join click last put here.
     */
    private SearchSellerParams payParams;
    private TextView itemNameText;
    private ImageView headerImage;
    private TextView shopNameText;
    private TextView priceText;
    private MultiTypeAdapter adapter;
    private Items items;
    private JoinOrShareExistTeamViewBinder viewBinder;
    private JoinExistTeamPresenter presenter;
    private FastJoinTeamPresenter joinPresenter;
    /**
     * Read from the intent extra "SearchSellerParams"; the id getters and isJoinOperation all read
     * its urlParamsMap and expect it to be present.
     */
    private SearchSellerParams launchParams;
    private ShareManager shareHelper;
    private TextView noticeTitleText;
    private TextView noticeText1;
    private TextView noticeText3;

    /**
     * Null until showExistTeam stores the loaded team, so shareTeam does nothing if the button or
     * a cell is tapped before data arrives.
     */
    private JoinExistTeamBean teamBean;

    /**
     * Hands the params to ActivityNavigator for delivery to the new activity.
     */
    public static void start(Context context, SearchSellerParams params)
    {
        ActivityNavigator.getInstance()
                .launch(context, DidiJoinOrShareExistTeamActivity.class, params);
    }

    @Override public View createView(LayoutInflater inflater)
    {
        return inflater.inflate(R.layout.activity_join_or_share_exist_team, null);
    }

    @Override protected void applyLowProfile()
    {
        // The loading state is shown before any view is looked up, so it covers the whole time
        // until the team request answers.
        showLoading();
        initTitleFromActivity();
        initStatusBar();
        launchParams =
                (SearchSellerParams) getIntent().getSerializableExtra("SearchSellerParams");
        recyclerView = findViewCached(R.id.recycler_team);
        personCountText = findViewCached(R.id.txt_join_ok_person_nums);
        countdownView = findViewCached(R.id.cv_countdownViewTest5);
        payButton = findViewCached(R.id.bt_goto_pay);
        saledCountText = findViewCached(R.id.txt_saled_count);
        priceText = findViewCached(R.id.txt_item_price);
        shopNameText = findViewCached(R.id.txt_shop_name);
        itemNameText = findViewCached(R.id.txt_item_name);
        headerImage = findViewCached(R.id.iv_user_header);
        noticeTitleText = findViewCached(R.id.txt_team_notice_title);
        noticeText1 = findViewCached(R.id.txt_team_notice1);
        noticeText3 = findViewCached(R.id.txt_team_notice3);
    }

    public String getShopId() {
        return launchParams.urlParamsMap.get("shopId");
    }

    public String getCommodityId() {
        return launchParams.urlParamsMap.get("commodityId");
    }

    public String getTeamId() {
        return launchParams.urlParamsMap.get("teamId");
    }

    /**
     * True when either key has a non-empty value, meaning join mode; when both are missing or
     * empty the page is in invite mode for a team the user has just opened.
     */
    public boolean isJoinOperation() {
        return !TextUtils.isEmpty(launchParams.urlParamsMap.get("operateType"))
                || !TextUtils.isEmpty(launchParams.urlParamsMap.get("payOperateType"));
    }

    @Override protected void initListener()
    {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The start index 17 and an end one short of the text length are passed, so the closing
        // ';' stays outside that range and keeps the first colour.
        String text = "1. 加入组队后即可前往会所消费，无论组队是否成功，均可享受优惠;";
        spannableStringBuilder.append(
                SpanUtils.buildColorAndSizeSpan(this, text, 17, text.length() - 1,
                        Color.parseColor("#696A6B"), Color.RED, 11));
        noticeText1.setText(spannableStringBuilder);

        // The builder is cleared and reused, so the third notice does not start with the first
        // notice's text.
        spannableStringBuilder.clear();
        String text2 =
                "3. 组队团购无法退款，购买后的商品可以不在当天使用，在有效期内使用即可";
        spannableStringBuilder.append(
                SpanUtils.buildColorAndSizeSpan(this, text2, 2, 11,
                        Color.parseColor("#696A6B"), Color.RED, 11));
        noticeText3.setText(spannableStringBuilder);
        RecyclerUtils.setGridLayout(this, recyclerView, 5, 3, 10);
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        viewBinder = new JoinOrShareExistTeamViewBinder(this);
        // One binder handles both kinds of cell model: avatar URLs and the add-person resource
        // icon appended last.
        adapter.register(JoinOrShareExistTeamImageModel.class, viewBinder);
        recyclerView.setAdapter(adapter);
        if (isJoinOperation()) {
            payButton.setText("加入组队");
        } else {
            personCountText.setText("开团成功,邀请其他人即可享受更高优惠");
            personCountText.setTextColor(
                    getResources().getColor(R.color.certificer_good1_bg));
            payButton.setText("邀请好友");
        }
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A missing or empty access token sends the user to login instead of joining or
                // sharing.
                if (TextUtils.isEmpty(UserManager.getInstance().getUser().getAccessToken())) {
                    LoginActivity2.start(DidiJoinOrShareExistTeamActivity.this);
                    return;
                }
                if (isJoinOperation()) {
                    if (payParams == null) {
                        payParams = new SearchSellerParams();
                    }
                    // Clearing drops share keys left by an earlier shareTeam call, so the join
                    // request carries only the four keys below.
                    payParams.clear();
                    payParams.put("operateType", "3");
                    payParams.put("shopId", getShopId());
                    payParams.put("commodityId", getCommodityId());
                    payParams.put("teamId", getTeamId());
                    // 走支付流程
                    joinPresenter.loadFastJoin(payParams);
                } else {
                    shareTeam(getTeamBean());
                }
            }
        });
        // Any cell, avatars and the trailing add-person icon alike, starts an invite share of the
        // loaded team.
        viewBinder.setItemClickListener(new JoinOrShareExistTeamViewBinder.ItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                shareTeam(getTeamBean());
            }
        });
    }

    /**
     * Detaching the presenters and releasing the binder and share helper drops their references to
     * this activity; requestData checks presenter for null because of this.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        if (joinPresenter != null) {
            joinPresenter.detach();
            joinPresenter = null;
        }
        if (viewBinder != null) {
            viewBinder.release();
            viewBinder = null;
        }
        if (shareHelper != null) {
            shareHelper.release();
            shareHelper = null;
        }


    }

    @Override protected void initData()
    {
        // Each presenter gets this activity as its view, so results come back through
        // showExistTeam and showFastJoinTeam.
        presenter = new JoinExistTeamPresenter(new SellerCouponUseCase(new SellerFlagFetch()));
        presenter.setView(this);
        joinPresenter =
                new FastJoinTeamPresenter(new SellerAddressUseCase(new SellerReportPost()));
        joinPresenter.setView(this);
        requestData();
    }

    @Override public void requestData()
    {
        // Does nothing once onDestroy has detached and nulled the presenter.
        if (presenter != null) {
            presenter.fetchJoinExistTeam(this.launchParams);
        }
    }

    @Override public void showExistTeam(final JoinExistTeamBean bean)
    {
        // convert surplusTime to milliseconds for the countdown
        bean.data.surplusTime = bean.data.surplusTime * 1000;
        // Stored so later button and cell clicks can share this team.
        setTeamBean(bean);
        String images = bean.data.image.replace(",", " ,");
        String[] imageUrls = images.split(",");
        Timber.tag("image");
        Timber.d("image" + imageUrls.length);
        for (int i = 0; i < imageUrls.length; i++) {
            String url = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(imageUrls[i]);
            String trimmedUrl = url.replace(" ", "");
            items.add(new JoinOrShareExistTeamImageModel(trimmedUrl));
            Timber.tag("image");

            Timber.d("DidiJoinOrShareExistTeamActivity  image" + imageUrls[i] + ",url=" + url);
        }
        saledCountText.setText("已售" + bean.data.saleCount + "单");
        // Appended after the avatars, so the add-person icon is always the last grid cell.
        items.add(new JoinOrShareExistTeamImageModel(R.mipmap.icon_add_person));
        adapter.setItems(items);
        shopNameText.setText(bean.data.shopName);
        GlideApp.with(this)
                .load(bean.data.shopLogo)
                .placeholder(R.mipmap.image_user_icon_def)
                .dontAnimate()
                .centerCrop()
                .into(headerImage);
        itemNameText.setText(bean.data.commodityName);
        priceText.setText("¥" + PriceFormatter.format(bean.data.teamPrice));
        SpannableStringBuilder countString = new SpannableStringBuilder();
        // Three members is the threshold for the best price. With joinTeamCount 1 the text reads
        // "还需2人"; with 3 or more it reads, for example, "3人组队成功".
        if (bean.data.joinTeamCount < 3) {
            countString.clear();
            String text =
                    "还需" + (3 - bean.data.joinTeamCount) + "人";
            countString.append(SpanUtils.buildColorAndSizeSpan(this, text, 0,
                    text.length(), Color.parseColor("#696A6B"),
                    Color.parseColor("#ff9000"), 14));
            countString.append(",即可享受更高优惠");
        } else {
            countString.clear();
            String text = bean.data.joinTeamCount + "人组队成功";
            countString.append(SpanUtils.buildColorAndSizeSpan(this, text, 0,
                    text.length(), Color.parseColor("#696A6B"),
                    Color.parseColor("#ff9000"), 14));
            countString.append(",现在是最高优惠");
        }
        personCountText.setText(countString);

        if (bean.data.surplusTime > 0) {
            countdownView.start(bean.data.surplusTime);
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override public void onEnd(CountdownView cv) {
                    cv.setVisibility(View.GONE);
                    showTeamEnded(bean);
                }
            });
        } else {
            showTeamEnded(bean);
        }
    }

    private void setTeamBean(JoinExistTeamBean teamBean) {
        this.teamBean = teamBean;
    }

    private JoinExistTeamBean getTeamBean() {
        return this.teamBean;
    }

    /**
     * Hides the timer and its label, shows whether the team ended short of three or succeeded,
     * greys the text and turns the button into a non-clickable "组队结束" label.
     */
    private void showTeamEnded(JoinExistTeamBean bean) {
        countdownView.setVisibility(View.GONE);
        findViewCached(R.id.txt_time_notice).setVisibility(View.GONE);
        if (bean.data.joinTeamCount < 3) {
            personCountText.setText(bean.data.joinTeamCount + "人组队已结束");
        } else {
            personCountText.setText(bean.data.joinTeamCount + "人组队已成功");
        }
        personCountText.setTextColor(getResources().getColor(R.color.def_gray_txt));
        // Runs after initListener set the click listener, so the click listener no longer fires
        // from taps on the button.
        payButton.setClickable(false);
        payButton.setText("组队结束");
        payButton.setBackgroundDrawable(
                AppContext.getInstance().getDrawable2(R.drawable.shape_login_button_def_bg));
    }

    /**
     * Builds on the payParams filled by the join click. It adds the response serialised as JSON,
     * sets both operate keys so the pay screen sees a join, and then opens the pay screen.
     */
    @Override public void showFastJoinTeam(FastAndStartJoinTeamBean harmBean)
    {
        final String json = JSON.toJSONString(harmBean);
        payParams.put("order_pay_join_team279", json);
        payParams.put("operateType", "3");
        payParams.put("payOperateType", "1");
        // A teamId of 0 in the response leaves the launch teamId already in payParams.
        if (harmBean.data.teamId != 0) {
            payParams.put("teamId",
                    String.valueOf(harmBean.data.teamId));
        }
        DidiOrderPayActivity.start(DidiJoinOrShareExistTeamActivity.this, payParams);
    }

    @Override public void hideLoading()
    {
        showEmpty();
    }

    @Override public void showToast(String msg)
    {
        ToastUtils.showBottomToast(msg);
    }

    @Override public Context getContext2()
    {
        return this;
    }

    /**
     * Turns the team's shop, price, name and ids into string share params, creating the
     * ShareManager once and reusing it. The callback forwards the prepared Bundle to QQ sharing
     * through the helper's Tencent instance and listener.
     */
    public void shareTeam(final JoinExistTeamBean bean) {

        if (bean != null) {
            JoinExistTeamBean.DataBean toUser = bean.data;
            if (payParams == null) {
                payParams = new SearchSellerParams();
            }
            payParams.clear();
            payParams.put("shareStyle", "share_shop_team_commodity");
            payParams.put("shopId", String.valueOf(toUser.shopId));
            payParams.put("amount", String.valueOf(toUser.teamPrice));
            payParams.put("commodityName", toUser.commodityName);
            payParams.put("teamId", String.valueOf(toUser.teamId));
            payParams.put("commodityId", String.valueOf(toUser.commodityId));

            if (shareHelper == null) {
                shareHelper = ShareManager.newInstance();
            }
            shareHelper.startShare(this, toUser.shopLogo, payParams);
            shareHelper.setCallback(new ShareManager.ShareCallback() {
                @Override public void onShare(Bundle params) {
                    shareHelper.getTencent()
                            .shareToQQ(DidiJoinOrShareExistTeamActivity.this, params,
                                    shareHelper.getQqListener());
                }
            });
        }
    }

    /**
     * Resets the share helper whenever the activity pauses.
     */
    @Override protected void onPause() {
        super.onPause();
        if (shareHelper != null) {
            shareHelper.reset();
        }
    }
}
