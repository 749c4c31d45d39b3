/*
 * Finds the commodity name, consumption time and amount text views of a consumption detail row and
 * assigns them to the holder, then releases them in unbind. Each lookup fails with an exception if
 * the layout lacks the id or the view is not a TextView, and a second unbind throws.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class ConsumptionDetailsBeanViewBinder$ViewHolder_ViewBinding implements Unbinder
{
  private ConsumptionDetailsBeanViewBinder.ViewHolder target;

  @UiThread
  public ConsumptionDetailsBeanViewBinder$ViewHolder_ViewBinding(ConsumptionDetailsBeanViewBinder.ViewHolder target,
                                                                 View source)
  {
    this.target = target;

    target.mTxtCommodityName = Utils.findRequiredViewAsType(source, R.id.txt_commodity_name, "field 'mTxtCommodityName'",
        TextView.class);
    target.mTxtConsumptionTime = Utils.findRequiredViewAsType(source, R.id.txt_consumption_time,
        "field 'mTxtConsumptionTime'", TextView.class);
    target.mTxtConsumptionMoney = Utils.findRequiredViewAsType(source, R.id.txt_consumption_money,
        "field 'mTxtConsumptionMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    ConsumptionDetailsBeanViewBinder.ViewHolder target = this.target;
    if (target == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the holder's fields, so any later unbind hits the exception above.
    this.target = null;

    target.mTxtCommodityName = null;
    target.mTxtConsumptionTime = null;
    target.mTxtConsumptionMoney = null;
  }
}
