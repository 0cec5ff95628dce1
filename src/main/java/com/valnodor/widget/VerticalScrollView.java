package com.valnodor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that only intercepts vertical scroll gestures.
 *
 * It measures the accumulated horizontal vs vertical movement per gesture
 * and refuses to intercept events when horizontal movement wins.
 */
public class VerticalScrollView extends ScrollView {

    private float lastX;
    private float lastY;
    private float accumulatedDx;
    private float accumulatedDy;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Totals restart on each down so a previous gesture cannot tip the comparison.
                accumulatedDx = 0;
                accumulatedDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Absolute steps make back-and-forth motion add up: 10 px right then 10 px left
                // counts as 20 horizontal.
                float dx = Math.abs(ev.getX() - lastX);
                float dy = Math.abs(ev.getY() - lastY);
                accumulatedDx += dx;
                accumulatedDy += dy;
                lastX = ev.getX();
                lastY = ev.getY();
                // If the user is clearly swiping horizontally, do not intercept —
                // let the parent handle it.
                if (accumulatedDx > accumulatedDy) {
                    // Ties, including moves with no travel, fall through to the normal ScrollView
                    // decision.
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
