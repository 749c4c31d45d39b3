/*
 * Binds EditUserInfoActivity's three views for ButterKnife. The constructor looks each one up by
 * id in the given root view and stores it in the activity's field, and unbind sets those fields
 * back to null.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

/**
 * Description : 修改昵称页面
 * PackageName : com.talsavan.didi.view.module.mine.activity
 */

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field name in its message, if the id is
    // missing or the view has another type. A changed layout therefore fails here at bind time.
    target.mEidtInfo = Utils.findRequiredViewAsType(source, R.id.eidt_info, "field 'mEidtInfo'", EditText.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mTxtNotice = Utils.findRequiredViewAsType(source, R.id.txt_notice, "field 'mTxtNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEidtInfo = null;
    target.mIvClear = null;
    target.mTxtNotice = null;
  }
}
