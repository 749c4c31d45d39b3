/*
 * RecyclerView holder that also supports convertView-style reuse. get either inflates a layout and
 * tags the new view with its holder, or reads the holder back from a reused view's tag and updates
 * its position. getView caches each child lookup by id in a SparseArray, so later calls skip
 * findViewById. setText2 builds on getView and returns the holder for chaining.
 */
package com.talsavan.didi.view.module.mine.weight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * RecyclerView通用ViewHolder封装类
 */
public class ViewHolder extends RecyclerView.ViewHolder {

	private SparseArray<View> views;
	private View convertView;
	private int position;
	private Context context;
	private int layoutId;

	/**
	 * 构造器
	 */
	public ViewHolder(Context context, View view, ViewGroup parent, int position) {
		super(view);
		this.context = context;
		this.convertView = view;
		this.position = position;
		this.views = new SparseArray<View>();
		// get relies on this tag to recover the holder from a reused view; the two-argument
		// constructor does not set it.
		convertView.setTag(this);
	}

	public ViewHolder(Context context, View view) {
		super(view);
		this.context = context;
		this.convertView = view;
		this.views = new SparseArray<View>();
	}

	/**
	 * 获取ViewHolder对象
	 */
	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
			ViewHolder holder = new ViewHolder(context, view, parent, position);
			holder.layoutId = layoutId;
			return holder;
		} else {
			ViewHolder holder = (ViewHolder) convertView.getTag();
			holder.position = position;
			return holder;
		}
	}

	/**
	 * 根据id获取对应的控件
	 */
	public <T extends View> T getView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		// This is an unchecked cast: requesting the wrong view type fails with a
		// ClassCastException at the caller's assignment, not here.
		return (T) view;
	}

	/**
	 * 获取父View
	 */
	public View getConvertView() {
		return convertView;
	}

	/**
	 * 为TextView设置text
	 */
	public ViewHolder setText2(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);

		return this;
	}


	public void setPosition(int position) {
		this.position = position;
	}

	public int getItemPosition() {
		return position;
	}
}
