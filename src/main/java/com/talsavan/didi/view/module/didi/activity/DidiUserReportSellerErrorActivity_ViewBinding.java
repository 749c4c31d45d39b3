/*
 * Connects the report activity's eight annotated view fields to views found under a given root and
 * clears them again when unbinding. The constructor does every lookup in one pass, and unbind can
 * run only once.
 */
package com.talsavan.didi.view.module.didi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class DidiUserReportSellerErrorActivity_ViewBinding implements Unbinder {
  private DidiUserReportSellerErrorActivity target;

  @UiThread
  public DidiUserReportSellerErrorActivity_ViewBinding(DidiUserReportSellerErrorActivity target,
      View source) {
    // The target is kept so that unbind can later clear the same activity's fields.
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has a different type, and the
    // quoted field name is used in that error message.
    target.mDidiUserReportSellerError1Rb = Utils.findRequiredViewAsType(source, R.id.didi_user_report_seller_error_1_rb, "field 'mDidiUserReportSellerError1Rb'", CheckBox.class);
    target.mDidiUserReportSellerError2Rb = Utils.findRequiredViewAsType(source, R.id.didi_user_report_seller_error_2_rb, "field 'mDidiUserReportSellerError2Rb'", CheckBox.class);
    target.mDidiUserReportSellerError3Rb = Utils.findRequiredViewAsType(source, R.id.didi_user_report_seller_error_3_rb, "field 'mDidiUserReportSellerError3Rb'", CheckBox.class);
    target.mDidiUserReportSellerError4Rb = Utils.findRequiredViewAsType(source, R.id.didi_user_report_seller_error_4_rb, "field 'mDidiUserReportSellerError4Rb'", CheckBox.class);
    target.mDidiUserReportSellerErrorDetailsEdit = Utils.findRequiredViewAsType(source, R.id.didi_user_report_seller_error_details_edit, "field 'mDidiUserReportSellerErrorDetailsEdit'", EditText.class);
    target.mDidiUserReportSellerErrorNotice1Txt = Utils.findRequiredViewAsType(source, R.id.didi_user_report_seller_error_notice1_txt, "field 'mDidiUserReportSellerErrorNotice1Txt'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.didi_user_report_seller_error_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mDidiUserReportSellerErrorCommitBt = Utils.findRequiredViewAsType(source, R.id.didi_user_report_seller_error_commit_bt, "field 'mDidiUserReportSellerErrorCommitBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidiUserReportSellerErrorActivity target = this.target;
    // A second unbind throws, because the first one sets the target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views once unbinding is done.
    target.mDidiUserReportSellerError1Rb = null;
    target.mDidiUserReportSellerError2Rb = null;
    target.mDidiUserReportSellerError3Rb = null;
    target.mDidiUserReportSellerError4Rb = null;
    target.mDidiUserReportSellerErrorDetailsEdit = null;
    target.mDidiUserReportSellerErrorNotice1Txt = null;
    target.mRecyclerView = null;
    target.mDidiUserReportSellerErrorCommitBt = null;
  }
}
