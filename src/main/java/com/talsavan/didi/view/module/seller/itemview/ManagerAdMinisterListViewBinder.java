/*
 * Renders worker rows with the MultiType library and reports row clicks to one listener.
 * onCreateViewHolder inflates a row, binds its views through ViewHolder and makes this binder the
 * row's click handler. onBindViewHolder writes the row's adapter position into the row tag and
 * fills the name, phone, selection icon and role. onClick reads that tag back and passes it to the
 * listener. selectMode is shared by all rows, and changing it through setSelectModeAndRefresh
 * rebinds every row.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.MaskUtils;
import com.talsavan.domian.bean.ShopGetOtherWorkerListBean;

import me.drakeet.multitype.ItemViewBinder;

public class ManagerAdMinisterListViewBinder extends ItemViewBinder<ShopGetOtherWorkerListBean.DataBean.WorkerListBean, ManagerAdMinisterListViewBinder.ViewHolder> implements View.OnClickListener {
    /**
     * 0 hides the selection icon on every row, and any other value shows it. One value covers the
     * whole list, not a single row.
     */
    int selectMode = 0;
    /**
     * While this is null, row clicks do nothing.
     */
    private AdMinisterItemClickListener itemClickListener = null;
    Context context;

    public ManagerAdMinisterListViewBinder(Context context) {
        this.context = context;
    }

    /**
     * The tag is the Integer position that onBindViewHolder stored, so the listener gets the
     * position the row had when it was last bound.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setItemClickListener(AdMinisterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public boolean hasAdapter() {
        return getAdapter() != null;
    }

    /**
     * Returns false and leaves the mode unchanged when no adapter is attached. Otherwise it
     * rebinds every row, which applies the new mode and also refreshes each row's position tag.
     */
    public boolean setSelectModeAndRefresh(int selectMode) {
        if (getAdapter() != null) {
            this.selectMode = selectMode;
            getAdapter().notifyDataSetChanged();
            return true;
        } else {
            return false;
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_manager_ad_minister_list, parent, false);
        // The whole row, not a child view, is clickable. All rows share this binder as their
        // handler and are told apart only by their tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopGetOtherWorkerListBean.DataBean.WorkerListBean item) {
        // This must be set on every bind, because onClick relies on it and a recycled row would
        // otherwise report its old position.
        holder.itemView.setTag(getPosition(holder));
        // The name text is whatever MaskUtils.maskPhone builds from both the worker name and the
        // mobile. The mobile is also shown in full on the next line after a fixed label.
        holder.mTxtAdministerName.setText(MaskUtils.maskPhone(item.workerName, item.mobile));
        holder.mTxtAdministerTel.setText("手机号码: " + item.mobile);

        // Both branches set the icon state explicitly, so a recycled row never keeps the previous
        // item's visibility or selection.
        if (selectMode == 0) {
            holder.mIvSelectMinister.setVisibility(View.GONE);
        } else {
            holder.mIvSelectMinister.setVisibility(View.VISIBLE);
            if (item.isSelect) {
                holder.mIvSelectMinister.setSelected(true);
            } else {
                holder.mIvSelectMinister.setSelected(false);
            }
        }

        // With a null or empty roleList the role text is cleared, so a recycled row does not
        // show an earlier worker's role. Only the first role is shown.
        if (!ListUtils.isListEmptyOrNull(item.roleList)) {
            holder.mTxtAdministerAuthorityRole.setText(item.roleList.get(0).roleName);
        } else {
            holder.mTxtAdministerAuthorityRole.setText("");
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_select_minister)
        ImageView mIvSelectMinister;
        @BindView(R.id.txt_administer_name)
        TextView mTxtAdministerName;
        @BindView(R.id.txt_administer_tel)
        TextView mTxtAdministerTel;
        @BindView(R.id.txt_administer_authority_role)
        TextView mTxtAdministerAuthorityRole;
        @BindView(R.id.iv_edit_info)
        ImageView mIvEditInfo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface AdMinisterItemClickListener {
        /**
         * position is the value read from the clicked row's tag at click time, not looked up
         * again.
         */
        void onItemClick(View view, int position);
    }
}
