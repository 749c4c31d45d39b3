/*
 * Looks up the four views of a hardware list row in the inflated row view and stores them in the
 * holder's fields, then nulls them again on unbind. The constructor fills the holder, and unbind
 * may run only once per instance.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class BaseHardwareListBeanViewBinder$ViewHolder_ViewBinding implements Unbinder
{
  /**
   * Holder whose fields were filled; set to null by unbind so that a second unbind can be
   * detected.
   */
  private BaseHardwareListBeanViewBinder.ViewHolder target;

  @UiThread
  public BaseHardwareListBeanViewBinder$ViewHolder_ViewBinding(BaseHardwareListBeanViewBinder.ViewHolder target, View source)
  {
    this.target = target;

    // Each required lookup fails with an exception if the row has no view with this id or the view
    // is not of the given type, so a layout change surfaces at bind time.
    target.mTxtHardItemTitle = Utils.findRequiredViewAsType(source, R.id.txt_hard_item_title, "field 'mTxtHardItemTitle'", TextView.class);
    target.mRbHardItem = Utils.findRequiredViewAsType(source, R.id.rb_hard_item, "field 'mRbHardItem'", CheckBox.class);
    target.divider = Utils.findRequiredView(source, R.id.view_divider, "field 'divider'");
    target.dividerType = Utils.findRequiredView(source, R.id.divider_type, "field 'dividerType'");
  }

  @Override
  @CallSuper
  public void unbind()
  {
    BaseHardwareListBeanViewBinder.ViewHolder target = this.target;
    if (target == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTxtHardItemTitle = null;
    target.mRbHardItem = null;
    target.divider = null;
    target.dividerType = null;
  }
}
