/*
 * Connects a DidiCustomerEvaluateAmountViewBinder.ViewHolder to its layout. The constructor finds
 * seven required views under the source view and stores them in the holder: four RadioButtons for
 * the count tabs, the RadioGroup holding them, the title TextView and the title's RelativeLayout.
 * unbind nulls the same seven fields. The holder's constructor needs these fields set before it
 * adds its RadioGroup listener.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class DidiCustomerEvaluateAmountViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private DidiCustomerEvaluateAmountViewBinder.ViewHolder target;

  @UiThread
  public DidiCustomerEvaluateAmountViewBinder$ViewHolder_ViewBinding(DidiCustomerEvaluateAmountViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if its id is missing or the view has another type; the quoted string
    // names the field in that error.
    target.mDidiCustomerEvaluateAllAmountTxt = Utils.findRequiredViewAsType(source, R.id.didi_customer_evaluate_all_amount_txt, "field 'mDidiCustomerEvaluateAllAmountTxt'", RadioButton.class);
    target.mDidiCustomerEvaluateGoodAmountTxt = Utils.findRequiredViewAsType(source, R.id.didi_customer_evaluate_good_amount_txt, "field 'mDidiCustomerEvaluateGoodAmountTxt'", RadioButton.class);
    target.mDidiCustomerEvaluateMiddleAmountTxt = Utils.findRequiredViewAsType(source, R.id.didi_customer_evaluate_middle_amount_txt, "field 'mDidiCustomerEvaluateMiddleAmountTxt'", RadioButton.class);
    target.mDidiCustomerEvaluateBadAmountTxt = Utils.findRequiredViewAsType(source, R.id.didi_customer_evaluate_bad_amount_txt, "field 'mDidiCustomerEvaluateBadAmountTxt'", RadioButton.class);
    // The title and its row use seller_home_page_detail ids, unlike the other five, so the layout
    // must contain those exact ids or the lookup throws.
    target.mDidiAllAmountTxt = Utils.findRequiredViewAsType(source, R.id.didi_seller_home_page_detail_seller_evaluate_title_txt, "field 'mDidiAllAmountTxt'", TextView.class);
    target.mDidiAllAmountRg = Utils.findRequiredViewAsType(source, R.id.didi_customer_evaluate_all_amount_rg, "field 'mDidiAllAmountRg'", RadioGroup.class);
    target.mDidiCustomerEvaluateAllAmountRl = Utils.findRequiredViewAsType(source, R.id.didi_seller_home_page_detail_seller_evaluate_title_rl, "field 'mDidiCustomerEvaluateAllAmountRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidiCustomerEvaluateAmountViewBinder.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind throw here instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDidiCustomerEvaluateAllAmountTxt = null;
    target.mDidiCustomerEvaluateGoodAmountTxt = null;
    target.mDidiCustomerEvaluateMiddleAmountTxt = null;
    target.mDidiCustomerEvaluateBadAmountTxt = null;
    target.mDidiAllAmountTxt = null;
    target.mDidiAllAmountRg = null;
    target.mDidiCustomerEvaluateAllAmountRl = null;
  }
}
