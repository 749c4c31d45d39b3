/*
 * Shows one row per user level with its level, experience and free-days text, and colours the
 * level badge. onBindViewHolder passes the row's list position to setLevelBackground, not a value
 * from the item, and then fills the three text views. The badge colour therefore follows where the
 * row sits in the list.
 */
package com.talsavan.didi.view.module.mine.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.model.UserLevelValuesBean;
import com.talsavan.didi.util.AppContext;

import me.drakeet.multitype.ItemViewBinder;

public class UserLevelValuesBeanViewBinder extends ItemViewBinder<UserLevelValuesBean,
        UserLevelValuesBeanViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup
            parent) {
        View v = inflater.inflate(R.layout.item_user_level_values_bean, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserLevelValuesBean item) {
        // The position selects the colour. For example, position 4 falls in 3 to 5 and gives blue,
        // and position 12 falls in 12 to 16 and gives yellow.
        setLevelBackground(getPosition(holder), holder.mTxtLevel);
        holder.mTxtLevel.setText(item.level);
        holder.mTxtExperience.setText(item.experience);
        holder.mTxtFreeDays.setText(item.days);
    }

    /**
     * 设置等级显示颜色
     */
    public void setLevelBackground(int level, TextView txt) {
        // Positions 0 to 2 give green, 3 to 5 blue, 6 to 11 orange and 12 to 16 yellow. A negative
        // value fails the first test and falls into the blue branch. Values above 16 set nothing,
        // so the view keeps whatever background it already has.
        if (level >= 0 && level <= 2) {
            txt.setBackgroundDrawable(AppContext.getInstance().getDrawable2(R.drawable
                    .shape_user_level_green));
        } else if (level <= 5) {
            txt.setBackgroundDrawable(AppContext.getInstance().getDrawable2(R.drawable
                    .shape_user_level_blue));
        } else if (level <= 11) {
            txt.setBackgroundDrawable(AppContext.getInstance().getDrawable2(R.drawable
                    .shape_user_level_orange));
        } else if (level <= 16) {
            txt.setBackgroundDrawable(AppContext.getInstance().getDrawable2(R.drawable
                    .shape_user_level_yellow));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_level)
        TextView mTxtLevel;
        @BindView(R.id.ll_level)
        LinearLayout mLlLevel;
        @BindView(R.id.txt_experience)
        TextView mTxtExperience;
        @BindView(R.id.txt_free_days)
        TextView mTxtFreeDays;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding fills the four annotated fields before onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
