/*
 * Wires the views of one followed-worker row into a MyConllectArtificerBeanViewBinder.ViewHolder
 * and later releases them. The constructor resolves each view by id from the source view with a
 * type check. unbind clears its own reference before nulling the fields, which makes a repeat call
 * throw.
 */
package com.talsavan.didi.view.module.mine.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class MyConllectArtificerBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private MyConllectArtificerBeanViewBinder.ViewHolder target;

  @UiThread
  public MyConllectArtificerBeanViewBinder$ViewHolder_ViewBinding(
      MyConllectArtificerBeanViewBinder.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type raises an error that names the field, so layout
    // changes show up when the row is created.
    target.mIvArtficerHeader = Utils.findRequiredViewAsType(source, R.id.iv_artficer_header, "field 'mIvArtficerHeader'", ImageView.class);
    target.mTxtCertificateName = Utils.findRequiredViewAsType(source, R.id.txt_certificate_name, "field 'mTxtCertificateName'", TextView.class);
    target.mTxtWorkTime = Utils.findRequiredViewAsType(source, R.id.txt_work_time, "field 'mTxtWorkTime'", TextView.class);
    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
    target.mTxtFansNums = Utils.findRequiredViewAsType(source, R.id.txt_fans_nums, "field 'mTxtFansNums'", TextView.class);
    // The comment container is resolved and checked like the other views, so the layout must
    // contain it even though binding code never writes to it.
    target.mRlCertificerComment = Utils.findRequiredViewAsType(source, R.id.rl_certificer_comment, "field 'mRlCertificerComment'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    MyConllectArtificerBeanViewBinder.ViewHolder target = this.target;
    // Binding can be cleared only once; a second unbind finds the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvArtficerHeader = null;
    target.mTxtCertificateName = null;
    target.mTxtWorkTime = null;
    target.mTxtShopName = null;
    target.mTxtFansNums = null;
    target.mRlCertificerComment = null;
  }
}
