package com.talsavan.didi.view.widget.recyclerview.anim;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;

/**
 * 淡入淡出
 */
public class FadeItemAnimator extends BaseItemAnimator {

    @Override
    public void animateRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        // Fades the row out to transparent.
        animation.alpha(0);
    }

    @Override
    public void clearRemoveState(RecyclerView.ViewHolder holder) {
        // The view is reused for other rows, so it is made opaque again.
        ViewCompat.setAlpha(holder.itemView, 1);
    }

    @Override
    public void prepareAdd(RecyclerView.ViewHolder holder) {
        // Starts transparent and fades in only after removes and moves have had their time.
        ViewCompat.setAlpha(holder.itemView, 0);
    }

    @Override
    public void animateAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        animation.alpha(1);
    }

    @Override
    public void clearAddState(RecyclerView.ViewHolder holder) {
        ViewCompat.setAlpha(holder.itemView, 1);
    }

    @Override
    public void animateChangeOut(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        animation.alpha(0);
    }

    @Override
    public void clearChangeState(RecyclerView.ViewHolder holder) {
        ViewCompat.setAlpha(holder.itemView, 1);
    }

    @Override
    public void prepareChangeIn(RecyclerView.ViewHolder holder) {
        // The new holder starts transparent and fades in while the old one fades out.
        ViewCompat.setAlpha(holder.itemView, 0);
    }

    @Override
    public void animateChangeIn(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        animation.alpha(1);
    }

    @Override
    public void clearMoveState(RecyclerView.ViewHolder holder) {
        // Moves do not change alpha; this only leaves the row opaque.
        ViewCompat.setAlpha(holder.itemView, 1);
    }
}
