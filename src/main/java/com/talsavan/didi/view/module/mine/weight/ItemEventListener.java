/*
 * Callbacks for item taps and long presses, each receiving the container, the touched view, the
 * item and an int.
 */
package com.talsavan.didi.view.module.mine.weight;

import android.view.View;
import android.view.ViewGroup;

/**
 * 点击接口
 */
public interface ItemEventListener<T> {
	void onItemClick(final ViewGroup viewgroup, final View view, final T t, final int i);

	boolean onItemLongClick(final ViewGroup viewgroup, final View view, final T t, final int i);
}
