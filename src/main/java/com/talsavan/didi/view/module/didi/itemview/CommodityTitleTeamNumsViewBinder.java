/*
 * Shows the heading row above a commodity's team list. Its create-team text forwards clicks to a
 * listener supplied from outside. The listener is stored on the binder and attached on every bind,
 * so setClickListener must be called before rows are bound for the listener to reach them. The
 * bound model's data is not read.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.model.CommodityTitleTeamNumsModel;

import me.drakeet.multitype.ItemViewBinder;

public class CommodityTitleTeamNumsViewBinder extends ItemViewBinder<CommodityTitleTeamNumsModel, CommodityTitleTeamNumsViewBinder.ViewHolder> {

	private View.OnClickListener clickListener;

	@NonNull
	@Override
	protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View commodityTeamView = inflater.inflate(R.layout.item_commodity_team_items, parent, false);
		return new ViewHolder(commodityTeamView);
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull CommodityTitleTeamNumsModel model) {

		// Reattached on each bind; a null listener removes any earlier one from the recycled view.
		viewHolder.mTxtBuildCommodityTeam.setOnClickListener(clickListener);
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.txt_teambuy_nums)
		TextView mTxtTeambuyNums;
		@BindView(R.id.txt_build_commodity_team)
		TextView mTxtBuildCommodityTeam;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
