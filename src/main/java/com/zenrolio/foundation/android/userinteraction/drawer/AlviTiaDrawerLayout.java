package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The app's drawer layout: child 0 is the screen content, child 1 the start drawer, which the
 * screen fills with its menu after initialize().
 */
public class AlviTiaDrawerLayout extends DrawerLayout {
    public static final int[] LAYOUT_ATTRS = {android.R.attr.layout_gravity};

    /**
     * Set once a peeking drawer has sent ACTION_CANCEL to the children, so it is sent only once.
     */
    public boolean touchCanceled;

    public AlviTiaDrawerLayout(Context context) {
        super(context);
    }

    public AlviTiaDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlviTiaDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Starts closed and unlocked, so the drawer opens by swipe or by toggle().
     */
    public final void initialize() {
        setDrawerLockMode(LOCK_MODE_UNLOCKED);
        closeDrawer(GravityCompat.START, false);
    }

    /**
     * Opens the start drawer when it is closed, and closes it otherwise.
     */
    public final void toggle() {
        if (isDrawerOpen(GravityCompat.START)) {
            closeDrawer(GravityCompat.START);
        } else {
            openDrawer(GravityCompat.START);
        }
    }

    /**
     * Closes every open drawer (the callers pass false: not only the peeking ones).
     */
    public void closeDrawers(boolean peekingOnly) {
        closeDrawers();
    }

    /**
     * The drawer child whose absolute horizontal gravity is gravity (3 left, 5 right), or null.
     */
    public View findDrawer(int gravity) {
        int absGravity = GravityCompat.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            if ((GravityCompat.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == absGravity) {
                return child;
            }
        }
        return null;
    }

    public int getLockMode(View drawer) {
        return getDrawerLockMode(drawer);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new DrawerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new DrawerLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof DrawerLayout.LayoutParams) {
            return new DrawerLayoutParams((DrawerLayout.LayoutParams) p);
        }
        return p instanceof ViewGroup.MarginLayoutParams ? new DrawerLayoutParams((ViewGroup.MarginLayoutParams) p) : new DrawerLayoutParams(p);
    }

    /**
     * A child's layout params; isPeeking marks a drawer that shows only its edge.
     */
    public static class DrawerLayoutParams extends DrawerLayout.LayoutParams {
        public boolean isPeeking;

        public DrawerLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public DrawerLayoutParams(int width, int height) {
            super(width, height);
        }

        public DrawerLayoutParams(DrawerLayout.LayoutParams source) {
            super(source);
        }

        public DrawerLayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public DrawerLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
