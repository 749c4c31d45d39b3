/*
 * Builds the seller function panel for a MultiType list: it inflates one row, shows the shop name,
 * and wires each function entry to open its screen after a role check against SessionManager. The
 * checks combine hasAccess, which compares the session role id with a role type, with the minister
 * and finance-user flags. Every bind and every click re-reads the session. Entries a minister may
 * not use are dimmed and disabled, and the business-card entry is shown only to ministers. The
 * QR-scan entry opens no screen itself but calls the ZingScanListener set through setCallback.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.didi.activity.WebActivity;
import com.talsavan.didi.view.module.seller.activity.SellerBusinessCardActivity;
import com.talsavan.didi.view.module.seller.activity.SellerConsumeValidateActivity;
import com.talsavan.didi.view.module.seller.activity.SellerManageAssetActivity;
import com.talsavan.didi.view.module.seller.activity.SellerManagerEmployeeActivity;
import com.talsavan.didi.view.module.seller.activity.SellerManagerOrdersActivity;
import com.talsavan.didi.view.module.seller.activity.SellerManagerStoreActivity;
import com.talsavan.didi.view.module.seller.activity.SellerManagerTeamBuyActivity;
import com.talsavan.didi.view.module.seller.activity.SellerTabUserActivity;

public class SellerFunctionBeanViewBinder extends ItemViewBinder<String, SellerFunctionBeanViewBinder.ViewHolder> {
    /**
     * Context used to launch every target activity from the click handlers.
     */
    Context context;

    /**
     * Optional; while it is null, a permitted scan click does nothing.
     */
    private ZingScanListener callback;
    public SellerFunctionBeanViewBinder(Context context) {
        this.context = context;
    }

    /**
     * Can be set or replaced at any time, because the scan handler reads the field at click time,
     * not at bind time.
     */
    public void setCallback(ZingScanListener callback) {
        this.callback = callback;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_seller_function_bean, parent, false);
        return new ViewHolder(root);
    }

    /**
     * Denies silently when the session role id is zero or negative, denies with a toast when it
     * equals access, and grants in every other case. For example, with role id 3, hasAccess(3)
     * shows the toast and returns false, while hasAccess(5) returns true.
     */
    public boolean hasAccess(int access) {

        if (SessionManager.getInstance().getRoleId() <= 0) {
            return false;
        } else if (SessionManager.getInstance().getRoleId() == access) {
            ToastUtils.showBottomToast("无访问权限!");
            return false;
        }

        return true;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull String item) {
        // The shop name comes from the session, not from the bound item.
        holder.mTxtSellerName.setText(SessionManager.getInstance().getShopName());

        //输码验证
        RxUtils.setClickThrottle(holder.mTxtInputCode, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) {
                // Allowed when hasAccess passes for the staff role type, or for ministers; the
                // minister check runs only after hasAccess has failed and may already have shown
                // its toast.
                if (hasAccess(SessionManager
                        .getInstance()
                        .getStaffRoleType()) ||
                        SessionManager.getInstance().isMinister()) {
                    SellerConsumeValidateActivity.launch(context);
                }
            }
        });

        //二维码扫描
        RxUtils.setClickThrottle(holder.mTxtZingScanner, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (hasAccess(SessionManager
                        .getInstance()
                        .getStaffRoleType()) || SessionManager.getInstance().isMinister()) {
                    // The scan itself is left to the listener; this handler only gates it.
                    if (callback != null) {
                        callback.onScan();
                    }
                }
            }
        });

        //资产管理
        RxUtils.setClickThrottle(holder.mTxtSellerManagerAsset, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) {
                // Only the owner role type is checked, so ministers get no extra pass here; their
                // entry is also disabled further down.
                if (hasAccess(SessionManager
                        .getInstance()
                        .getOwnerRoleType())) {
                    SellerManageAssetActivity.start(context);
                }
            }
        });

        //订单管理
        RxUtils.setClickThrottle(holder.mTxtSellerManagerOrder, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Skips hasAccess: non-positive role ids and ministers get the toast, and every
                // other positive role id opens the orders screen.
                if (SessionManager
                        .getInstance()
                        .getRoleId() <= 0 || SessionManager.getInstance().isMinister()) {
                    ToastUtils.showBottomToast("无访问权限!");
                } else {
                    SellerManagerOrdersActivity.start(context);
                }

            }
        });


        //店家管理
        RxUtils.setClickThrottle(holder.mTxtSellerManagerShop, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Short-circuit OR: the staff check runs only when the owner check fails, and each
                // failing hasAccess call with an equal role shows its own toast before the finance
                // flag is consulted.
                if (hasAccess(SessionManager
                        .getInstance()
                        .getOwnerRoleType()) || hasAccess(SessionManager
                        .getInstance()
                        .getStaffRoleType()) || SessionManager.getInstance().isFinanceUser()) {
                    SellerManagerStoreActivity.start(context, 0);
                }
            }
        });

        //员工管理
        RxUtils.setClickThrottle(holder.mTxtSellerManagerComployee, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Same rule as the shop entry.
                if (hasAccess(SessionManager
                        .getInstance()
                        .getOwnerRoleType()) || hasAccess(SessionManager
                        .getInstance()
                        .getStaffRoleType()) || SessionManager.getInstance().isFinanceUser()) {
                    SellerManagerEmployeeActivity.start(context);
                }
            }
        });

        //拼团管理
        RxUtils.setClickThrottle(holder.mTxtSellerManagerTeamBuy, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Same rule as the shop entry.
                if (hasAccess(SessionManager
                        .getInstance()
                        .getOwnerRoleType()) || hasAccess(SessionManager
                        .getInstance()
                        .getStaffRoleType()) || SessionManager.getInstance().isFinanceUser()) {
                    SellerManagerTeamBuyActivity.start(context);
                }
            }
        });

        //标记用户
        RxUtils.setClickThrottle(holder.mTxtSellerManagerFlagUser, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // The broadest rule in the panel: the owner and staff checks of the shop entry,
                // plus ministers and finance users. This entry is not among those disabled for
                // ministers.
                if (hasAccess(SessionManager
                        .getInstance()
                        .getOwnerRoleType()) || hasAccess(SessionManager
                        .getInstance()
                        .getStaffRoleType()) || SessionManager.getInstance().isMinister() || SessionManager.getInstance().isFinanceUser()) {
                    SellerTabUserActivity.start(context);
                }

            }
        });

        //更多
        RxUtils.setClickThrottle(holder.mTxtSellerManagerMore, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) {
                // Opens without any role check; the extra arguments are passed through as-is to
                // WebActivity.
                WebActivity.start(context, ApiConfig.questionUrl, 2, 1);
            }
        });

        //名片
        RxUtils.setClickThrottle(holder.mTxtSellerManagerBusinessCard, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The minister flag is read again at click time, since the session can change
                // after the visibility below was set.
                if (!SessionManager.getInstance().isMinister()) {
                    ToastUtils.showBottomToastAlt("你不是部长！无法查看！");
                    return;
                }
                SellerBusinessCardActivity.start(context);
            }
        });

        //部长显示名片
        holder.mTxtSellerManagerBusinessCard.setVisibility(SessionManager.getInstance().isMinister()?View.VISIBLE : View.GONE);
          // Both branches set the enabled state and alpha of the same five entries because holders
          // are recycled; without the else branch, a row last bound for a minister would stay
          // dimmed for other roles.
          if (SessionManager.getInstance().isMinister()) {
              holder.mTxtSellerManagerAsset.setEnabled(false);
              holder.mTxtSellerManagerOrder.setEnabled(false);
              holder.mTxtSellerManagerShop.setEnabled(false);
              holder.mTxtSellerManagerComployee.setEnabled(false);
              holder.mTxtSellerManagerTeamBuy.setEnabled(false);

              // Alpha 0.2 dims the disabled entries; 1.0 in the other branch restores full
              // opacity.
              holder.mTxtSellerManagerAsset.setAlpha(0.2f);
              holder.mTxtSellerManagerOrder.setAlpha(0.2f);
              holder.mTxtSellerManagerShop.setAlpha(0.2f);
              holder.mTxtSellerManagerComployee.setAlpha(0.2f);
              holder.mTxtSellerManagerTeamBuy.setAlpha(0.2f);
          } else {
              holder.mTxtSellerManagerAsset.setEnabled(true);
              holder.mTxtSellerManagerOrder.setEnabled(true);
              holder.mTxtSellerManagerShop.setEnabled(true);
              holder.mTxtSellerManagerComployee.setEnabled(true);
              holder.mTxtSellerManagerTeamBuy.setEnabled(true);

              holder.mTxtSellerManagerAsset.setAlpha(1.0f);
              holder.mTxtSellerManagerOrder.setAlpha(1.0f);
              holder.mTxtSellerManagerShop.setAlpha(1.0f);
              holder.mTxtSellerManagerComployee.setAlpha(1.0f);
              holder.mTxtSellerManagerTeamBuy.setAlpha(1.0f);
          }
    }

    /**
     * Implemented by the host to run the QR scan; called only after the access check passes, and
     * only if a listener is registered.
     */
    public interface ZingScanListener {
        void onScan();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor; the field set matches the
     * binding class for this holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_seller_name)
        TextView mTxtSellerName;
        @BindView(R.id.txt_zing_scanner)
        TextView mTxtZingScanner;
        @BindView(R.id.txt_input_code)
        TextView mTxtInputCode;
        @BindView(R.id.txt_seller_manager_asset)
        TextView mTxtSellerManagerAsset;
        @BindView(R.id.txt_seller_manager_order)
        TextView mTxtSellerManagerOrder;
        @BindView(R.id.txt_seller_manager_shop)
        TextView mTxtSellerManagerShop;
        @BindView(R.id.txt_seller_manager_comployee)
        TextView mTxtSellerManagerComployee;
        @BindView(R.id.txt_seller_manager_team_buy)
        TextView mTxtSellerManagerTeamBuy;
        @BindView(R.id.txt_seller_manager_flag_user)
        TextView mTxtSellerManagerFlagUser;
        @BindView(R.id.grid_layout_func)
        GridLayout mGridLayout;
        @BindView(R.id.txt_seller_manager_more)
        TextView mTxtSellerManagerMore;
        @BindView(R.id.txt_seller_manager_business_card)
        TextView mTxtSellerManagerBusinessCard;

        ViewHolder(View itemView) {
            super(itemView);
            // Binds at construction, so every field is non-null before onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
