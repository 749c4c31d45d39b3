/*
 * Looks up the eight views of an editable service item row, two images, five text views and a
 * divider, and stores them in the holder. unbind nulls all of them and refuses to run a second
 * time.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class GetSItemsListBeanEditViewBinder$ViewHolder_ViewBinding implements Unbinder
{
  private GetSItemsListBeanEditViewBinder.ViewHolder target;

  @UiThread
  public GetSItemsListBeanEditViewBinder$ViewHolder_ViewBinding(GetSItemsListBeanEditViewBinder.ViewHolder target,
      View source)
  {
    this.target = target;

    // Seven of the eight lookups also check the view type; a mismatch between the layout and the
    // declared field type fails here rather than later.
    target.mIvSelectServiceItems = Utils.findRequiredViewAsType(source, R.id.iv_select_service_items,
        "field 'mIvSelectServiceItems'", ImageView.class);
    target.mTxtServiceName = Utils.findRequiredViewAsType(source, R.id.txt_service_name, "field 'mTxtServiceName'",
        TextView.class);
    target.mTxtServiceDetails = Utils.findRequiredViewAsType(source, R.id.txt_service_details, "field 'mTxtServiceDetails'",
        TextView.class);
    target.mTxtServiceTime = Utils.findRequiredViewAsType(source, R.id.txt_service_time, "field 'mTxtServiceTime'",
        TextView.class);
    target.mTxtServiceIsJoin = Utils.findRequiredViewAsType(source, R.id.txt_service_is_join, "field 'mTxtServiceIsJoin'",
        TextView.class);
    target.mTxtServicePrice = Utils.findRequiredViewAsType(source, R.id.txt_service_price, "field 'mTxtServicePrice'",
        TextView.class);
    // The divider is bound as a plain View, so any view type with this id is accepted.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider1, "field 'mViewDivider'");
    target.mIvEditInfo = Utils.findRequiredViewAsType(source, R.id.iv_edit_info, "field 'mIvEditInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    GetSItemsListBeanEditViewBinder.ViewHolder target = this.target;
    if (target == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeated unbind hit the exception above instead of clearing the
    // fields twice.
    this.target = null;

    target.mIvSelectServiceItems = null;
    target.mTxtServiceName = null;
    target.mTxtServiceDetails = null;
    target.mTxtServiceTime = null;
    target.mTxtServiceIsJoin = null;
    target.mTxtServicePrice = null;
    target.mViewDivider = null;
    target.mIvEditInfo = null;
  }
}
