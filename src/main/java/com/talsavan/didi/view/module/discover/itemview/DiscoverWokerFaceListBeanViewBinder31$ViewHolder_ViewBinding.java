/*
 * Attaches the ten views of a worker card holder in DiscoverWokerFaceListBeanViewBinder31 and
 * releases them. The constructor stores the holder and fills each field by id from the inflated
 * item view. unbind nulls the holder before the fields, so only the first call succeeds and any
 * later call throws IllegalStateException.
 */
package com.talsavan.didi.view.module.discover.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class DiscoverWokerFaceListBeanViewBinder31$ViewHolder_ViewBinding implements Unbinder {
    private DiscoverWokerFaceListBeanViewBinder31.ViewHolder holder;

    @UiThread
    public DiscoverWokerFaceListBeanViewBinder31$ViewHolder_ViewBinding(DiscoverWokerFaceListBeanViewBinder31.ViewHolder target, View source) {
        this.holder = target;
        // Each lookup throws if its id is missing under source or the view has another type; the
        // quoted text names the field in that error.
        target.mIvWorkerHeader = Utils.findRequiredViewAsType(source, R.id.iv_worker_header, "field 'mIvWorkerHeader'", ImageView.class);
        // mTxtHeaderBottomBg is cast to ImageView, not TextView. The binder loads the
        // position-based background picture into it.
        target.mTxtHeaderBottomBg = Utils.findRequiredViewAsType(source, R.id.txt_header_bottom_bg, "field 'mTxtHeaderBottomBg'", ImageView.class);
        // Receives the worker's wNumber as text during binding.
        target.mTxtWorkerSerialNum = Utils.findRequiredViewAsType(source, R.id.txt_worker_serialNum, "field 'mTxtWorkerSerialNum'", TextView.class);
        target.mTxtBrowseCount = Utils.findRequiredViewAsType(source, R.id.txt_browseCount, "field 'mTxtBrowseCount'", TextView.class);
        target.mTxtFansCount = Utils.findRequiredViewAsType(source, R.id.txt_fansCount, "field 'mTxtFansCount'", TextView.class);
        target.mRlWorker = Utils.findRequiredViewAsType(source, R.id.rl_worker, "field 'mRlWorker'", RelativeLayout.class);
        target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
        target.mTxtWorkerFace = Utils.findRequiredViewAsType(source, R.id.txt_worker_face, "field 'mTxtWorkerFace'", TextView.class);
        target.mTxtWorkerService = Utils.findRequiredViewAsType(source, R.id.txt_worker_service, "field 'mTxtWorkerService'", TextView.class);
        target.mTxtWorkerFigure = Utils.findRequiredViewAsType(source, R.id.txt_worker_figure, "field 'mTxtWorkerFigure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverWokerFaceListBeanViewBinder31.ViewHolder target = this.holder;
        // A null holder means unbind already ran, so a repeated release fails loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            target.mIvWorkerHeader = null;
            target.mTxtHeaderBottomBg = null;
            target.mTxtWorkerSerialNum = null;
            target.mTxtBrowseCount = null;
            target.mTxtFansCount = null;
            target.mRlWorker = null;
            target.mTxtShopName = null;
            target.mTxtWorkerFace = null;
            target.mTxtWorkerService = null;
            target.mTxtWorkerFigure = null;
        }
    }
}
