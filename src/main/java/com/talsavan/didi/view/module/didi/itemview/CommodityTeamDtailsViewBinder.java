/*
 * Renders one open team-buy group of a commodity as a list row. The row shows the leader's avatar
 * and name, the group price, the member count, a countdown to the group's finish time and a join
 * button whose look switches to an ended style. onBindViewHolder stores the order in the holder,
 * and the holder's bind computes the remaining time, then either starts the countdown or shows
 * zeros. The attach and detach callbacks restart or stop that countdown, so rows off screen do not
 * keep ticking. A click on the row opens login when no access token is stored; otherwise it opens
 * the join-team screen with the order's shop, commodity and team ids.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.talsavan.data.user.UserManager;
import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.view.module.didi.activity.DidiJoinOrShareExistTeamActivity;
import com.talsavan.didi.view.module.didi.activity.ShopCommodityDetailActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.CommodityTeamOrderListBean;
import com.talsavan.domian.bean.SearchSellerParams;

import me.drakeet.multitype.ItemViewBinder;

public class CommodityTeamDtailsViewBinder extends ItemViewBinder<CommodityTeamOrderListBean.DataBean.TeamOrderListBean, CommodityTeamDtailsViewBinder.ViewHolder> {

    /**
     * Used as the Context for starting the login and join screens and as Glide's lifecycle owner
     * for avatar loads.
     */
    private ShopCommodityDetailActivity activity;

    public CommodityTeamDtailsViewBinder(ShopCommodityDetailActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View commodityTeamDtailsView = inflater.inflate(R.layout.item_commodity_team_dtails, parent, false);
        return new ViewHolder(commodityTeamDtailsView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull final CommodityTeamOrderListBean.DataBean.TeamOrderListBean teamOrder) {

		// The listener captures the final teamOrder parameter and is replaced on every bind, so a
		// recycled row acts on the order it currently shows.
		viewHolder.mRlContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 检查登陆
				String accessToken = UserManager.getInstance().getUser().getAccessToken();
				// The token is read at click time, not at bind time, so a login made after the
				// list is shown takes effect without rebinding.
				if (TextUtils.isEmpty(accessToken)) {
					// 启动登陆
					LoginActivity2.start(activity);
				} else {
					// 参团去支付
					SearchSellerParams params = new SearchSellerParams();
					// All ids are sent as strings; operateType and payOperateType are fixed
					// constants for this join path.
					params.put("shopId", String.valueOf(teamOrder.shopId));
					params.put("commodityId", String.valueOf(teamOrder.commodityId));
					params.put("operateType", "3");
					params.put("payOperateType", "1");
					params.put("teamId", String.valueOf(teamOrder.teamId));
					DidiJoinOrShareExistTeamActivity.start(activity, params);
				}
			}
		});

		//设置头像
		GlideApp.with(activity).load(teamOrder.headimgurl).placeholder(R.mipmap.image_user_icon_def).into(viewHolder.mIvHeader);
        // Must run before the holder's order or context is used elsewhere: setRemainingTime reads
        // context in its ended branch, and updateCountdown reads the stored order.
        viewHolder.bind(teamOrder,activity);
        viewHolder.mTxtTeamLeaderName.setText(teamOrder.userName);
        viewHolder.mTxtCommodityPrice.setText("¥"+ PriceFormatter.format(teamOrder.teamPrice));//商品组团价
        // The text is a prefix that the countdown view completes; for example, userCount 3 gives
        // 已组3人,剩余.
        viewHolder.mTxtTeamNumsAndTeamTima.setText("已组"+teamOrder.userCount+"人,剩余");
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder viewHolder) {
        stopCountdown(viewHolder);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder viewHolder) {
        // Recomputes the remaining time from the stored finishTime on reattach, so time spent off
        // screen is accounted for. For example, a group 60000 ms from its finish at bind and
        // reattached 20000 ms later restarts at 40000 ms.
        updateCountdown(viewHolder);
    }

    /**
     * 更新倒计时
     */
    public void updateCountdown(ViewHolder viewHolder) {
        // 组团结束倒计时
        viewHolder.setRemainingTime(viewHolder.getTeamOrder().finishTime - System.currentTimeMillis());
    }

    /**
     * 停止组团结束倒计时
     */
    public void stopCountdown(ViewHolder viewHolder) {
        // 组团结束停止倒计时
        viewHolder.getCountdownView().stop();
    }

    /**
     * Holds the row's views plus the order last bound to it. The three joinTeam fields keep the
     * button's layout styling so it can be restored after the ended style has been applied.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_countdownViewTest5)
        CountdownView mCvCountdownView;
        @BindView(R.id.iv_header)
        ImageView mIvHeader;
        @BindView(R.id.txt_team_leader_name)
        TextView mTxtTeamLeaderName;
        @BindView(R.id.txt_commodity_price)
        TextView mTxtCommodityPrice;
        @BindView(R.id.txt_team_nums_and_team_tima)
        TextView mTxtTeamNumsAndTeamTima;
        @BindView(R.id.txt_join_team)
        TextView mTxtJoinTeam;
        @BindView(R.id.rl_container)
        RelativeLayout mRlContainer;

        private CommodityTeamOrderListBean.DataBean.TeamOrderListBean teamOrder;
        private Context context;
        private CharSequence joinTeamText;
        private ColorStateList joinTeamTextColors;
        private Drawable joinTeamBackground;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured once, right after view binding and before any setRemainingTime call changes
            // the button, so these are the layout's initial values.
            joinTeamText = mTxtJoinTeam.getText();
            joinTeamTextColors = mTxtJoinTeam.getTextColors();
            joinTeamBackground = mTxtJoinTeam.getBackground();
        }

        public void bind(CommodityTeamOrderListBean.DataBean.TeamOrderListBean teamOrder, Context context) {
            this.teamOrder = teamOrder;
            this.context = context;
            // finishTime is compared with System.currentTimeMillis, so it is taken as epoch
            // milliseconds; a value at or before now selects the ended branch.
            long timeDiff = teamOrder.finishTime - System.currentTimeMillis();
            setRemainingTime(timeDiff);
        }

        public void setRemainingTime(long timeDiff) {
            // Exactly zero counts as ended, so the countdown is never started with a zero
            // duration.
            if (timeDiff > 0) {
                mCvCountdownView.start(timeDiff);
                mTxtJoinTeam.setTextColor(joinTeamTextColors);
                ViewCompat.setBackground(mTxtJoinTeam, joinTeamBackground);
                mTxtJoinTeam.setText(joinTeamText);
            } else {
                // stop runs before allShowZero, so a countdown started by an earlier bind of this
                // recycled holder is halted before zeros are shown.
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
                // The ended look is reset to the layout's original style when the time is
                // positive, so a recycled holder does not keep the gray "组队结束" style.
                mTxtJoinTeam.setTextColor(context.getResources().getColor(R.color.def_gray_txt));
                mTxtJoinTeam.setBackgroundResource(R.drawable.shape_stroke_gray_solid_trans_10_bg);
                mTxtJoinTeam.setText("组队结束");
            }
        }

        public CountdownView getCountdownView() { return mCvCountdownView;}

        public CommodityTeamOrderListBean.DataBean.TeamOrderListBean getTeamOrder() { return teamOrder; }
    }
}
