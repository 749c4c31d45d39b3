/*
 * Attaches the five views of a worker row to the fields of
 * ManagerAdMinisterListViewBinder.ViewHolder and detaches them again. The constructor finds each
 * view by id under the row's root view and stores it in the holder. unbind nulls the same fields
 * and works only once. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's class name plus _ViewBinding and calls this constructor.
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

public class ManagerAdMinisterListViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ManagerAdMinisterListViewBinder.ViewHolder holder;

  @UiThread
  public ManagerAdMinisterListViewBinder$ViewHolder_ViewBinding(ManagerAdMinisterListViewBinder.ViewHolder holder,
      View source) {
    this.holder = holder;

    // If an id is missing from the inflated layout, or its view is of another type, the lookup
    // throws and names the quoted field, so the failure appears when the holder is created.
    holder.mIvSelectMinister = Utils.findRequiredViewAsType(source, R.id.iv_select_minister, "field 'mIvSelectMinister'", ImageView.class);
    holder.mTxtAdministerName = Utils.findRequiredViewAsType(source, R.id.txt_administer_name, "field 'mTxtAdministerName'", TextView.class);
    holder.mTxtAdministerTel = Utils.findRequiredViewAsType(source, R.id.txt_administer_tel, "field 'mTxtAdministerTel'", TextView.class);
    holder.mTxtAdministerAuthorityRole = Utils.findRequiredViewAsType(source, R.id.txt_administer_authority_role, "field 'mTxtAdministerAuthorityRole'", TextView.class);
    holder.mIvEditInfo = Utils.findRequiredViewAsType(source, R.id.iv_edit_info, "field 'mIvEditInfo'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ManagerAdMinisterListViewBinder.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference first is what sends a second unbind call to the exception above.
    this.holder = null;

    holder.mIvSelectMinister = null;
    holder.mTxtAdministerName = null;
    holder.mTxtAdministerTel = null;
    holder.mTxtAdministerAuthorityRole = null;
    holder.mIvEditInfo = null;
  }
}
