package com.zenrolio.foundation.android.components;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * The button of the in-house screens (purchase, feedback, rating, interaction dialog); styled by the
 * screen's theme.
 */
public class RedistButton extends MaterialButton {

    public RedistButton(Context context) {
        super(context);
    }

    public RedistButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedistButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
