/*
 * Attaches the avatar ImageView of DiscHotTeamHeaderViewBinder.ViewHolder to its layout and later
 * detaches it. The constructor finds the view by id and keeps the holder. unbind clears both, so
 * it can succeed only once per binding.
 */
package com.talsavan.didi.view.module.discover.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class DiscHotTeamHeaderViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private DiscHotTeamHeaderViewBinder.ViewHolder holder;

    @UiThread
    public DiscHotTeamHeaderViewBinder$ViewHolder_ViewBinding(DiscHotTeamHeaderViewBinder.ViewHolder target, View source) {
        this.holder = target;
        // Throws if imageview_avatar is missing under source or is not an ImageView; the quoted
        // text names the field in that error.
        target.mImageviewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_avatar, "field 'mImageviewAvatar'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscHotTeamHeaderViewBinder.ViewHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            target.mImageviewAvatar = null;
        }
    }
}
