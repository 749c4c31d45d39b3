/*
 * Binds the five text views of a read-only service item row to its holder: name, details, time,
 * voucher tag and price. It clears them again on unbind. Every lookup checks that the id exists in
 * the row and that the view is a TextView.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class GetSItemsListBeanViewBinder$ViewHolder_ViewBinding implements Unbinder
{
  private GetSItemsListBeanViewBinder.ViewHolder target;

  @UiThread
  public GetSItemsListBeanViewBinder$ViewHolder_ViewBinding(GetSItemsListBeanViewBinder.ViewHolder target, View source)
  {
    this.target = target;

    target.mTxtServiceName = Utils.findRequiredViewAsType(source, R.id.txt_service_name, "field 'mTxtServiceName'", TextView.class);
    target.mTxtServiceDetails = Utils.findRequiredViewAsType(source, R.id.txt_service_details, "field 'mTxtServiceDetails'", TextView.class);
    target.mTxtServiceTime = Utils.findRequiredViewAsType(source, R.id.txt_service_time, "field 'mTxtServiceTime'", TextView.class);
    target.mTxtServiceIsJoin = Utils.findRequiredViewAsType(source, R.id.txt_service_is_join, "field 'mTxtServiceIsJoin'", TextView.class);
    target.mTxtServicePrice = Utils.findRequiredViewAsType(source, R.id.txt_service_price, "field 'mTxtServicePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    GetSItemsListBeanViewBinder.ViewHolder target = this.target;
    if (target == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a repeated unbind throws above instead of nulling fields that are
    // already cleared.
    this.target = null;

    target.mTxtServiceName = null;
    target.mTxtServiceDetails = null;
    target.mTxtServiceTime = null;
    target.mTxtServiceIsJoin = null;
    target.mTxtServicePrice = null;
  }
}
