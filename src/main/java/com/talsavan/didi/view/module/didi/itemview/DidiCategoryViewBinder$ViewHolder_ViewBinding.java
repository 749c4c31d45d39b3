/*
 * Connects a DidiCategoryViewBinder.ViewHolder to its layout. The constructor looks up three
 * required TextViews under the source view and stores them in the holder's fields, and unbind
 * releases them again. Construction has to come before unbind, and each instance can be unbound
 * only once.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class DidiCategoryViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private DidiCategoryViewBinder.ViewHolder target;

  @UiThread
  public DidiCategoryViewBinder$ViewHolder_ViewBinding(DidiCategoryViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView; the quoted string
    // names the field in that error.
    target.mTxtServiceSangNa = Utils.findRequiredViewAsType(source, R.id.txt_service_sang_na, "field 'mTxtServiceSangNa'", TextView.class);
    target.mTxtServiceAnMo = Utils.findRequiredViewAsType(source, R.id.txt_service_an_mo, "field 'mTxtServiceAnMo'", TextView.class);
    target.mTxtServiceYuZhu = Utils.findRequiredViewAsType(source, R.id.txt_service_yu_zhu, "field 'mTxtServiceYuZhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidiCategoryViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtServiceSangNa = null;
    target.mTxtServiceAnMo = null;
    target.mTxtServiceYuZhu = null;
  }
}
