/*
 * Makes list items flip around their vertical (Y) axis. Removed and changed-out items turn to 90
 * degrees, and added and changed-in items start at -90 degrees and turn back to 0. The prepare
 * hooks set the starting rotation directly on the view, while each animate hook only sets an end
 * value on the ViewPropertyAnimatorCompat it is given. Every clear hook resets rotationY to 0 so a
 * reused view is not left turned.
 */
package com.talsavan.didi.view.widget.recyclerview.anim;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;

/**
 * 旋转
 */
public class RotateItemAnimator extends BaseItemAnimator {

    @Override
    public void animateRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        // The pivot is the left edge at mid-height, so the item swings away hinged on its left
        // side; for a 100 px tall item that is (0, 50).
        ViewCompat.setPivotX(holder.itemView, 0);
        ViewCompat.setPivotY(holder.itemView, holder.itemView.getHeight() / 2);
        animation.rotationY(90);
    }

    @Override
    public void clearRemoveState(RecyclerView.ViewHolder holder) {
        ViewCompat.setRotationY(holder.itemView, 0);
    }

    @Override
    public void prepareAdd(RecyclerView.ViewHolder holder) {
        // The pivot is the right edge, the hinge opposite to removal, so an added item swings in
        // from edge-on at -90 degrees to flat.
        ViewCompat.setPivotX(holder.itemView, holder.itemView.getWidth());
        ViewCompat.setPivotY(holder.itemView, holder.itemView.getHeight() / 2);
        ViewCompat.setRotationY(holder.itemView, -90);
    }

    @Override
    public void animateAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        animation.rotationY(0);
    }

    @Override
    public void clearAddState(RecyclerView.ViewHolder holder) {
        ViewCompat.setRotationY(holder.itemView, 0);
    }

    @Override
    public void animateChangeOut(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        ViewCompat.setPivotX(holder.itemView, holder.itemView.getWidth() / 2);
        ViewCompat.setPivotY(holder.itemView, holder.itemView.getHeight() / 2);
        animation.rotationY(90);
    }

    @Override
    public void clearChangeState(RecyclerView.ViewHolder holder) {
        ViewCompat.setRotationY(holder.itemView, 0);
    }

    @Override
    public void prepareChangeIn(RecyclerView.ViewHolder holder) {
        ViewCompat.setPivotX(holder.itemView, holder.itemView.getWidth() / 2);
        ViewCompat.setPivotY(holder.itemView, holder.itemView.getHeight() / 2);
        ViewCompat.setRotationY(holder.itemView, -90);
    }

    @Override
    public void animateChangeIn(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        // Holds the turn back to 0 for getChangeDuration() before it starts, so the incoming flip
        // follows the outgoing one instead of starting with it.
        animation.rotationY(0).setStartDelay(getChangeDuration());
    }

    @Override
    public void clearMoveState(RecyclerView.ViewHolder holder) {
        ViewCompat.setRotationY(holder.itemView, 0);
        // ViewCompat.animate returns the view's own animator, and a start delay set on it stays in
        // place, so it is put back to 0 here.
        ViewCompat.animate(holder.itemView).setStartDelay(0);
    }
}
