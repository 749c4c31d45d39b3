/*
 * Links an ArtficerListViewBinder.ViewHolder to its inflated worker row. The constructor finds
 * thirteen views by id in source, including the custom RoundImageView and BaseRatingBar. It casts
 * each to the field's type and stores it on the holder. unbind drops the target and nulls every
 * one of those fields.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.RoundImageView;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;

public class ArtficerListViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ArtficerListViewBinder.ViewHolder target;

  @UiThread
  public ArtficerListViewBinder$ViewHolder_ViewBinding(ArtficerListViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view is not of the given class.
    // The row layout must therefore hold each id with a matching view type, such as a
    // RoundImageView for the header.
    target.mIvArtficerHeader = Utils.findRequiredViewAsType(source, R.id.iv_artficer_header, "field 'mIvArtficerHeader'", RoundImageView.class);
    target.mTxtWNumber = Utils.findRequiredViewAsType(source, R.id.txt_w_number, "field 'mTxtWNumber'", TextView.class);
    // The cast passes only if the layout declares this rating bar class or a subclass of it.
    target.mArtificerStar = Utils.findRequiredViewAsType(source, R.id.artificer_star, "field 'mArtificerStar'", BaseRatingBar.class);
    target.mTxtFollowNums = Utils.findRequiredViewAsType(source, R.id.txt_follow_nums, "field 'mTxtFollowNums'", TextView.class);
    target.mTxtCommentNums = Utils.findRequiredViewAsType(source, R.id.txt_comment_nums, "field 'mTxtCommentNums'", TextView.class);
    target.mArtificerFace = Utils.findRequiredViewAsType(source, R.id.artificer_face, "field 'mArtificerFace'", TextView.class);
    target.mArtificerService = Utils.findRequiredViewAsType(source, R.id.artificer_service, "field 'mArtificerService'", TextView.class);
    target.mArtificerBody = Utils.findRequiredViewAsType(source, R.id.artificer_body, "field 'mArtificerBody'", TextView.class);
    target.mIcGotoArtificerHome = Utils.findRequiredViewAsType(source, R.id.ic_goto_artificer_home, "field 'mIcGotoArtificerHome'", ImageView.class);
    target.mIvDidiNewCertificate = Utils.findRequiredViewAsType(source, R.id.iv_didi_new_certificate, "field 'mIvDidiNewCertificate'", ImageView.class);
    target.mIvArtificerTel = Utils.findRequiredViewAsType(source, R.id.iv_artificer_tel, "field 'mIvArtificerTel'", ImageView.class);
    target.mIvArtificerXiaoXin = Utils.findRequiredViewAsType(source, R.id.iv_artificer_xiao_xin, "field 'mIvArtificerXiaoXin'", ImageView.class);
    target.mIvArtificerWeiXin = Utils.findRequiredViewAsType(source, R.id.iv_artificer_wei_xin, "field 'mIvArtificerWeiXin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtficerListViewBinder.ViewHolder target = this.target;
    // Calling unbind a second time finds target already null and throws IllegalStateException.
    // Clearing target first is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder release its references to the row's views.
    target.mIvArtficerHeader = null;
    target.mTxtWNumber = null;
    target.mArtificerStar = null;
    target.mTxtFollowNums = null;
    target.mTxtCommentNums = null;
    target.mArtificerFace = null;
    target.mArtificerService = null;
    target.mArtificerBody = null;
    target.mIcGotoArtificerHome = null;
    target.mIvDidiNewCertificate = null;
    target.mIvArtificerTel = null;
    target.mIvArtificerXiaoXin = null;
    target.mIvArtificerWeiXin = null;
  }
}
