/*
 * Renders one UserGetMarketTeamSize item in a MultiType list as a review-count line plus, when the
 * marketer has teams, a tappable team-count line that opens SellerMarketTeamListActivity for that
 * worker and shop. onCreateViewHolder inflates the row layout, ViewHolder binds its two TextViews
 * through ButterKnife, and onBindViewHolder refills them from the bean each time a row is shown.
 * The Context given at construction is used only to launch that activity.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.module.seller.activity.SellerMarketTeamListActivity;
import com.talsavan.domian.bean.UserGetMarketTeamSize;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

public class SellerMarketerDetailsTeamsViewBinder extends ItemViewBinder<UserGetMarketTeamSize,
        SellerMarketerDetailsTeamsViewBinder.ViewHolder> {

    Context context;

    public SellerMarketerDetailsTeamsViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.seller_marketer_details_teams_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final UserGetMarketTeamSize teamSize) {
        // The review count is always shown; for example, evaluateSize 5 renders as "用户评价 (5)".
        holder.mSellerMarketerDetailsEvaluate.setText("用户评价 (" + teamSize.evaluateSize + ")");

        // A zero or negative count hides the team line with GONE so it takes no space; a count of
        // 3 shows the line ending in "(3)".
        if (teamSize.marketGroupSize > 0) {
            holder.mSellerMarketerDetailsTeamSize.setVisibility(View.VISIBLE);
            holder.mSellerMarketerDetailsTeamSize.setText("关于她的正在组队 (" + teamSize.marketGroupSize+")");
        } else {
            holder.mSellerMarketerDetailsTeamSize.setVisibility(View.GONE);
        }
        // The throttled handler is attached even when the line is hidden, and it captures this
        // bind's teamSize, so a tap passes that bean's workerId and shopId to the activity.
        RxUtils.setClickThrottle(holder.mSellerMarketerDetailsTeamSize, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                SellerMarketTeamListActivity.launch(context,
                        teamSize.workerId,teamSize.shopId);
            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.seller_marketer_details_evaluate)
        TextView mSellerMarketerDetailsEvaluate;
        @BindView(R.id.seller_marketer_details_team)
        TextView mSellerMarketerDetailsTeamSize;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
