/*
 * Attaches the single role name text view of a role row to its holder and detaches it on unbind,
 * which may be called only once.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class GetRoleListBeanViewBinder$ViewHolder_ViewBinding implements Unbinder
{
  private GetRoleListBeanViewBinder.ViewHolder target;

  @UiThread
  public GetRoleListBeanViewBinder$ViewHolder_ViewBinding(GetRoleListBeanViewBinder.ViewHolder target, View source)
  {
    this.target = target;

    // Bound as a TextView, so the layout view with this id must be a TextView or a subclass of it,
    // or binding fails.
    target.mRbAuthorityRoleFinance = Utils.findRequiredViewAsType(source, R.id.rb_authority_role_finance, "field 'mRbAuthorityRoleFinance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    GetRoleListBeanViewBinder.ViewHolder target = this.target;
    if (target == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRbAuthorityRoleFinance = null;
  }
}
