/*
 * Binds the two view fields of a team item ViewHolder, a text view and an image view, to views in
 * the item layout by resource id. Binding throws an exception if either view is not found or has
 * the wrong type. unbind sets both fields to null and throws if it is called a second time.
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

public class JoinOrShareExistTeamViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private JoinOrShareExistTeamViewBinder.ViewHolder target;

  @UiThread
  public JoinOrShareExistTeamViewBinder$ViewHolder_ViewBinding(
      JoinOrShareExistTeamViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.mTxtShareTeam = Utils.findRequiredViewAsType(source, R.id.txt_share_team, "field 'mTxtShareTeam'", TextView.class);
    target.mIvTeamLeader = Utils.findRequiredViewAsType(source, R.id.iv_team_leader, "field 'mIvTeamLeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinOrShareExistTeamViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the null check above catches repeat calls.
    this.target = null;

    target.mTxtShareTeam = null;
    target.mIvTeamLeader = null;
  }
}
