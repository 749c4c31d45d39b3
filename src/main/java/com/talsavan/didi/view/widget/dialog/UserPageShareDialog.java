/*
 * A share sheet dialog with four share targets and a cancel action, reporting share taps through
 * ShareListener. onCreate sets the layout, applies the bottom window setup, runs the setupExtras
 * hook and binds the clicks. It then puts an icon above each share label, sized by
 * DensityUtils.dpToPx(context, 50). A share tap calls the matching listener method and then
 * dismisses; cancel only dismisses.
 */
package com.talsavan.didi.view.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.util.DensityUtils;

public class UserPageShareDialog extends BaseDialog {

    /**
     * Set through setListener; while it is null, share taps do nothing and the dialog stays open.
     */
    private ShareListener shareListener;

    public UserPageShareDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any of the view lookups below.
        setContentView(R.layout.dialog_user_page_share_layout);
        setupBottomWindow();

        // Does nothing in this class; it runs after the window setup and before the clicks are
        // bound.
        setupExtras();

        bindClicks();

        TextView textView = findViewById(R.id.textview_share_wx);
        TextView tv_pyq = findViewById(R.id.textview_share_pyq);

        TextView txt_invite_QQ_friend = findViewById(R.id.txt_invite_QQ_friend);
        TextView txt_invite_xiao_xin_friend = findViewById(R.id.txt_invite_xiao_xin_friend);

        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_invite_by_wx);
        Drawable drawable2 = getContext().getResources().getDrawable(R.mipmap.icon_invite_by_wx_circle2);

        Drawable drawable4 = getContext().getResources().getDrawable(R.mipmap.icon_invite_by_qq);

        Drawable drawable5 = getContext().getResources().getDrawable(R.mipmap.icon_invite_by_xiao_xin);

        // One value serves as both width and height, so all four icons are square and the same
        // size.
        int size = DensityUtils.dpToPx(getContext(), 50.0F);
        drawable.setBounds(0, 0, size, size);
        drawable2.setBounds(0, 0, size, size);
        drawable4.setBounds(0, 0, size, size);
        drawable5.setBounds(0, 0, size, size);

        // setCompoundDrawables uses each drawable's existing bounds, which is why setBounds runs
        // first; the second argument places the icon above the text.
        textView.setCompoundDrawables(null, drawable, null, null);
        tv_pyq.setCompoundDrawables(null, drawable2, null, null);
        txt_invite_QQ_friend.setCompoundDrawables(null, drawable4, null, null);

        txt_invite_xiao_xin_friend.setCompoundDrawables(null, drawable5, null, null);
    }

    public void setupExtras() {

    }

    public void bindClicks() {
        findCachedView(R.id.txt_invite_xiao_xin_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only after the listener has run, and only when a listener is set.
                if (shareListener != null) {
                    shareListener.onXiaoXinShare(v);
                    dismiss();
                }
            }
        });

        findCachedView(R.id.textview_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onWxShare(v);
                    dismiss();
                }
            }
        });
        findCachedView(R.id.textview_share_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onMomentsShare(v);
                    dismiss();
                }
            }
        });
        findCachedView(R.id.txt_invite_QQ_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onQqShare(v);
                    dismiss();
                }
            }
        });
        // Cancel dismisses whether or not a listener was set.
        findCachedView(R.id.textview_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * One callback per share target, each given the tapped view.
     */
    public interface ShareListener {
        void onWxShare(View view);

        void onMomentsShare(View view);

        void onQqShare(View view);

        void onXiaoXinShare(View view);
    }
}
