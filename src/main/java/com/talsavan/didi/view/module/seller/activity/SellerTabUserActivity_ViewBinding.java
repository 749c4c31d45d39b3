/*
 * Copies nine views from an inflated layout into SellerTabUserActivity's fields and later clears
 * them again. The constructor looks each one up by id with ButterKnife's findRequiredViewAsType,
 * which throws IllegalStateException naming the field when an id is missing or its view has
 * another type, so the layout must contain every id. unbind nulls the same fields and may run only
 * once per binding.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class SellerTabUserActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private SellerTabUserActivity target;

  @UiThread
  public SellerTabUserActivity_ViewBinding(SellerTabUserActivity target, View source) {
    this.target = target;

    // Each lookup searches only inside source, so source must be a root view holding all nine ids;
    // the quoted text is used only in the exception message.
    target.mRgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'mRgTab'", RadioGroup.class);
    target.mEditTabUser = Utils.findRequiredViewAsType(source, R.id.edit_tab_user, "field 'mEditTabUser'", EditText.class);
    target.mTxtNotice = Utils.findRequiredViewAsType(source, R.id.txt_notice, "field 'mTxtNotice'", TextView.class);
    target.mTab1 = Utils.findRequiredViewAsType(source, R.id.rb_tab1, "field 'mTab1'", RadioButton.class);
    target.mTab2 = Utils.findRequiredViewAsType(source, R.id.rb_tab2, "field 'mTab2'", RadioButton.class);
    target.mTab3 = Utils.findRequiredViewAsType(source, R.id.rb_tab3, "field 'mTab3'", RadioButton.class);
    target.mTab4 = Utils.findRequiredViewAsType(source, R.id.rb_tab4, "field 'mTab4'", RadioButton.class);
    target.mTab5 = Utils.findRequiredViewAsType(source, R.id.rb_tab5, "field 'mTab5'", RadioButton.class);
    target.mBtUploadSelectedTab = Utils.findRequiredViewAsType(source, R.id.bt_upload_selected_tab, "field 'mBtUploadSelectedTab'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerTabUserActivity target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the activity.
    this.target = null;

    target.mRgTab = null;
    target.mEditTabUser = null;
    target.mTxtNotice = null;
    target.mTab1 = null;
    target.mTab2 = null;
    target.mTab3 = null;
    target.mTab4 = null;
    target.mTab5 = null;
    target.mBtUploadSelectedTab = null;
  }
}
