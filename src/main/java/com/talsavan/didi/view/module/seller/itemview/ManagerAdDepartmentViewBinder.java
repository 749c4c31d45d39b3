/*
 * Binds worker list entries into rows showing name, working hours, an optional selection marker,
 * an optional header image and a review-state icon. The mode field decides whether the selection
 * marker appears, and the type given at construction decides whether the header image is shown.
 * updateMode changes the mode and redraws every row, but only once the binder is attached to an
 * adapter. Each row's root view carries its bound position as a tag, which the single onClick
 * handler reads to report taps to the item listener, while header image loading is handed to the
 * header listener during binding.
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

import com.talsavan.didi.R;
import com.talsavan.domian.bean.ShopGetOtherWorkerListBean;

public class ManagerAdDepartmentViewBinder extends me.drakeet.multitype.ItemViewBinder implements View.OnClickListener {


    /**
     * Receives taps on a whole row, together with the position that bindItem stored in the row's
     * tag.
     */
    public interface DepartmentClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * Called from bindItem for each bound row when the type is 2, with the row's image view and
     * the item's header address, so the caller decides how the image is loaded.
     */
    public interface HeaderClickListener{
        void onHeaderClick(ImageView view, String url);
    }


    private final Context context;
    private final int itemType;


    private HeaderClickListener listener;
    /**
     * 0 hides the selection marker on every row; any other value shows it, drawn selected or not
     * according to the item's isSelect flag.
     */
    int mode = 0;
    private DepartmentClickListener itemListener = null;
    public ManagerAdDepartmentViewBinder(Context context, int type) {
        this.itemType = type;
        this.context = context;
    }

    public void setOnHeaderClickListener(HeaderClickListener listener){
        this.listener = listener;
    }



    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((DepartmentViewHolder) holder, (ShopGetOtherWorkerListBean.DataBean.WorkerListBean) item);
    }


    @NonNull
    protected DepartmentViewHolder createViewHolder(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_manager_ad_department_list, parent, false);
        // The binder itself is the click handler for every row, so rows are told apart only by the
        // position tag set in bindItem.
        root.setOnClickListener(this);
        return new DepartmentViewHolder(root);
    }

    @Override
    public void onClick(View view) {
        if (itemListener != null){
            // The cast expects the Integer tag written by bindItem; a view without that tag would
            // throw here.
            itemListener.onItemClick(view,(int) view.getTag());
        }
    }

    public void setOnItemClickListener(DepartmentClickListener listener){
        this.itemListener = listener;
    }


    public boolean isAdapterAttached() {
        return getAdapter() !=  null;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returns false without storing the mode when no adapter is attached; setMode stores the value
     * in every case but triggers no redraw.
     */
    public boolean updateMode(int mode) {
        if (getAdapter() != null) {
            this.mode = mode;
            getAdapter().notifyDataSetChanged();
            return true;
        }
        return false;
    }


    protected void bindItem(@NonNull DepartmentViewHolder holder, @NonNull ShopGetOtherWorkerListBean.DataBean.WorkerListBean item) {
        // The position is captured at bind time, so a row reports this value until it is bound
        // again.
        holder.itemView.setTag(getPosition(holder));
        if (mode == 0) {
            holder.selectImage.setVisibility(View.GONE);
        } else {
            holder.selectImage.setVisibility(View.VISIBLE);
            if (item.isSelect){
                holder.selectImage.setSelected(true);
            }else {
                holder.selectImage.setSelected(false);
            }
        }
        holder.nameText.setText(item.workerName);
        holder.telText.setText("上班时间: "+item.workTime);

        // Only type 2 shows the header image and asks the header listener to fill it; with no
        // listener set, the view is made visible but its content is left unchanged.
        if (itemType == 2) {
            holder.headerImage.setVisibility(View.VISIBLE);
            if (listener != null){
                listener.onHeaderClick(holder.headerImage,item.wHearder);
            }
        }else{
            holder.headerImage.setVisibility(View.GONE);
        }
        // State 0 shows the review icon and every other state hides it, so a recycled row never
        // keeps an icon from a previous item.
        if (item.examineState == 0) {
            holder.examineStateImage.setVisibility(View.VISIBLE);
            holder.examineStateImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_market_list_check_state_examine));
        } else {
            holder.examineStateImage.setVisibility(View.GONE);
        }
    }


    static class DepartmentViewHolder extends RecyclerView.ViewHolder {

        private final TextView telText;
        private final TextView nameText;
        private final ImageView selectImage;
        private final ImageView headerImage;
        private final ImageView examineStateImage;

        DepartmentViewHolder(View itemView) {
            super(itemView);
            examineStateImage = itemView.findViewById(R.id.iv_examine_state_minister);
            nameText = itemView.findViewById(R.id.txt_administer_name);
            telText = itemView.findViewById(R.id.txt_administer_tel);
            selectImage = itemView.findViewById(R.id.iv_select_minister);
            headerImage = itemView.findViewById(R.id.iv_minister_header);
        }
    }


}
