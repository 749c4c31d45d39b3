/*
 * Base for bottom-sheet dialogs. Subclasses call setupBottomWindow from onCreate to pin the window
 * full-width at the bottom of the screen. They look up views through findCachedView and report
 * choices through the public listener field, which callers assign directly.
 */
package com.talsavan.didi.view.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talsavan.didi.R;

import java.lang.ref.WeakReference;

public class BaseDialog extends AlertDialog {
    /**
     * Keyed by view id. Weak references let a cached view be collected, after which findCachedView
     * looks it up again.
     */
    private SparseArray<WeakReference<View>> viewCache = new SparseArray<>();

    public ItemSelectListener listener;

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    /**
     * The no-title request works here because Android accepts window features only before content
     * is set, and subclasses set content later in onCreate.
     */
    public BaseDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
        //去除app默认的窗口标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }


    public void setupBottomWindow() {
        Window window = getWindow();
        WindowManager wm = window.getWindowManager();
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);
        window.setGravity(Gravity.BOTTOM);//底部
        Display display = wm.getDefaultDisplay();  //获取屏幕分辨率
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Only the width changes: it becomes the full display width in pixels, e.g. 1080 on a
        // 1080-pixel-wide screen.
        p.width = display.getWidth();; //宽度
        getWindow().setAttributes(p);
    }

    //获取 View，带弱引用缓存
    public <T extends View> T findCachedView(int id) {
        WeakReference<View> viewWeakReference = viewCache.get(id);
        View view = (viewWeakReference != null) ? viewWeakReference.get() : null;
        // A missing id yields null, which is not cached, so it is searched again on every call.
        // The unchecked cast to T fails at the caller if the view is of another type.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, new WeakReference<>(view));
            }
        }
        return (T) view;
    }
}
