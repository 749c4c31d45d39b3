/*
 * Item binder for UserLeverExplainBean rows. onCreateViewHolder inflates
 * item_user_lever_explain_bean into a holder that keeps no view references. onBindViewHolder reads
 * nothing from the item, so every row shows only what the layout defines.
 */
package com.talsavan.didi.view.module.mine.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavan.didi.R;
import com.talsavan.didi.model.UserLeverExplainBean;

import me.drakeet.multitype.ItemViewBinder;

public class LeverExplainViewBinder extends ItemViewBinder<UserLeverExplainBean, LeverExplainViewBinder.LeverExplainViewHolder> {


	@NonNull
	@Override
	protected LeverExplainViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		// Passing parent with attachToRoot false lets the layout params resolve against it while
		// the RecyclerView adds the row itself.
		View root = inflater.inflate(R.layout.item_user_lever_explain_bean, parent, false);
		return new LeverExplainViewHolder(root);
	}

	@Override
	protected void onBindViewHolder(@NonNull LeverExplainViewHolder holder, @NonNull UserLeverExplainBean item) {
	}

	static class LeverExplainViewHolder extends RecyclerView.ViewHolder {
		LeverExplainViewHolder(View itemView) {
			super(itemView);
		}
	}
}
