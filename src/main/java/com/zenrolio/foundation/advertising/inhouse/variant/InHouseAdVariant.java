/*
 * Base for in-house ad variants: stores the activity, a context and a dark-theme flag for
 * subclasses, which build the ad view and implement the click and show callbacks.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import t2.a_2;

public abstract class InHouseAdVariant
{
    protected final Activity activity;
    protected final Context context;
    protected final boolean isDarkTheme;

    public InHouseAdVariant(Activity activity, Context context, boolean isDarkTheme)
    {
        this.activity = activity;
        // A null context falls back to the activity, so the context field is non-null whenever the
        // activity is.
        if (context == null)
        {
            this.context = activity;
        }
        else
        {
            this.context = context;
        }
        this.isDarkTheme = isDarkTheme;
    }

    public abstract a_2 createInHouseView(ViewGroup rootView, View.OnClickListener listener);

    public abstract void onClick();

    public abstract void onShow();
}
