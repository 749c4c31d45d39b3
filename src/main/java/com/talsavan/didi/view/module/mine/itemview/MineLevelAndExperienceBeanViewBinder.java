/*
 * Renders the "mine" page row showing the user's level, experience progress and VIP entry.
 * onBindViewHolder takes its data from the user info cached in SessionManager, not from the bound
 * bean. The level section is shown when the user is logged in or mode is 1, and hidden otherwise.
 * setMode stores the mode and redraws the whole adapter so the change takes effect. Both clickable
 * areas check login again when clicked and route logged-out users to LoginActivity2.
 */
package com.talsavan.didi.view.module.mine.itemview;

import android.content.Context;
import android.support.annotation.NonNull;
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

import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.model.MineLevelAndExperienceBean;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.mine.activity.UserLevelExplainActivity;
import com.talsavan.didi.view.module.mine.activity.UserVipCenterActivity;
import com.talsavan.didi.view.widget.ZzHorizontalProgressBar;
import com.talsavan.didi.weight.ButtonFunctionExtendLayout;
import com.talsavan.domian.bean.UserHomePageDetailBean;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

public class MineLevelAndExperienceBeanViewBinder extends ItemViewBinder<MineLevelAndExperienceBean,
        MineLevelAndExperienceBeanViewBinder.ViewHolder> {
    /**
     * Display switch read in onBindViewHolder. Value 1 forces the level section visible whatever
     * the login state; the default is 0.
     */
    private int mode;

    Context context;

    public MineLevelAndExperienceBeanViewBinder(Context context) {
        this.context = context;
    }

    /**
     * Requires the binder to be registered with an adapter already, since it refreshes all rows
     * through getAdapter().
     */
    public void setMode(int mode) {
        this.mode = mode;
        getAdapter().notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_mine_level_and_experience_bean, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull MineLevelAndExperienceBean mineLevelAndExperienceBean) {
        if (SessionManager.getInstance().isLoggedIn() || mode == 1) {
            holder.mRlLevelAndExprience.setVisibility(View.VISIBLE);
            UserHomePageDetailBean userHomePageDetailBean = SessionManager.getInstance().getUserInfo();
            // A negative level skips this call, leaving whatever text mTxtUserLevel held before.
            if (userHomePageDetailBean.data.level >= 0) {
                holder.mTxtUserLevel.setText("LV" + userHomePageDetailBean.data.level);
            }
            // Joins current experience and next-level points with a comma, so empiricalValue 120
            // and nextLevelPoints 300 give the label followed by "120,300".
            holder.mTxtUserNextLevelValue.setText("当前经验" + SessionManager.getInstance().getUserInfo().data.empiricalValue + "," + userHomePageDetailBean.data.nextLevelPoints);

            // ratio is a fraction scaled to a percentage and truncated: 0.457 becomes 45, and
            // 0.019 becomes 1.
            final int ratio = (int) (userHomePageDetailBean.data.ratio * 100);
            // At or below 1 percent the bar is drawn empty in gainsboro. For example, 0.35 gives
            // progress 35 in the certificer_good1_bg colour.
            if (ratio <= 1) {
                holder.mPbUserLevel.setProgressColor(context.getResources().getColor(R.color.gainsboro));
                holder.mPbUserLevel.setProgress(0);
            } else {
                holder.mPbUserLevel.setProgressColor(context.getResources().getColor(R.color.certificer_good1_bg));
                holder.mPbUserLevel.setProgress(ratio);
            }
            // Remaining VIP days are shown only when vipTime is non-empty and isVip equals 2.
            // Otherwise the right text is cleared so a recycled row drops old text.
            if (!TextUtils.isEmpty(userHomePageDetailBean.data.vipTime) && userHomePageDetailBean.data.isVip == 2) {
                holder.mExtendMineVip.setRightTxt("剩余VIP天数" + userHomePageDetailBean.data.vipTime + "天");
            } else {
                holder.mExtendMineVip.setRightTxt("");
            }

        } else {
            // Logged out with mode other than 1: the level section is hidden and the VIP text
            // cleared.
            holder.mRlLevelAndExprience.setVisibility(View.GONE);
            holder.mExtendMineVip.setRightTxt("");
        }

        // Click handlers are attached in both branches. Each one checks login when clicked, so a
        // hidden section still behaves correctly if shown later.
        RxUtils.setClickThrottle(holder.mRlLevelAndExprience, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (SessionManager.getInstance().isLoggedIn()) {
                    UserLevelExplainActivity.start(context);
                } else {
                    LoginActivity2.start(context);
                }
            }
        });
        RxUtils.setClickThrottle(holder.mExtendMineVip, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (SessionManager.getInstance().isLoggedIn()) {
                    UserVipCenterActivity.start(context);
                } else {
                    LoginActivity2.start(context);
                }
            }
        });
    }

    /**
     * Its fields are filled by the generated binding class during ButterKnife.bind in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_user_level)
        TextView mTxtUserLevel;
        @BindView(R.id.txt_user_next_level_value)
        TextView mTxtUserNextLevelValue;
        @BindView(R.id.iv_user_level_help)
        ImageView mIvUserLevelHelp;
        @BindView(R.id.pb_user_level)
        ZzHorizontalProgressBar mPbUserLevel;
        @BindView(R.id.rl_level_and_exprience)
        RelativeLayout mRlLevelAndExprience;
        @BindView(R.id.view_divider)
        View mViewDivider;
        @BindView(R.id.view_vip_reddot)
        ImageView mViewVipReddot;
        @BindView(R.id.extend_mine_vip)
        ButtonFunctionExtendLayout mExtendMineVip;
        @BindView(R.id.rl_member)
        RelativeLayout mRlMember;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
