/*
 * A RecyclerView with horizontal scroll bars turned off, whose adapter removal is delayed; the
 * shorter constructors route through a mask-based constructor that fills in defaults.
 */
package com.zenrolio.foundation.android.userinteraction.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class PreferencesRecyclerView extends RecyclerView {
    public PreferencesRecyclerView(Context context) {
        this(context, null, 0, 6, null);
    }

    public PreferencesRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public PreferencesRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
    }

    public PreferencesRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, w5.g_2 marker) {
        // Bit 2 of mask discards attrs and bit 4 substitutes a fixed default style; for example,
        // the one-argument constructor passes 6, so both apply.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 2130969507 : defStyleAttr);
    }

    @Override
    public void setAdapter(RecyclerView.a_2 adapter) {
        if (adapter != null) {
            super.setAdapter(adapter);
        } else {
            // Clearing the adapter is deferred by 300 ms.
            postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Goes to the superclass through a helper, since calling setAdapter(null) here
                    // would reach this override and reschedule itself indefinitely.
                    superSetAdapter(null);
                }
            }, 300L);
        }
    }

    private void superSetAdapter(RecyclerView.a_2 adapter) {
        super.setAdapter(adapter);
    }
}
