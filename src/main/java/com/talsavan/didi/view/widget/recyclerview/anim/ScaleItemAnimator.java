/*
 * Makes list items shrink to nothing and grow back from their centre. Removed and changed-out
 * items animate scaleX and scaleY to 0. Added and changed-in items are set to scale 0 in their
 * prepare hooks and animated back to 1. The pivot is placed at the item's centre in each animate
 * hook so scaling is symmetric. Every clear hook sets both scale factors back to 1 so a reused
 * view appears at full size.
 */
package com.talsavan.didi.view.widget.recyclerview.anim;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;

/**
 * 缩放
 */
public class ScaleItemAnimator extends BaseItemAnimator {

    @Override
    public void animateRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        // Centre pivot, for example (150, 50) for a 300x100 item; the integer division drops the
        // half pixel when a size is odd.
        ViewCompat.setPivotX(holder.itemView, holder.itemView.getWidth() / 2);
        ViewCompat.setPivotY(holder.itemView, holder.itemView.getHeight() / 2);
        animation.scaleX(0).scaleY(0);
    }

    @Override
    public void clearRemoveState(RecyclerView.ViewHolder holder) {
        ViewCompat.setScaleX(holder.itemView, 1);
        ViewCompat.setScaleY(holder.itemView, 1);
    }

    @Override
    public void prepareAdd(RecyclerView.ViewHolder holder) {
        // Both axes start at 0 so the item is invisible until it grows; the pivot is not set here
        // but in animateAdd.
        ViewCompat.setScaleX(holder.itemView, 0);
        ViewCompat.setScaleY(holder.itemView, 0);
    }

    @Override
    public void animateAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        // The pivot must be set before the animation starts, because scaling happens around it.
        ViewCompat.setPivotX(holder.itemView, holder.itemView.getWidth() / 2);
        ViewCompat.setPivotY(holder.itemView, holder.itemView.getHeight() / 2);
        animation.scaleX(1).scaleY(1);
    }

    @Override
    public void clearAddState(RecyclerView.ViewHolder holder) {
        ViewCompat.setScaleX(holder.itemView, 1);
        ViewCompat.setScaleY(holder.itemView, 1);
    }

    @Override
    public void animateChangeOut(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        ViewCompat.setPivotX(holder.itemView, holder.itemView.getWidth() / 2);
        ViewCompat.setPivotY(holder.itemView, holder.itemView.getHeight() / 2);
        animation.scaleX(0).scaleY(0);
    }

    @Override
    public void clearChangeState(RecyclerView.ViewHolder holder) {
        ViewCompat.setScaleX(holder.itemView, 1);
        ViewCompat.setScaleY(holder.itemView, 1);
    }

    @Override
    public void prepareChangeIn(RecyclerView.ViewHolder holder) {
        ViewCompat.setScaleX(holder.itemView, 0);
        ViewCompat.setScaleY(holder.itemView, 0);
    }

    @Override
    public void animateChangeIn(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        ViewCompat.setPivotX(holder.itemView, holder.itemView.getWidth() / 2);
        ViewCompat.setPivotY(holder.itemView, holder.itemView.getHeight() / 2);
        animation.scaleX(1).scaleY(1);
    }

    @Override
    public void clearMoveState(RecyclerView.ViewHolder holder) {
        // Restores full size on both axes, the same reset as the other clear hooks.
        ViewCompat.setScaleX(holder.itemView, 1);
        ViewCompat.setScaleY(holder.itemView, 1);
    }
}
