/*
 * Attaches the eight views of an artificer row to the fields of
 * ManagerHideArtficerListViewBinder.ViewHolder and detaches them again. The constructor resolves
 * each view by id under the row's root view. unbind nulls every field it set and can only succeed
 * once. ButterKnife.bind in the holder's constructor finds this class by the holder's class name
 * plus _ViewBinding and calls this constructor.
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

public class ManagerHideArtficerListViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ManagerHideArtficerListViewBinder.ViewHolder holder;

  @UiThread
  public ManagerHideArtficerListViewBinder$ViewHolder_ViewBinding(ManagerHideArtficerListViewBinder.ViewHolder holder,
      View source) {
    this.holder = holder;

    // When an id is missing from item_artficer_manager_hide, or its view is of a different type,
    // this throws with the quoted field name, so the error shows at row creation.
    holder.mIvSelectCertificate = Utils.findRequiredViewAsType(source, R.id.iv_select_certificate, "field 'mIvSelectCertificate'", ImageView.class);
    holder.mIvArtficerHeader = Utils.findRequiredViewAsType(source, R.id.iv_artficer_header, "field 'mIvArtficerHeader'", ImageView.class);
    holder.mArtificerStar = Utils.findRequiredViewAsType(source, R.id.artificer_star, "field 'mArtificerStar'", BaseRatingBar.class);
    holder.mArtificerFace = Utils.findRequiredViewAsType(source, R.id.artificer_face, "field 'mArtificerFace'", TextView.class);
    holder.mArtificerService = Utils.findRequiredViewAsType(source, R.id.artificer_service, "field 'mArtificerService'", TextView.class);
    holder.mArtificerBody = Utils.findRequiredViewAsType(source, R.id.artificer_body, "field 'mArtificerBody'", TextView.class);
    holder.mRlCertificerComment = Utils.findRequiredViewAsType(source, R.id.rl_certificer_comment, "field 'mRlCertificerComment'", RelativeLayout.class);
    // This reads the same id as the other artificer row but stores the view in mTxtCertificerName.
    holder.mTxtCertificerName = Utils.findRequiredViewAsType(source, R.id.txt_certificate_name, "field 'mTxtCertificerName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ManagerHideArtficerListViewBinder.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference first is what sends a repeated unbind to the exception above.
    this.holder = null;

    holder.mIvSelectCertificate = null;
    holder.mIvArtficerHeader = null;
    holder.mArtificerStar = null;
    holder.mArtificerFace = null;
    holder.mArtificerService = null;
    holder.mArtificerBody = null;
    holder.mRlCertificerComment = null;
    holder.mTxtCertificerName = null;
  }
}
