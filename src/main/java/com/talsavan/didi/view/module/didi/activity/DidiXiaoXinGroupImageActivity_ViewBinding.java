/*
 * Connects the QR code activity's image, button and description fields to views found under a
 * given root, and clears them once in unbind.
 */
package com.talsavan.didi.view.module.didi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class DidiXiaoXinGroupImageActivity_ViewBinding implements Unbinder {
  private DidiXiaoXinGroupImageActivity target;

  @UiThread
  public DidiXiaoXinGroupImageActivity_ViewBinding(DidiXiaoXinGroupImageActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.mDidiXiaoxinGroupQrCodeIv = Utils.findRequiredViewAsType(source, R.id.didi_xiaoxin_group_qr_code_iv, "field 'mDidiXiaoxinGroupQrCodeIv'", ImageView.class);
    target.mDidiXiaoxinDownBt = Utils.findRequiredViewAsType(source, R.id.didi_xiaoxin_down_bt, "field 'mDidiXiaoxinDownBt'", Button.class);
    target.mDidiXiaoxinGroupQrCodeDesTxt = Utils.findRequiredViewAsType(source, R.id.didi_xiaoxin_group_qr_code_des_txt, "field 'mDidiXiaoxinGroupQrCodeDesTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidiXiaoXinGroupImageActivity target = this.target;
    // A second unbind throws, because the target is set to null before the three fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDidiXiaoxinGroupQrCodeIv = null;
    target.mDidiXiaoxinDownBt = null;
    target.mDidiXiaoxinGroupQrCodeDesTxt = null;
  }
}
