package com.talsavan.didi.view.widget.recyclerview.anim;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Item animator whose subclasses only say how a row looks when it goes out or comes in (remove,
 * add, change) and how to reset it. Removes run first, then moves and changes, then adds; moved
 * rows slide from their old place.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {
    private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder[]> pendingChanges = new ArrayList<>();
    /**
     * Holder to the kind of its running animation, as numbered at start; one entry per holder.
     */
    private final Map<RecyclerView.ViewHolder, Integer> running = new HashMap<>();

    public abstract void animateRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    public abstract void clearRemoveState(RecyclerView.ViewHolder holder);

    public abstract void prepareAdd(RecyclerView.ViewHolder holder);

    public abstract void animateAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    public abstract void clearAddState(RecyclerView.ViewHolder holder);

    public abstract void animateChangeOut(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    public abstract void clearChangeState(RecyclerView.ViewHolder holder);

    public abstract void prepareChangeIn(RecyclerView.ViewHolder holder);

    public abstract void animateChangeIn(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    public abstract void clearMoveState(RecyclerView.ViewHolder holder);

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Ends anything pending or running on this holder so it is queued only once.
        endAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // The starting look is set now, so the row does not show in its final state before the
        // adds start.
        prepareAdd(holder);
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Adds the current translation before endAnimation resets it, so an interrupted move
        // continues from where the view is.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        // Nothing to animate; false tells RecyclerView no animation was started.
        if (fromX == toX && fromY == toY) {
            dispatchMoveFinished(holder);
            return false;
        }
        // The view is drawn at its old place; the move animates the translation back to zero.
        view.setTranslationX(fromX - toX);
        view.setTranslationY(fromY - toY);
        pendingMoves.add(holder);
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        // The same holder on both sides is only a move.
        if (oldHolder == newHolder) return animateMove(oldHolder, fromX, fromY, toX, toY);
        endAnimation(oldHolder);
        if (newHolder != null) {
            endAnimation(newHolder);
            // The new holder may be null; only the old one then fades out.
            prepareChangeIn(newHolder);
        }
        pendingChanges.add(new RecyclerView.ViewHolder[]{oldHolder, newHolder});
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // Moves and changes wait for the removes, adds wait for both. With remove 120 ms and move
        // and change 250 ms, moves start at 120 ms and adds at 370 ms.
        long moveDelay = pendingRemovals.isEmpty() ? 0 : getRemoveDuration();
        long addDelay = moveDelay + (pendingMoves.isEmpty() && pendingChanges.isEmpty() ? 0
                : Math.max(getMoveDuration(), getChangeDuration()));
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            ViewPropertyAnimatorCompat animation = animation(holder, getRemoveDuration(), 0);
            animateRemove(holder, animation);
            start(holder, animation, 0);
        }
        for (RecyclerView.ViewHolder holder : pendingMoves) {
            start(holder, animation(holder, getMoveDuration(), moveDelay).translationX(0).translationY(0), 2);
        }
        for (RecyclerView.ViewHolder[] change : pendingChanges) {
            if (change[0] != null) {
                ViewPropertyAnimatorCompat out = animation(change[0], getChangeDuration(), moveDelay);
                animateChangeOut(change[0], out);
                start(change[0], out, 3);
            }
            if (change[1] != null) {
                ViewPropertyAnimatorCompat in = animation(change[1], getChangeDuration(), moveDelay);
                animateChangeIn(change[1], in);
                start(change[1], in, 4);
            }
        }
        for (RecyclerView.ViewHolder holder : pendingAdds) {
            ViewPropertyAnimatorCompat animation = animation(holder, getAddDuration(), addDelay);
            animateAdd(holder, animation);
            start(holder, animation, 1);
        }
        // Everything started is now tracked in running.
        pendingRemovals.clear();
        pendingMoves.clear();
        pendingChanges.clear();
        pendingAdds.clear();
    }

    private static ViewPropertyAnimatorCompat animation(RecyclerView.ViewHolder holder, long duration, long delay) {
        return ViewCompat.animate(holder.itemView).setDuration(duration).setStartDelay(delay);
    }

    /** kind: 0 remove, 1 add, 2 move, 3 change out, 4 change in. */
    private void start(final RecyclerView.ViewHolder holder, final ViewPropertyAnimatorCompat animation, final int kind) {
        // Recorded before starting so isRunning counts it.
        running.put(holder, kind);
        animation.setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                // The view's animator is reused by later animations, so this listener is dropped
                // to keep it from finishing this holder again.
                animation.setListener(null);
                finish(holder, kind);
            }
        }).start();
    }

    /**
     * Restores the row's look, tells RecyclerView, and reports all done once nothing is pending or
     * running.
     */
    private void finish(RecyclerView.ViewHolder holder, int kind) {
        switch (kind) {
            case 0:
                clearRemoveState(holder);
                dispatchRemoveFinished(holder);
                break;
            case 1:
                clearAddState(holder);
                dispatchAddFinished(holder);
                break;
            case 2:
                holder.itemView.setTranslationX(0);
                holder.itemView.setTranslationY(0);
                clearMoveState(holder);
                dispatchMoveFinished(holder);
                break;
            default:
                clearChangeState(holder);
                // Kind 3 is the old holder of the change.
                dispatchChangeFinished(holder, kind == 3);
                break;
        }
        running.remove(holder);
        if (!isRunning()) dispatchAnimationsFinished();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // Cancels with no listener, so the cancel cannot call finish; finish is called here
        // directly instead.
        ViewCompat.animate(holder.itemView).setListener(null).cancel();
        Integer kind = running.get(holder);
        if (kind != null) finish(holder, kind);
        // A holder still waiting is finished at once in its final look without animating.
        if (pendingRemovals.remove(holder)) finish(holder, 0);
        if (pendingAdds.remove(holder)) finish(holder, 1);
        if (pendingMoves.remove(holder)) finish(holder, 2);
        // Walks backwards because entries are removed by index.
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder[] change = pendingChanges.get(i);
            if (change[0] == holder || change[1] == holder) {
                pendingChanges.remove(i);
                finish(holder, change[0] == holder ? 3 : 4);
            }
        }
    }

    @Override
    public boolean isRunning() {
        return !pendingRemovals.isEmpty() || !pendingAdds.isEmpty() || !pendingMoves.isEmpty()
                || !pendingChanges.isEmpty() || !running.isEmpty();
    }

    @Override
    public void endAnimations() {
        // Copied first because endAnimation removes from these collections while they are walked.
        List<RecyclerView.ViewHolder> holders = new ArrayList<>(running.keySet());
        holders.addAll(pendingRemovals);
        holders.addAll(pendingAdds);
        holders.addAll(pendingMoves);
        for (RecyclerView.ViewHolder[] change : pendingChanges) {
            for (RecyclerView.ViewHolder holder : change) if (holder != null) holders.add(holder);
        }
        for (RecyclerView.ViewHolder holder : holders) endAnimation(holder);
    }
}
