package com.talsavan.didi.view.widget.recyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    // 按下时的Y坐标
    private float downY;
    // 按下时的X坐标
    private float downX;
    // 本次触摸事件流中是否已判定为横向滑动
    private boolean intercepting;
    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // The slop is in pixels, scaled for the device, and marks how far a touch can drift before
        // it counts as a drag.
        touchSlop = configuration.getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float distanceY = 0;
        float distanceX = 0;

        // ACTION_DOWN records the start point and clears the flag. Each move then compares
        // absolute X and Y travel from that point, and once sideways travel wins, every later move
        // returns false until UP or CANCEL. This lets a horizontally scrolling child keep the
        // gesture.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                intercepting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 如果已经判定为横向滑动，直接返回false
                if (intercepting) {
                    return false;
                }

                // For example, with touchSlop 16, a drag of dx 20 and dy 10 gives 20 > 16 and 20 >
                // 10, so the stream is marked horizontal. With dx 20 and dy 25 the event goes on
                // to SwipeRefreshLayout's own logic.
                float moveY = ev.getY();
                float moveX = ev.getX();

                // 计算出Y方向上与按下位置的距离
                distanceY = Math.abs(moveY - downY);
                // 计算出X方向上与按下位置的距离
                distanceX = Math.abs(moveX - downX);

                // 如果X方向移动的距离大于Y方向移动的距离且大于了touchSlop阈值
                // 判定用户意图是想左右滑动子View而非上下拉动刷新
                if (distanceX > touchSlop && distanceX > distanceY) {
                    // 建立拦截手势标识，并忽略当前事件。
                    // 后续的滑动事件都无需处理
                    intercepting = true;
                    // Returning false leaves the event with the child, and the flag makes the
                    // remaining moves of this stream skip the distance check.
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 抬手或取消触摸事件流时，要清除拦截标识
                intercepting = false;
                // Cleared here as well as on the next ACTION_DOWN, so one stream's sideways
                // decision never carries into the next.
                break;
        }
        // 正常情况下正常调用父类方法处理事件
        return super.onInterceptTouchEvent(ev);
    }
}
