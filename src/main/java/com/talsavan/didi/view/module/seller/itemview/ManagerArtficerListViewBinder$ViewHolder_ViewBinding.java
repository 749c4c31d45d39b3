/*
 * Attaches the eight views of an artificer row to the fields of
 * ManagerArtficerListViewBinder.ViewHolder and detaches them again. The constructor looks up each
 * view by id under the row's root view, including a BaseRatingBar and a RelativeLayout. unbind
 * nulls every field it set and can run only once. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's class name plus _ViewBinding.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;

public class ManagerArtficerListViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ManagerArtficerListViewBinder.ViewHolder holder;

  @UiThread
  public ManagerArtficerListViewBinder$ViewHolder_ViewBinding(ManagerArtficerListViewBinder.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws with the quoted field name when the id is absent from the inflated layout
    // or its view has another type. A layout that loses or retypes one of these ids therefore
    // fails as soon as a row is created.
    holder.mIvSelectCertificate = Utils.findRequiredViewAsType(source, R.id.iv_select_certificate, "field 'mIvSelectCertificate'", ImageView.class);
    holder.mIvArtficerHeader = Utils.findRequiredViewAsType(source, R.id.iv_artficer_header, "field 'mIvArtficerHeader'", ImageView.class);
    // artificer_star must be a BaseRatingBar in the layout, or the type check fails here.
    holder.mArtificerStar = Utils.findRequiredViewAsType(source, R.id.artificer_star, "field 'mArtificerStar'", BaseRatingBar.class);
    holder.mArtificerFace = Utils.findRequiredViewAsType(source, R.id.artificer_face, "field 'mArtificerFace'", TextView.class);
    holder.mArtificerService = Utils.findRequiredViewAsType(source, R.id.artificer_service, "field 'mArtificerService'", TextView.class);
    holder.mArtificerBody = Utils.findRequiredViewAsType(source, R.id.artificer_body, "field 'mArtificerBody'", TextView.class);
    holder.mRlCertificerComment = Utils.findRequiredViewAsType(source, R.id.rl_certificer_comment, "field 'mRlCertificerComment'", RelativeLayout.class);
    holder.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_certificate_name, "field 'mTxtName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ManagerArtficerListViewBinder.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields is what makes a repeated unbind hit the check
    // above.
    this.holder = null;

    holder.mIvSelectCertificate = null;
    holder.mIvArtficerHeader = null;
    holder.mArtificerStar = null;
    holder.mArtificerFace = null;
    holder.mArtificerService = null;
    holder.mArtificerBody = null;
    holder.mRlCertificerComment = null;
    holder.mTxtName = null;
  }
}
