/*
 * Attaches the gold coin screen's layout views to the fields of MineGoldCoinActivity and detaches
 * them again, using ButterKnife's lookup helpers. The constructor resolves every view by id inside
 * the given source view and stores each one in the matching field on the target. unbind clears
 * those same fields and forgets the target. The constructor must run first, and unbind may run
 * only once, because a second call throws.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.youth.banner.Banner;

/**
 * The target reference doubles as the bound state: it is non-null from construction until unbind,
 * and null afterwards.
 */
public class MineGoldCoinActivity_ViewBinding implements Unbinder {
  private MineGoldCoinActivity target;

  @UiThread
  public MineGoldCoinActivity_ViewBinding(MineGoldCoinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // is not of the given class. The quoted field description is what that error message names, so
    // a layout change shows up here at bind time rather than later.
    target.mMineGoldCoinBanner = Utils.findRequiredViewAsType(source, R.id.mine_gold_coin_banner, "field 'mMineGoldCoinBanner'", Banner.class);
    target.mMineGoldCoinValuesTxt = Utils.findRequiredViewAsType(source, R.id.mine_gold_coin_values_txt, "field 'mMineGoldCoinValuesTxt'", TextView.class);
    target.mMineGoldCoinValuesTitleTxt = Utils.findRequiredViewAsType(source, R.id.mine_gold_coin_values_title_txt, "field 'mMineGoldCoinValuesTitleTxt'", TextView.class);
    target.mMineGoldCoinValuesInputGoldTxt = Utils.findRequiredViewAsType(source, R.id.mine_gold_coin_values_input_gold_txt, "field 'mMineGoldCoinValuesInputGoldTxt'", TextView.class);
    target.mMineGoldCoinValuesTitle2Txt = Utils.findRequiredViewAsType(source, R.id.mine_gold_coin_values_title2_txt, "field 'mMineGoldCoinValuesTitle2Txt'", TextView.class);
    target.mMineGoldCoinValuesInputEdit = Utils.findRequiredViewAsType(source, R.id.mine_gold_coin_values_input_edit, "field 'mMineGoldCoinValuesInputEdit'", EditText.class);
    target.mMineGoldCoinValuesFixedTxt = Utils.findRequiredViewAsType(source, R.id.mine_gold_coin_values_fixed_txt, "field 'mMineGoldCoinValuesFixedTxt'", TextView.class);
    target.mMineGoldCoinValuesNotice3Txt = Utils.findRequiredViewAsType(source, R.id.mine_gold_coin_values_notice3_txt, "field 'mMineGoldCoinValuesNotice3Txt'", TextView.class);
    target.mMineGoldCoinPayByWxRb = Utils.findRequiredViewAsType(source, R.id.mine_gold_coin_pay_by_wx_rb, "field 'mMineGoldCoinPayByWxRb'", RadioButton.class);
    target.mMineGoldCoinPayByZfbRb = Utils.findRequiredViewAsType(source, R.id.mine_gold_coin_pay_by_zfb_rb, "field 'mMineGoldCoinPayByZfbRb'", RadioButton.class);
    target.mMineGoldCoinRg = Utils.findRequiredViewAsType(source, R.id.mine_gold_coin_rg, "field 'mMineGoldCoinRg'", RadioGroup.class);
    // mView and mView2 are bound through findRequiredView without a type argument, so they stay
    // plain View references and are still required to exist.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mMineGoldCoinPayByValueTxt = Utils.findRequiredViewAsType(source, R.id.mine_gold_coin_pay_by_value_txt, "field 'mMineGoldCoinPayByValueTxt'", TextView.class);
    target.mMineGoldCoinPayCommitBt = Utils.findRequiredViewAsType(source, R.id.mine_gold_coin_pay_commit_bt, "field 'mMineGoldCoinPayCommitBt'", Button.class);
    target.mMineGoldCoinExchangeVipTitleTxt = Utils.findRequiredViewAsType(source, R.id.mine_gold_coin_exchange_vip_title_txt, "field 'mMineGoldCoinExchangeVipTitleTxt'", TextView.class);
    target.mMineGoldCoinExchangeVipValueTxt = Utils.findRequiredViewAsType(source, R.id.mine_gold_coin_exchange_vip_value_txt, "field 'mMineGoldCoinExchangeVipValueTxt'", TextView.class);
    target.mMineGoldCoinExchangeVipCommitBt = Utils.findRequiredViewAsType(source, R.id.mine_gold_coin_exchange_vip_commit_bt, "field 'mMineGoldCoinExchangeVipCommitBt'", Button.class);
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    // The id and the field name do not match word for word: the id has "values" while the field
    // has "Value". The id alone decides which view lands in this field.
    target.mMineGoldCoinValueInputLl = Utils.findRequiredViewAsType(source, R.id.mine_gold_coin_values_input_ll, "field 'mMineGoldCoinValueInputLl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any field is cleared. A
    // repeated unbind therefore trips the null check and throws instead of working on a released
    // activity.
    MineGoldCoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null here, so the activity stops holding its
    // view hierarchy. Code that reads these fields after unbind gets null.
    target.mMineGoldCoinBanner = null;
    target.mMineGoldCoinValuesTxt = null;
    target.mMineGoldCoinValuesTitleTxt = null;
    target.mMineGoldCoinValuesInputGoldTxt = null;
    target.mMineGoldCoinValuesTitle2Txt = null;
    target.mMineGoldCoinValuesInputEdit = null;
    target.mMineGoldCoinValuesFixedTxt = null;
    target.mMineGoldCoinValuesNotice3Txt = null;
    target.mMineGoldCoinPayByWxRb = null;
    target.mMineGoldCoinPayByZfbRb = null;
    target.mMineGoldCoinRg = null;
    target.mView = null;
    target.mMineGoldCoinPayByValueTxt = null;
    target.mMineGoldCoinPayCommitBt = null;
    target.mMineGoldCoinExchangeVipTitleTxt = null;
    target.mMineGoldCoinExchangeVipValueTxt = null;
    target.mMineGoldCoinExchangeVipCommitBt = null;
    target.mView2 = null;
    target.mMineGoldCoinValueInputLl = null;
  }
}
