/*
 * Drawer header image that turns a quick run of taps into a hidden debug action. A touch-down
 * records its point and cancels pending delayed work. A touch-up within the touch slop of that
 * point counts as a tap and schedules a runnable 500 ms later, which the next touch-down cancels
 * first. With the debug menu already on, each tap from the third onward shows a toast; otherwise
 * each tap from the fifth onward opens a text input dialog.
 */
package com.zenrolio.foundation.android.userinteraction.drawer.component;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.app.e;
import androidx.appcompat.widget.AppCompatImageView;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.ApplicationBase;

import unnamed.CancelDialogListener;
import unnamed.DefaultConstructorMarker;
import unnamed.FeatureFlags2;
import unnamed.TapCountResetRunnable;
import unnamed.TextInputConfirmListener;
import unnamed.ToastRunnable;

public final class DrawerHeader extends AppCompatImageView {

    public int tapCount;
    public final Handler handler;
    public final int touchSlop;
    /**
     * Where the latest touch-down landed, used to measure how far the finger moved before lifting.
     */
    public PointF lastTouchPoint;

    public DrawerHeader(Context context) {
        this(context, null, 0, 6, null);

    }

    public DrawerHeader(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);

    }

    public DrawerHeader(Context context, AttributeSet attributeSet, int i5) {
        super(context, attributeSet, i5);
        this.handler = new Handler(Looper.getMainLooper());
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.lastTouchPoint = new PointF(0.0f, 0.0f);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();

        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; moves and cancels fall through without
        // changing any state.
        if (action != 0) {
            if (action == 1) {
                PointF pointF = this.lastTouchPoint;
                // Euclidean distance from the down point to the up point. For example, a down at
                // (10,10) and an up at (13,14) give 5, which counts as a tap if the slop is above
                // 5.
                if ((float) Math.sqrt((float) Math.pow(motionEvent.getX() - pointF.x, 2.0d) + (float) Math.pow(motionEvent.getY() - pointF.y, 2.0d)) < this.touchSlop) {
                    this.tapCount++;
                    this.handler.postDelayed(new TapCountResetRunnable(this), 500L);
                    if(FeatureFlags2.isDebugMenuEnabled()) {
                        if(this.tapCount >= 3) {
                            new Handler(Looper.getMainLooper()).post(new ToastRunnable(ApplicationBase.getInstance(), "No need, menu is already enabled", 0));
                        }
                    }
                    else {
                        if(this.tapCount >= 5) {
                            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.redist_text_input_dialog, (ViewGroup) null, false);
                            ViewGroup viewGroup = (ViewGroup) inflate;
                            e eVar = new e(getContext());
                            eVar.setTitle("Input text");
                            eVar.setView(viewGroup);
                            eVar.setPositiveButton(android.R.string.ok, new TextInputConfirmListener(viewGroup, 0));
                            eVar.setNegativeButton(android.R.string.cancel, new CancelDialogListener());
                            eVar.show();
                        }
                    }
                }
            }
        } else {
            this.lastTouchPoint = new PointF(motionEvent.getX(), motionEvent.getY());
            // Clearing every pending callback on each touch-down stops the runnable posted by a
            // previous tap from running while a new tap is in progress.
            this.handler.removeCallbacksAndMessages(null);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Consuming every event, including ACTION_DOWN, keeps the rest of each gesture coming to
        // this view, so the touch-up reaches dispatchTouchEvent.
        return true;
    }

    public /* synthetic */ DrawerHeader(Context context, AttributeSet attributeSet, int i5, int i6, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i6 & 2) != 0 ? null : attributeSet, (i6 & 4) != 0 ? 0 : i5);
    }
}
