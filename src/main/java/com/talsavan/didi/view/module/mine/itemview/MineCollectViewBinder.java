/*
 * Item binder for MineCollectAndOriginalBean rows that turns the row's txt_collect text into a
 * throttled entry point. Each bind attaches a click handler through RxUtils. The handler checks
 * the SessionManager login state and opens either the collect screen or the login screen, using
 * the Context given to the constructor. The bound item's contents are never read.
 */
package com.talsavan.didi.view.module.mine.itemview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.model.MineCollectAndOriginalBean;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.mine.activity.MyCollectShopAndCertificateActivity;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

public class MineCollectViewBinder extends ItemViewBinder<MineCollectAndOriginalBean, MineCollectViewBinder.CollectViewHolder> {
	/**
	 * Used for both launches and held for the binder's whole lifetime, so it should be the host
	 * that owns the list.
	 */
	Context context;

	public MineCollectViewBinder(Context context) {
		this.context = context;
	}

	@NonNull
	@Override
	protected CollectViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View root = inflater.inflate(R.layout.item_mine_collect_and_original_bean, parent, false);
		return new CollectViewHolder(root);
	}

	@Override
	protected void onBindViewHolder(@NonNull CollectViewHolder holder, @NonNull MineCollectAndOriginalBean item) {
		RxUtils.setClickThrottle(holder.textView, new Consumer<Object>() {
			@Override
			public void accept(@NonNull Object obj) throws Exception {
				// 已登录进入收藏页，否则先登录
				if (SessionManager.getInstance().isLoggedIn()) {
					MyCollectShopAndCertificateActivity.launch(context, 0);
				} else {
					LoginActivity2.start(context);
				}
			}
		});
	}

	static class CollectViewHolder extends RecyclerView.ViewHolder {
		private TextView textView;

		CollectViewHolder(View itemView) {
			super(itemView);
			// Looked up once per holder, so rebinding a recycled holder only re-attaches the click
			// handler.
			textView = itemView.findViewById(R.id.txt_collect);
		}
	}
}
