/*
 * On-screen panel that shows the latest ad mediation status in text rows stacked vertically:
 * current ad, search, provider and sequencer, plus a StatusIndicatorView strip. It takes the same
 * status callbacks as AdDiagnosticsLogger but ignores the ad type. Every call overwrites its row
 * and brings the panel to the front so it stays above sibling views. Preparing an ad or displaying
 * one clears the search and provider rows.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;

import time.TimeProvider;
import app.throwable.ViewClickListener;
import widget.StatusIndicatorView;

public final class AdDiagnosticsView extends LinearLayout implements IAdDiagnostics
{
    /**
     * Each row is white text on black at size density × 3 (6 on a density-2 screen). Rows are
     * added with zero height and weight 1, so they share the vertical space.
     */
    public final TextView createTextView()
    {
        float textSize = getContext().getResources().getDisplayMetrics().density * 3.0F;
        TextView view = new TextView(getContext());
        view.setTextColor(-1);
        view.setBackgroundColor(-16777216);
        view.setTextSize(textSize);
        addView(view, new LinearLayout.LayoutParams(-2, 0, 1.0F));
        return view;
    }

    public static String formatStatus(String network, String adUnit)
    {
        return network + (adUnit == null ? "" : " (" + adUnit + ")");
    }

    public AdDiagnosticsView(final Context context)
    {
        super(context);
        // The weight sum 4.4 equals four text rows of weight 1 plus the 0.4-weight indicator, so
        // the indicator takes 0.4/4.4 of the height.
        setOrientation(1);
        setWeightSum(4.4F);
        // Creation order fixes the top-to-bottom order: current, search, provider, sequencer.
        currentText = createTextView();
        searchText = createTextView();
        providerText = createTextView();
        sequencerText = createTextView();
        StatusIndicatorView indicator = new StatusIndicatorView(context);
        addView(indicator, new LinearLayout.LayoutParams(-1, 0, 0.4F));
        // The indicator starts from a zero count and zero elapsed time measured from now, before
        // its first refresh.
        indicator.count = 0;
        indicator.startTime = TimeProvider.now();
        indicator.elapsedTime = 0L;
        indicator.refresh();
        setOnClickListener(new ViewClickListener(this, 1));
    }

    @Override
    public final void beginPreparingAd(IAdDiagnostics.AdType adType)
    {
        searchText.setText("");
        providerText.setText("");
        searchText.setVisibility(NONE);
        providerText.setVisibility(NONE);
        bringToFront();
    }

    @Override
    public final void setAdProviderFailedStatus(IAdDiagnostics.AdType adType, String network, String message)
    {
        providerText.setText((new StringBuilder("failure:   ")).append(message).append(" - ").append(network).toString());
        bringToFront();
    }

    @Override
    public final void setAdProviderStatus(IAdDiagnostics.AdType adType, String network, String adUnit, String message)
    {
        providerText.setText((new StringBuilder("message:   ")).append(message).append(" - ").append(formatStatus(network, adUnit)).toString());
        bringToFront();
    }

    @Override
    public final void setAdSearchStatus(IAdDiagnostics.AdType adType, String network, String message)
    {
        // The row reads like "search:    [ -- admob:no fill -- ]", with the network part omitted
        // when it is null.
        StringBuilder stringbuilder = new StringBuilder("search:    [ -- ");
        if(network != null)
        {
            stringbuilder.append(network);
            stringbuilder.append(":");
        }
        stringbuilder.append(message);
        stringbuilder.append(" -- ]");
        searchText.setText(stringbuilder.toString());
        bringToFront();
    }

    @Override
    public final void setAdSequencerStatus(IAdDiagnostics.AdType adType, String message)
    {
        sequencerText.setText((new StringBuilder("sequencer: ")).append(message).toString());
        bringToFront();
    }

    @Override
    public final void setCurrentlyDisplayingAd(IAdDiagnostics.AdType adType, String network, String adUnit)
    {
        currentText.setText((new StringBuilder("current:   ")).append(formatStatus(network, adUnit)).toString());
        searchText.setText("");
        providerText.setText("");
        searchText.setVisibility(NONE);
        providerText.setVisibility(NONE);
        bringToFront();
    }

    public final TextView currentText;
    public static final int NONE = 0;
    public final TextView providerText;
    public final TextView searchText;
    public final TextView sequencerText;
}
