/*
 * Fills the three TextView fields declared on DidiCategoryViewBinder itself from a given source
 * view, using the same ids as the ViewHolder binding, and clears those fields in unbind.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class DidiCategoryViewBinder_ViewBinding implements Unbinder {
  private DidiCategoryViewBinder target;

  @UiThread
  public DidiCategoryViewBinder_ViewBinding(DidiCategoryViewBinder target, View source) {
    this.target = target;

    target.mTxtServiceSangNa = Utils.findRequiredViewAsType(source, R.id.txt_service_sang_na, "field 'mTxtServiceSangNa'", TextView.class);
    target.mTxtServiceAnMo = Utils.findRequiredViewAsType(source, R.id.txt_service_an_mo, "field 'mTxtServiceAnMo'", TextView.class);
    target.mTxtServiceYuZhu = Utils.findRequiredViewAsType(source, R.id.txt_service_yu_zhu, "field 'mTxtServiceYuZhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidiCategoryViewBinder target = this.target;
    // A second unbind finds target already null and throws here. Target is cleared before the
    // fields are nulled, so a later call never reaches the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtServiceSangNa = null;
    target.mTxtServiceAnMo = null;
    target.mTxtServiceYuZhu = null;
  }
}
