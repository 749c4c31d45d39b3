/*
 * Connects the ViewHolder's widget fields to an inflated row and later releases them. The
 * constructor runs once per holder. It looks up each id under the given root view and stores the
 * cast widget in the matching field. unbind then sets every one of those fields back to null. The
 * two calls are meant to happen in that order, and unbind may succeed only once per binding.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class TeamBuyNoticeSelectInfoBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private TeamBuyNoticeSelectInfoBeanViewBinder.ViewHolder target;

  @UiThread
  public TeamBuyNoticeSelectInfoBeanViewBinder$ViewHolder_ViewBinding(TeamBuyNoticeSelectInfoBeanViewBinder.ViewHolder target,
      View source) {
    // Kept so unbind can reach the same holder without the caller passing it in again.
    this.target = target;

    // Each lookup is required. Butter Knife's helper throws when the id is not found under source
    // or the view is not of the given class, and the quoted field name goes into that error
    // message. A layout change that drops or retypes any of these ids therefore fails here, when
    // the holder is created, rather than later as a null field.
    target.mIvCannotShare = Utils.findRequiredViewAsType(source, R.id.iv_cannot_share, "field 'mIvCannotShare'", ImageView.class);
    target.mTxtCannotShare = Utils.findRequiredViewAsType(source, R.id.txt_cannot_share, "field 'mTxtCannotShare'", TextView.class);
    target.mRlCannotShare = Utils.findRequiredViewAsType(source, R.id.rl_cannot_share, "field 'mRlCannotShare'", RelativeLayout.class);
    target.mIvCanShare = Utils.findRequiredViewAsType(source, R.id.iv_can_share, "field 'mIvCanShare'", ImageView.class);
    target.mTxtCanShare = Utils.findRequiredViewAsType(source, R.id.txt_can_share, "field 'mTxtCanShare'", TextView.class);
    target.mEditCanShare = Utils.findRequiredViewAsType(source, R.id.edit_can_share, "field 'mEditCanShare'", EditText.class);
    target.mRlCanShare = Utils.findRequiredViewAsType(source, R.id.rl_can_share, "field 'mRlCanShare'", RelativeLayout.class);
    target.mRbForMan = Utils.findRequiredViewAsType(source, R.id.rb_for_man, "field 'mRbForMan'", RadioButton.class);
    target.mRbForWoman = Utils.findRequiredViewAsType(source, R.id.rb_for_woman, "field 'mRbForWoman'", RadioButton.class);
    target.mRbForAll = Utils.findRequiredViewAsType(source, R.id.rb_for_all, "field 'mRbForAll'", RadioButton.class);
    target.mRgPersonType = Utils.findRequiredViewAsType(source, R.id.rg_person_type, "field 'mRgPersonType'", RadioGroup.class);
    target.mIvItemLowestConsume = Utils.findRequiredViewAsType(source, R.id.iv_item_lowest_consume, "field 'mIvItemLowestConsume'", ImageView.class);
    target.mTxtItemLowestConsumeFore = Utils.findRequiredViewAsType(source, R.id.txt_item_lowest_consume_fore, "field 'mTxtItemLowestConsumeFore'", TextView.class);
    target.mEditItemLowestConsumeValue = Utils.findRequiredViewAsType(source, R.id.edit_item_lowest_consume_value, "field 'mEditItemLowestConsumeValue'", EditText.class);
    target.mTxtItemLowestConsumeAfter = Utils.findRequiredViewAsType(source, R.id.txt_item_lowest_consume_after, "field 'mTxtItemLowestConsumeAfter'", TextView.class);
    target.mTxtItemLowestConsumeDown = Utils.findRequiredViewAsType(source, R.id.txt_item_lowest_consume_down, "field 'mTxtItemLowestConsumeDown'", TextView.class);
    target.mEditItemDeductionValue = Utils.findRequiredViewAsType(source, R.id.edit_item_deduction_value, "field 'mEditItemDeductionValue'", EditText.class);
    target.mTxtItemLowestConsumeDownAfter = Utils.findRequiredViewAsType(source, R.id.txt_item_lowest_consume_down_after, "field 'mTxtItemLowestConsumeDownAfter'", TextView.class);
    target.mIvItemAllRange = Utils.findRequiredViewAsType(source, R.id.iv_item_all_range, "field 'mIvItemAllRange'", ImageView.class);
    target.mRLItemAllRange = Utils.findRequiredViewAsType(source, R.id.rl_item_all_range, "field 'mRLItemAllRange'", RelativeLayout.class);
    target.mRlRange = Utils.findRequiredViewAsType(source, R.id.rl_range, "field 'mRlRange'", RelativeLayout.class);
    target.mTxtNotice3 = Utils.findRequiredViewAsType(source, R.id.txt_notice3, "field 'mTxtNotice3'", TextView.class);
    target.mTextUseRangeTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_use_range_title, "field 'mTextUseRangeTitle'", TextView.class);
  }

  /**
   * Subclasses that override this must call through, as the annotation asks, so that the holder's
   * fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamBuyNoticeSelectInfoBeanViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so a later call hits the check above and throws
    // instead of running a second time.
    this.target = null;

    // Dropping these references lets the widgets be collected along with their layout even if the
    // holder object is still referenced elsewhere.
    target.mIvCannotShare = null;
    target.mTxtCannotShare = null;
    target.mRlCannotShare = null;
    target.mIvCanShare = null;
    target.mTxtCanShare = null;
    target.mEditCanShare = null;
    target.mRlCanShare = null;
    target.mRbForMan = null;
    target.mRbForWoman = null;
    target.mRbForAll = null;
    target.mRgPersonType = null;
    target.mIvItemLowestConsume = null;
    target.mTxtItemLowestConsumeFore = null;
    target.mEditItemLowestConsumeValue = null;
    target.mTxtItemLowestConsumeAfter = null;
    target.mTxtItemLowestConsumeDown = null;
    target.mEditItemDeductionValue = null;
    target.mTxtItemLowestConsumeDownAfter = null;
    target.mIvItemAllRange = null;
    target.mRLItemAllRange = null;
    target.mRlRange = null;
    target.mTxtNotice3 = null;
    target.mTextUseRangeTitle = null;
  }
}
