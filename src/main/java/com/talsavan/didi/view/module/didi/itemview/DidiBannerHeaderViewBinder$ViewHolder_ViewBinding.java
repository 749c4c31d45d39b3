/*
 * Connects the home header's views to the holder: the banner carousel, three service-category
 * texts, the topic strip container and its RecyclerView. Each view is found by id and cast to its
 * field's type. unbind nulls the same six fields and may be called only once, because a second
 * call fails the null check on target.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.youth.banner.Banner;

public class DidiBannerHeaderViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private DidiBannerHeaderViewBinder.ViewHolder target;

  @UiThread
  public DidiBannerHeaderViewBinder$ViewHolder_ViewBinding(DidiBannerHeaderViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class throws here with the quoted field name in the message, so
    // layout changes must keep these ids and types.
    target.mBannerDidiHeader = Utils.findRequiredViewAsType(source, R.id.banner_didi_header, "field 'mBannerDidiHeader'", Banner.class);
    target.mTxtServiceSangNa = Utils.findRequiredViewAsType(source, R.id.txt_service_sang_na, "field 'mTxtServiceSangNa'", TextView.class);
    target.mTxtServiceAnMo = Utils.findRequiredViewAsType(source, R.id.txt_service_an_mo, "field 'mTxtServiceAnMo'", TextView.class);
    target.mTxtServiceYuZhu = Utils.findRequiredViewAsType(source, R.id.txt_service_yu_zhu, "field 'mTxtServiceYuZhu'", TextView.class);
    target.mCategoryTopicLl = Utils.findRequiredViewAsType(source, R.id.category_topic_ll, "field 'mCategoryTopicLl'", LinearLayout.class);
    target.mRecyclerviewDidiTopic = Utils.findRequiredViewAsType(source, R.id.recyclerview_didi_topic, "field 'mRecyclerviewDidiTopic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidiBannerHeaderViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are released.
    this.target = null;

    target.mBannerDidiHeader = null;
    target.mTxtServiceSangNa = null;
    target.mTxtServiceAnMo = null;
    target.mTxtServiceYuZhu = null;
    target.mCategoryTopicLl = null;
    target.mRecyclerviewDidiTopic = null;
  }
}
