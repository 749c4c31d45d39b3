/*
 * Renders each slot of a team grid, where the last slot is a fixed invite entry and every earlier
 * slot shows a member's avatar loaded through Glide. The binder is its own click listener for
 * every item root. onBindViewHolder stores the adapter position in the root's tag, and onClick
 * reads that tag and forwards the view and position to the ItemClickListener the host set. The
 * first slot gets a leader badge when the list has more than one item. The activity passed in
 * supplies resources and the Glide scope, and release drops it along with the listener.
 */
package com.talsavan.didi.view.module.didi.itemview;

import timber.log.Timber;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talsavan.didi.R;
import com.talsavan.didi.util.DensityUtils;
import com.talsavan.didi.model.JoinOrShareExistTeamImageModel;
import com.talsavan.didi.view.module.didi.activity.DidiJoinOrShareExistTeamActivity;
import com.talsavan.didi.weight.glide.GlideApp;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One binder instance serves as the click listener for every item view it creates.
 */
public class JoinOrShareExistTeamViewBinder extends ItemViewBinder<JoinOrShareExistTeamImageModel,JoinOrShareExistTeamViewBinder.ViewHolder> implements View.OnClickListener {
    public DidiJoinOrShareExistTeamActivity activity;
    private ItemClickListener itemClickListener;

    public JoinOrShareExistTeamViewBinder(DidiJoinOrShareExistTeamActivity activity) {
        this.activity = activity;
    }

    public void release() {
        this.activity = null;
        itemClickListener = null;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag set in onBindViewHolder, so it is the position at bind
        // time, not at click time.
        itemClickListener.onItemClick(v ,(int) v.getTag());
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        final View root1 = inflater.inflate(R.layout.item_join_or_share_exist_team, root, false);
        // The listener is attached once per created view, and each bind updates the tag it relies
        // on.
        root1.setOnClickListener(this);
        return new ViewHolder(root1);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull JoinOrShareExistTeamImageModel imageList) {
        // The position is stored as an Integer tag so the shared onClick can cast it back.
        holder.itemView.setTag(getPosition(holder));
        // For example, with three items only position 0 gets the badge. A single item is both
        // first and last, so it shows the invite slot with no badge.
        if (getAdapter().getItemCount() > 1 && getPosition(holder) == 0) {
            holder.mIvTeamLeader.setVisibility(View.VISIBLE);
        }
        // The last position is always the invite slot, whatever its model holds.
        if (getPosition(holder) == getAdapter().getItemCount() -1) {
            // The add icon is sized to 50dp in pixels and placed above the text.
            int wh = DensityUtils.dpToPx(activity,50.0F);
            Drawable leftDraw = activity.getResources().getDrawable(R.mipmap.icon_add_person);
            leftDraw.setBounds(0, 0, wh, wh);
            holder.mTxtShareTeam.setCompoundDrawables(null, leftDraw, null, null);
            holder.mTxtShareTeam.setText("邀请好友");
            holder.mTxtShareTeam.setTextColor(activity.getResources().getColor(R.color.certificer_good1_bg));
            Timber.tag("image");
            Timber.d("JoinOrShareExistTeamViewBinder  image  url="+imageList.url + ",res"+imageList.res, new Object[0]);
        }else {
            // Strips all spaces, then turns every ".jpg" into "_small.jpg". For example, "a b.jpg"
            // becomes "ab_small.jpg".
            String url = imageList.url.replace(" ", "");
            url = url.replace(".jpg", "_small.jpg");
            // The load uses a placeholder and error image, crops the avatar to a circle and skips
            // the animation. A SimpleTarget is used because the drawable goes into the text view's
            // top compound slot instead of an ImageView, so its bounds are set by hand to 50dp.
            GlideApp.with(activity).asDrawable().load(url)
                    .placeholder(R.mipmap.image_user_icon_def).error(R.mipmap.image_user_icon_def).circleCrop().dontAnimate().into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int wh = DensityUtils.dpToPx(activity, 50.0F);
                    resource.setBounds(0, 0, wh, wh);
                    holder.mTxtShareTeam.setCompoundDrawables(null, resource, null, null);
                }
            });
            Timber.tag("image");
            Timber.d("JoinOrShareExistTeamViewBinder  image  url="+imageList.url + ",res"+imageList.res, new Object[0]);
        }
    }

    public interface ItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * Holds the avatar or invite text and the leader badge for one slot.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_share_team)
        TextView mTxtShareTeam;
        @BindView(R.id.iv_team_leader)
        ImageView mIvTeamLeader;

        ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
