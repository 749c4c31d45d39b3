/*
 * Binds the single function-entries row of the "mine" page. Each of its six entry buttons gets a
 * throttled click that starts a screen using the Context passed to the constructor. The bound
 * MineFunctionBean is never read; the row's content comes from the inflated layout. Only the
 * coupon entry checks the SessionManager login state and sends logged-out users to LoginActivity2.
 * The other five start their activity directly, and all handlers are attached again on every bind.
 */
package com.talsavan.didi.view.module.mine.itemview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.model.MineFunctionBean;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.didi.activity.UserVoucherOrderListActivity;
import com.talsavan.didi.view.module.mine.activity.CustomCenterActivity;
import com.talsavan.didi.view.module.mine.activity.InviteFriendActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.mine.activity.MineGoldCoinActivity;
import com.talsavan.didi.view.module.mine.activity.SellerRegisterAppActivity;
import com.talsavan.didi.view.module.mine.activity.SettingActivity;
import com.talsavan.didi.weight.ButtonFunctionExtendLayout;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

public class MineFunctionViewBinder extends ItemViewBinder<MineFunctionBean,
        MineFunctionViewBinder.ViewHolder> {

    /**
     * Context used to start every target activity, held for as long as the binder lives.
     */
    private Context context;

    public MineFunctionViewBinder(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_mine_function2, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull MineFunctionBean mineFunctionBean) {
        // Login state is read when the click arrives, not at bind time, so a login after the row
        // was drawn still reaches the voucher list.
        RxUtils.setClickThrottle(holder.mExtendMineECoupon, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) {
                if (SessionManager.getInstance().isLoggedIn()) {
                    UserVoucherOrderListActivity.start(context);
                }else {
                    LoginActivity2.start(context);
                }
            }
        });
        // From here on, each entry starts its screen without checking login.
        RxUtils.setClickThrottle(holder.mExtendMineShopEnter, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                SellerRegisterAppActivity.start(context);
            }
        });
        RxUtils.setClickThrottle(holder.mExtendMineInviteFriend, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                InviteFriendActivity.launch(context);
            }
        });
        RxUtils.setClickThrottle(holder.mExtendMineUserCenter, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                CustomCenterActivity.start(context);
            }
        });
        RxUtils.setClickThrottle(holder.mExtendMineSetting, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                SettingActivity.start(context);
            }
        });
        RxUtils.setClickThrottle(holder.mExtendMineGoldCoin, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                MineGoldCoinActivity.launch(context);
            }
        });
    }

    /**
     * Its fields are filled by the generated binding class during ButterKnife.bind in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_container)
        LinearLayout mLlContainer;
        @BindView(R.id.extend_mine_user_center)
        ButtonFunctionExtendLayout mExtendMineUserCenter;
        @BindView(R.id.extend_mine_e_coupon)
        ButtonFunctionExtendLayout mExtendMineECoupon;
        @BindView(R.id.extend_mine_gold_coin)
        ButtonFunctionExtendLayout mExtendMineGoldCoin;
        @BindView(R.id.extend_mine_shop_enter)
        ButtonFunctionExtendLayout mExtendMineShopEnter;
        @BindView(R.id.extend_mine_invite_friend)
        ButtonFunctionExtendLayout mExtendMineInviteFriend;
        @BindView(R.id.extend_mine_setting)
        ButtonFunctionExtendLayout mExtendMineSetting;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
