/*
 * Base for ad variants, each of which builds its own LanviTecView and responds to being shown and
 * clicked, sharing the activity, a theming context and the dark-theme flag.
 */
package com.zenrolio.foundation.advertising.lanvitec.variant;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import unnamed.LanviTecView;

public abstract class LanviTecAdVariant {

    protected final Activity activity;
    protected final Context context;
    protected final boolean isDarkTheme;

    public LanviTecAdVariant(
            Activity activity,
            Context overlayingContext,
            boolean isDarkTheme
    ) {
        this.activity = activity;
        // Views inflate and read resources through this context; when no overlaying context is
        // given, it is the activity itself.
        this.context = overlayingContext == null ? activity : overlayingContext;
        this.isDarkTheme = isDarkTheme;
    }

    public abstract LanviTecView createLanviTecView(
            ViewGroup parent, View.OnClickListener clickListener);

    public abstract void onShow();

    public abstract void onClick();
}
