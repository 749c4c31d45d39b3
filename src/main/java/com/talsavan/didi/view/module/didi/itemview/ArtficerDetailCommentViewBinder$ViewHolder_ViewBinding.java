/*
 * Links an ArtficerDetailCommentViewBinder.ViewHolder to its inflated comment row. The constructor
 * looks up nine views by id in source and assigns each to the matching holder field. unbind drops
 * the stored target and nulls all nine fields again, so the holder stops referencing the row's
 * views.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class ArtficerDetailCommentViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ArtficerDetailCommentViewBinder.ViewHolder target;

  @UiThread
  public ArtficerDetailCommentViewBinder$ViewHolder_ViewBinding(
      ArtficerDetailCommentViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, so the
    // layout must provide all nine ids with these types. The quoted field name goes into that
    // error message.
    target.mIvArtficerHeader = Utils.findRequiredViewAsType(source, R.id.iv_artficer_header, "field 'mIvArtficerHeader'", ImageView.class);
    target.mTxtLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'mTxtLevel'", TextView.class);
    target.mTxtUserCommentName = Utils.findRequiredViewAsType(source, R.id.txt_user_comment_name, "field 'mTxtUserCommentName'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mArtificerCommentTime = Utils.findRequiredViewAsType(source, R.id.artificer_comment_time, "field 'mArtificerCommentTime'", TextView.class);
    target.mArtificerFace = Utils.findRequiredViewAsType(source, R.id.artificer_face, "field 'mArtificerFace'", TextView.class);
    target.mArtificerService = Utils.findRequiredViewAsType(source, R.id.artificer_service, "field 'mArtificerService'", TextView.class);
    target.mArtificerBody = Utils.findRequiredViewAsType(source, R.id.artificer_body, "field 'mArtificerBody'", TextView.class);
    target.mRlCertificerComment = Utils.findRequiredViewAsType(source, R.id.rl_certificer_comment, "field 'mRlCertificerComment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtficerDetailCommentViewBinder.ViewHolder target = this.target;
    // target is cleared before the fields. A second call finds it null and throws, so unbind runs
    // at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvArtficerHeader = null;
    target.mTxtLevel = null;
    target.mTxtUserCommentName = null;
    target.mIvVip = null;
    target.mArtificerCommentTime = null;
    target.mArtificerFace = null;
    target.mArtificerService = null;
    target.mArtificerBody = null;
    target.mRlCertificerComment = null;
  }
}
