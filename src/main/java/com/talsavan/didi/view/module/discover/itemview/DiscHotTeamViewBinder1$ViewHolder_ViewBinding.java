/*
 * Attaches the nine views of a hot-team card holder in DiscHotTeamViewBinder1 by id and releases
 * them again. The constructor stores the holder and fills each field from the inflated source
 * view. unbind nulls the stored holder first and then each field, so a second call finds null and
 * throws.
 */
package com.talsavan.didi.view.module.discover.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.talsavan.didi.R;

public class DiscHotTeamViewBinder1$ViewHolder_ViewBinding implements Unbinder {
    private DiscHotTeamViewBinder1.ViewHolder holder;

    @UiThread
    public DiscHotTeamViewBinder1$ViewHolder_ViewBinding(DiscHotTeamViewBinder1.ViewHolder target, View source) {
        // Each lookup throws if its id is missing under source or the view has another type, and
        // the quoted text names the field. Binding stops at the first failure, leaving later
        // fields unset.
        this.holder = target;
        target.mIvHotTeamItemsHeader = Utils.findRequiredViewAsType(source, R.id.iv_hot_team_items_header, "field 'mIvHotTeamItemsHeader'", ImageView.class);
        target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
        target.mTxtItemNums = Utils.findRequiredViewAsType(source, R.id.txt_item_nums, "field 'mTxtItemNums'", TextView.class);
        // The price TextView is looked up under the edit_item_team_price id, not a txt_ id like
        // its neighbours.
        target.mTxtItemTeamPrice = Utils.findRequiredViewAsType(source, R.id.edit_item_team_price, "field 'mTxtItemTeamPrice'", TextView.class);
        target.mTxtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'mTxtItemName'", TextView.class);
        target.mRecyclerTeam = Utils.findRequiredViewAsType(source, R.id.recycler_team, "field 'mRecyclerTeam'", RecyclerView.class);
        target.mBtJoinTeam = Utils.findRequiredViewAsType(source, R.id.bt_join_team, "field 'mBtJoinTeam'", Button.class);
        target.mRlTeam = Utils.findRequiredViewAsType(source, R.id.rl_team, "field 'mRlTeam'", RelativeLayout.class);
        // The countdown widget is found under cv_countdownViewTest5 and cast to the library's
        // CountdownView.
        target.mCvCountdownView = Utils.findRequiredViewAsType(source, R.id.cv_countdownViewTest5, "field 'mCvCountdownView'", CountdownView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscHotTeamViewBinder1.ViewHolder target = this.holder;
        // A null holder means unbind already ran, so a repeated release fails loudly instead of
        // silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            target.mIvHotTeamItemsHeader = null;
            target.mTxtShopName = null;
            target.mTxtItemNums = null;
            target.mTxtItemTeamPrice = null;
            target.mTxtItemName = null;
            target.mRecyclerTeam = null;
            target.mBtJoinTeam = null;
            target.mRlTeam = null;
            target.mCvCountdownView = null;
        }
    }
}
