/*
 * Sets up the same title-less, full-width bottom window as BaseDialog, but without the view cache.
 * It adds an ItemClickListener that subclasses fire when an entry is tapped, and subclasses call
 * setupBottomWindow from their onCreate.
 */
package com.talsavan.didi.view.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.talsavan.didi.R;

public class ItemBaseDialog extends AlertDialog {

    public ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClicked(int position);
    }

    public ItemBaseDialog(@NonNull Context context) {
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
        // Only the width changes: it becomes the full display width in pixels.
        p.width = display.getWidth();; //宽度
        getWindow().setAttributes(p);
    }

}
