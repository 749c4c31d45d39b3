package com.talsavan.didi.view.widget.dialog.tdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talsavan.didi.view.widget.dialog.tdialog.base.BindViewHolder;
import com.talsavan.didi.view.widget.dialog.tdialog.listener.OnBindViewListener;
import com.talsavan.didi.view.widget.dialog.tdialog.listener.OnViewClickListener;

/**
 * Dialog fragment built from a layout: the Builder sets its size (as parts of the screen), gravity,
 * dim and cancel rules, a listener that fills the views, and the ids whose clicks go to the view
 * click listener. show() shows it on the builder's fragment manager under its tag.
 */
public class TDialog extends DialogFragment {
    /**
     * These are set by the Builder. Only the plain values are saved in onSaveInstanceState. The
     * fragment manager and the listeners are not, so a dialog recreated from saved state has none
     * of them.
     */
    FragmentManager fragmentManager;
    int layoutRes;
    int width;
    int height;
    int gravity = Gravity.CENTER;
    String tag = "TDialog";
    float dimAmount = 0.2f;
    boolean cancelableOutside = true;
    DialogInterface.OnDismissListener onDismissListener;
    OnBindViewListener bindViewListener;
    int[] clickIds;
    OnViewClickListener viewClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This drops the dialog's title bar; theme 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
        // Restores the builder's values after recreation, with the same defaults as the field
        // initializers.
        if (savedInstanceState != null) {
            layoutRes = savedInstanceState.getInt("layoutRes");
            width = savedInstanceState.getInt("width");
            height = savedInstanceState.getInt("height");
            gravity = savedInstanceState.getInt("gravity", Gravity.CENTER);
            tag = savedInstanceState.getString("tag", tag);
            dimAmount = savedInstanceState.getFloat("dimAmount", dimAmount);
            cancelableOutside = savedInstanceState.getBoolean("cancelableOutside", true);
            clickIds = savedInstanceState.getIntArray("clickIds");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("layoutRes", layoutRes);
        outState.putInt("width", width);
        outState.putInt("height", height);
        outState.putInt("gravity", gravity);
        outState.putString("tag", tag);
        outState.putFloat("dimAmount", dimAmount);
        outState.putBoolean("cancelableOutside", cancelableOutside);
        outState.putIntArray("clickIds", clickIds);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view itself.
        View view = inflater.inflate(layoutRes, container, false);
        bindView(view);
        return view;
    }

    protected void bindView(View view) {
        final BindViewHolder holder = new BindViewHolder(view);
        if (clickIds != null) {
            // Ids not found in the layout are skipped.
            for (int id : clickIds) {
                View clickView = view.findViewById(id);
                if (clickView == null) continue;
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so it receives the holder, the
                        // clicked view and this dialog.
                        if (viewClickListener != null) viewClickListener.onViewClick(holder, v, TDialog.this);
                    }
                });
            }
        }
        // The bind listener runs after the click wiring, once per created view.
        if (bindViewListener != null) bindViewListener.bindView(holder);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window settings are applied here, when the dialog and its window exist. Without a
        // window they are skipped.
        getDialog().setCanceledOnTouchOutside(cancelableOutside);
        Window window = getDialog().getWindow();
        if (window == null) return;
        // A transparent background leaves only the layout's own background showing.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A width or height of 0 or less means wrap content.
        window.setLayout(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(gravity);
        window.setDimAmount(dimAmount);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) onDismissListener.onDismiss(dialog);
    }

    public TDialog show() {
        show(fragmentManager, tag);
        return this;
    }

    /**
     * B is the concrete builder type, so a subclass builder's setters keep returning that subclass
     * for chaining.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<B>> {
        protected final TDialog dialog;

        public Builder(FragmentManager fragmentManager) {
            this(fragmentManager, new TDialog());
        }

        protected Builder(FragmentManager fragmentManager, TDialog dialog) {
            this.dialog = dialog;
            dialog.fragmentManager = fragmentManager;
        }

        public B setLayoutRes(int layoutRes) {
            dialog.layoutRes = layoutRes;
            return (B) this;
        }

        public B setScreenWidthAspect(Context context, float widthAspect) {
            // The width is a fraction of the screen in pixels: 0.8 on a 1080 px wide screen gives
            // 864.
            dialog.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthAspect);
            return (B) this;
        }

        public B setScreenHeightAspect(Context context, float heightAspect) {
            dialog.height = (int) (context.getResources().getDisplayMetrics().heightPixels * heightAspect);
            return (B) this;
        }

        public B setGravity(int gravity) {
            dialog.gravity = gravity;
            return (B) this;
        }

        public B setTag(String tag) {
            dialog.tag = tag;
            return (B) this;
        }

        public B setDimAmount(float dimAmount) {
            dialog.dimAmount = dimAmount;
            return (B) this;
        }

        public B setCancelableOutside(boolean cancelableOutside) {
            dialog.cancelableOutside = cancelableOutside;
            return (B) this;
        }

        /**
         * This is applied to the fragment at once and also covers the back key, not just outside
         * touches.
         */
        public B setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return (B) this;
        }

        public B setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            dialog.onDismissListener = onDismissListener;
            return (B) this;
        }

        public B setOnBindViewListener(OnBindViewListener bindViewListener) {
            dialog.bindViewListener = bindViewListener;
            return (B) this;
        }

        public B addOnClickListener(int... ids) {
            // Replaces any ids given earlier rather than adding to them.
            dialog.clickIds = ids;
            return (B) this;
        }

        public B setOnViewClickListener(OnViewClickListener viewClickListener) {
            dialog.viewClickListener = viewClickListener;
            return (B) this;
        }

        public TDialog create() {
            // Every call returns the same dialog instance.
            return dialog;
        }
    }
}
