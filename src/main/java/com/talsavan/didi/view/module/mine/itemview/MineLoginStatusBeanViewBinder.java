/*
 * Renders the one login-status header row of a MultiType list. onBindViewHolder shows either the
 * logged-in block or the not-logged-in text, chosen from loginState and SessionManager. For a
 * logged-in user it fills the avatar, sex icon, VIP badge and masked name from SessionManager's
 * cached user info. It also attaches a click handler to the page-home row. setLoginState stores a
 * new state and asks the owning adapter to rebind everything. The MineLoginStatusBean item itself
 * is never read, so the row's look depends only on this binder's field and the session.
 */
package com.talsavan.didi.view.module.mine.itemview;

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

import com.talsavan.data.config.ApiConfig;
import com.talsavan.didi.R;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.model.MineLoginStatusBean;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.util.MaskUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.mine.activity.UserInfoActivity;
import com.talsavan.didi.view.module.mine.fragment.MineFragment2;
import com.talsavan.didi.view.widget.RoundImageView;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.UserHomePageDetailBean;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

public class MineLoginStatusBeanViewBinder extends ItemViewBinder<MineLoginStatusBean, MineLoginStatusBeanViewBinder.ViewHolder> {


    /**
     * Used as the Glide request scope and as the source of the context and resources for the
     * default avatar and activity launches.
     */
    MineFragment2 fragment;
    /**
     * Only the value 1 is checked. It forces the logged-in branch even when SessionManager reports
     * no session. Any other value, including the default 0, defers to SessionManager.
     */
    private int loginState;

    public MineLoginStatusBeanViewBinder(MineFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Call this only once the binder is registered with an adapter, because getAdapter supplies
     * the adapter to refresh.
     */
    public void setLoginState(int loginState) {
        this.loginState = loginState;
        // Rebinds every row, not just this one, so onBindViewHolder reads the new loginState.
        getAdapter().notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_mine_login_state, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MineLoginStatusBean loginStatusBean) {
        // Logged in by either test, but with no cached user info, the else branch below still
        // shows the not-logged-in layout.
        if (loginState == 1 || SessionManager.getInstance().isLoggedIn()) {
            holder.mTxtUserNotLogin.setVisibility(View.GONE);
            holder.mRlAlreadyLogin.setVisibility(View.VISIBLE);
            if (SessionManager.getInstance().getUserInfo() != null) {
                UserHomePageDetailBean userHomePageDetailBean = SessionManager.getInstance().getUserInfo();
                // With a non-empty headimgurl, the image URL is photoBaseUrl plus the path from
                // ImageUrlTransformer. Otherwise the default icon is loaded at 100 by 100 with a
                // circle crop.
                if (!TextUtils.isEmpty(userHomePageDetailBean.data.headimgurl)) {
                    String imgUrl = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(userHomePageDetailBean.data.headimgurl);
                    GlideApp.with(fragment).load(imgUrl).placeholder(R.mipmap.image_user_icon_def).into(holder.mImageviewAvatar);
                } else {
                    GlideApp.with(fragment).load(R.mipmap.image_user_icon_def).override(100, 100).circleCrop()
                            .into(holder.mImageviewAvatar);
                }
                // Sex 1 shows the man icon and 2 the lady icon. Any other value sets nothing here,
                // so a recycled holder keeps the icon it had before.
                if (userHomePageDetailBean.data.sex == 1) {
                    holder.mIvUserSex.setImageDrawable(AppContext.getInstance().getDrawable2(R.mipmap.icon_sex_man));
                } else if (userHomePageDetailBean.data.sex == 2) {
                    holder.mIvUserSex.setImageDrawable(AppContext.getInstance().getDrawable2(R.mipmap.icon_sex_laydy));
                }
                // The badge shows only when isVip equals exactly 2.
                holder.mIvVip.setVisibility(userHomePageDetailBean.data.isVip == 2 ? View.VISIBLE : View.GONE);
                // Both the nickname and the telephone are passed to MaskUtils.maskPhone, which
                // decides the displayed text.
                holder.mTextUserName.setText(MaskUtils.maskPhone(userHomePageDetailBean.data.nickName, SessionManager.getInstance().getUserInfo().data.telephone));
            } else {
                holder.mTxtUserNotLogin.setVisibility(View.VISIBLE);
                holder.mRlAlreadyLogin.setVisibility(View.GONE);
                holder.mImageviewAvatar.setImageDrawable(fragment.getResources().getDrawable(R.mipmap.image_user_icon_def));
            }
        } else {
            holder.mTxtUserNotLogin.setVisibility(View.VISIBLE);
            holder.mRlAlreadyLogin.setVisibility(View.GONE);
            holder.mImageviewAvatar.setImageDrawable(fragment.getResources().getDrawable(R.mipmap.image_user_icon_def));
        }

        // The handler is registered again on every bind. Inside, it checks the session at click
        // time rather than at bind time. So with loginState 1 but no session, the click opens
        // LoginActivity2.
        RxUtils.setClickThrottle(holder.mRlIntoPagehome, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                if (SessionManager.getInstance().isLoggedIn()) {
                    UserInfoActivity.start(fragment.getContext(), 0);
                } else {
                    LoginActivity2.start(fragment.getContext());
                }
            }
        });
    }

    /**
     * These fields are filled by the ViewBinding class when ButterKnife.bind runs in the
     * constructor, and cleared by its unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_header)
        RelativeLayout mRlHeader;
        @BindView(R.id.imageview_avatar)
        RoundImageView mImageviewAvatar;
        @BindView(R.id.txt_user_not_Login)
        TextView mTxtUserNotLogin;
        @BindView(R.id.text_user_name)
        TextView mTextUserName;
        @BindView(R.id.iv_user_sex)
        ImageView mIvUserSex;
        @BindView(R.id.iv_vip)
        ImageView mIvVip;
        @BindView(R.id.text_into_pagehome)
        TextView mTextIntoPagehome;
        @BindView(R.id.rl_already_login)
        RelativeLayout mRlAlreadyLogin;
        @BindView(R.id.rl_into_pagehome)
        RelativeLayout mRlIntoPagehome;

        ViewHolder(View itemView) {
            super(itemView);
            // Must run before onBindViewHolder touches any field, or every view reference is still
            // null.
            ButterKnife.bind(this, itemView);
        }
    }
}
