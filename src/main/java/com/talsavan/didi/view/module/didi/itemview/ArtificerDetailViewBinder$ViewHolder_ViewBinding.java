/*
 * Wires and releases the view fields of an ArtificerDetailViewBinder.ViewHolder. The constructor
 * looks up each of the twenty-two views by resource id under the given source view and stores it
 * straight into the matching holder field. unbind later sets those same fields back to null and
 * drops the holder reference. The two calls pair one-to-one: a second unbind throws. Any field
 * added to the holder needs a lookup line here and a matching null line in unbind.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;

public class ArtificerDetailViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private ArtificerDetailViewBinder.ViewHolder target;

  @UiThread
  public ArtificerDetailViewBinder$ViewHolder_ViewBinding(ArtificerDetailViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id, checks that it is of the given class and casts it. The
    // quoted field name goes into the exception raised when the layout lacks the id or the type
    // does not match, so a missing view fails here rather than on first use.
    target.mTxtTotalScore = Utils.findRequiredViewAsType(source, R.id.txt_total_score, "field 'mTxtTotalScore'", TextView.class);
    target.mTxtTotalNotice = Utils.findRequiredViewAsType(source, R.id.txt_total_notice, "field 'mTxtTotalNotice'", TextView.class);
    target.mBaseRatingBarSeller = Utils.findRequiredViewAsType(source, R.id.BaseRatingBar_seller, "field 'mBaseRatingBarSeller'", BaseRatingBar.class);
    target.mIvFollowLove = Utils.findRequiredViewAsType(source, R.id.iv_follow_love, "field 'mIvFollowLove'", ImageView.class);
    target.mTxtTotalFollowMuns = Utils.findRequiredViewAsType(source, R.id.txt_total_follow_muns, "field 'mTxtTotalFollowMuns'", TextView.class);
    target.mRbFaceGood1 = Utils.findRequiredViewAsType(source, R.id.rb_face_good_1, "field 'mRbFaceGood1'", RadioButton.class);
    target.mRbFaceGood2 = Utils.findRequiredViewAsType(source, R.id.rb_face_good_2, "field 'mRbFaceGood2'", RadioButton.class);
    target.mRbFaceGood3 = Utils.findRequiredViewAsType(source, R.id.rb_face_good_3, "field 'mRbFaceGood3'", RadioButton.class);
    target.mRbFaceGood4 = Utils.findRequiredViewAsType(source, R.id.rb_face_good_4, "field 'mRbFaceGood4'", RadioButton.class);
    target.mRgFace = Utils.findRequiredViewAsType(source, R.id.rg_face, "field 'mRgFace'", RadioGroup.class);
    target.mTxtTaiduTitle = Utils.findRequiredViewAsType(source, R.id.txt_taidu_title, "field 'mTxtTaiduTitle'", TextView.class);
    target.mRbTaiduGood1 = Utils.findRequiredViewAsType(source, R.id.rb_taidu_good_1, "field 'mRbTaiduGood1'", RadioButton.class);
    target.mRbTaiduGood2 = Utils.findRequiredViewAsType(source, R.id.rb_taidu_good_2, "field 'mRbTaiduGood2'", RadioButton.class);
    target.mRbTaiduGood3 = Utils.findRequiredViewAsType(source, R.id.rb_taidu_good_3, "field 'mRbTaiduGood3'", RadioButton.class);
    target.mRbTaiduGood4 = Utils.findRequiredViewAsType(source, R.id.rb_taidu_good_4, "field 'mRbTaiduGood4'", RadioButton.class);
    target.mRgTaidu = Utils.findRequiredViewAsType(source, R.id.rg_taidu, "field 'mRgTaidu'", RadioGroup.class);
    target.mTxtShoufaTitle = Utils.findRequiredViewAsType(source, R.id.txt_shoufa_title, "field 'mTxtShoufaTitle'", TextView.class);
    target.mRbShoufaGood1 = Utils.findRequiredViewAsType(source, R.id.rb_shoufa_good_1, "field 'mRbShoufaGood1'", RadioButton.class);
    target.mRbShoufaGood2 = Utils.findRequiredViewAsType(source, R.id.rb_shoufa_good_2, "field 'mRbShoufaGood2'", RadioButton.class);
    target.mRbShoufaGood3 = Utils.findRequiredViewAsType(source, R.id.rb_shoufa_good_3, "field 'mRbShoufaGood3'", RadioButton.class);
    target.mRbShoufaGood4 = Utils.findRequiredViewAsType(source, R.id.rb_shoufa_good_4, "field 'mRbShoufaGood4'", RadioButton.class);
    target.mRgSangNa = Utils.findRequiredViewAsType(source, R.id.rg_sang_na, "field 'mRgSangNa'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtificerDetailViewBinder.ViewHolder target = this.target;
    // Reading into a local and clearing the field before nulling the views means a second call
    // finds null and throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the holder outlive its views without keeping them reachable;
    // the list mirrors the constructor's assignments in the same order.
    target.mTxtTotalScore = null;
    target.mTxtTotalNotice = null;
    target.mBaseRatingBarSeller = null;
    target.mIvFollowLove = null;
    target.mTxtTotalFollowMuns = null;
    target.mRbFaceGood1 = null;
    target.mRbFaceGood2 = null;
    target.mRbFaceGood3 = null;
    target.mRbFaceGood4 = null;
    target.mRgFace = null;
    target.mTxtTaiduTitle = null;
    target.mRbTaiduGood1 = null;
    target.mRbTaiduGood2 = null;
    target.mRbTaiduGood3 = null;
    target.mRbTaiduGood4 = null;
    target.mRgTaidu = null;
    target.mTxtShoufaTitle = null;
    target.mRbShoufaGood1 = null;
    target.mRbShoufaGood2 = null;
    target.mRbShoufaGood3 = null;
    target.mRbShoufaGood4 = null;
    target.mRgSangNa = null;
  }
}
