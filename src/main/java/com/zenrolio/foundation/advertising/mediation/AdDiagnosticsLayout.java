/*
 * Shows a diagnostics panel with four text rows (current ad, search, last message, sequencer) and
 * an optional pacer row, and rewrites them as IAdDiagnostics callbacks arrive. The views come from
 * an IViewCreator and are added to one container, which becomes the actual layout. Each status
 * setter replaces the text of one row and then calls Update, which makes the root view visible
 * again. The rows are shared by all ad types, so the adType arguments do not split the display.
 */
package com.zenrolio.foundation.advertising.mediation;

import c.b.c.h.c_2;
import c.b.c.h.d_2;
import c.b.c.h.e_2;
import c.b.c.h.g_2;
import c.b.c.h.h_2;
import c.b.c.h.j_2;
import c.b.c.h.m;
import c.b.c.h.v;
import c.b.c.m.a;
import c.b.c.m.b_2;

public class AdDiagnosticsLayout extends c_2 implements IAdDiagnostics
{
    public interface IViewCreator
    {
        e_2 createEmpty();

        g_2 createPacerView();

        h_2 createTextView(String str);
    }

    private h_2 currentAdView;
    private h_2 lastMessageAdView;
    private h_2 searchAdView;
    private h_2 sequencerAdView;

    /**
     * Adapts a j_2 factory into an IViewCreator. Its pacer creator returns null, so panels built
     * through this constructor have no pacer row.
     */
    public AdDiagnosticsLayout(j_2 viewFactory)
    {
        this(new IViewCreator()
        {
            public e_2 createEmpty()
            {
                return viewFactory.a(false);
            }

            public h_2 createTextView(String text)
            {
                h_2 result = viewFactory.c(b_2.b, a.c_4, text);
                viewFactory.b(result, a.b);
                return result;
            }

            public g_2 createPacerView()
            {
                return null;
            }
        });
    }

    /**
     * Subclasses can supply their own creator, for example one that returns a pacer view. Rows are
     * added to the container in a fixed order: current, search, last message, sequencer, then
     * pacer.
     */
    protected AdDiagnosticsLayout(IViewCreator viewCreator)
    {
        e_2 view = viewCreator.createEmpty();
        m container = new d_2(view);
        // Registers a callback through view.d() that hides the root view when it is invoked; the
        // next Update makes it visible again.
        view.d().c(new j.d_2()
        {
            public void Invoke()
            {
                view.h(v.INVISIBLE);
            }
        });

        currentAdView = viewCreator.createTextView("Current Ad");
        searchAdView = viewCreator.createTextView("Search Ad");
        lastMessageAdView = viewCreator.createTextView("Last Message Ad");
        sequencerAdView = viewCreator.createTextView("Sequencer Ad");
        currentAdView.ScaleXY(100, 100);
        container.v(currentAdView);
        searchAdView.ScaleXY(100, 100);
        container.v(searchAdView);
        lastMessageAdView.ScaleXY(100, 100);
        container.v(lastMessageAdView);
        sequencerAdView.ScaleXY(100, 100);
        container.v(sequencerAdView);
        g_2 pacerView = viewCreator.createPacerView();
        // The pacer is optional. A null from createPacerView skips it, and the pacer is sized 100
        // by 40 instead of 100 by 100.
        if (pacerView != null)
        {
            pacerView.setParentItem(container);
            container.v(pacerView.ScaleXY(100, 40));
        }

        this.currentAdView.h(v.VISIBLE);
        this.searchAdView.h(v.VISIBLE);
        this.lastMessageAdView.h(v.VISIBLE);
        this.sequencerAdView.h(v.VISIBLE);
        setActualLayout(container);
    }

    /**
     * A new preparation clears only the search and last-message rows. The current-ad and sequencer
     * rows keep what the previous ad left there.
     */
    public void beginPreparingAd(IAdDiagnostics.AdType adType)
    {
        this.searchAdView.e("");
        this.lastMessageAdView.e("");
        this.searchAdView.h(v.VISIBLE);
        this.lastMessageAdView.h(v.VISIBLE);
        Update();
    }

    public void setAdProviderFailedStatus(IAdDiagnostics.AdType adType, String providerName, String reason)
    {
        // For example, reason "timeout" and provider "P" give the text "failure:   timeout - P".
        lastMessageAdView.e("failure:   " + reason + " - " + providerName);
        Update();
    }

    public void setAdProviderStatus(IAdDiagnostics.AdType adType, String providerName, String providerInfo, String message)
    {
        lastMessageAdView.e("message:   " + message + " - " + formatProvider(providerName, providerInfo));
        Update();
    }

    public void setAdSearchStatus(IAdDiagnostics.AdType adType, String providerName, String message)
    {
        // With provider "P" and message "m" the row reads "search:    [ -- P:m -- ]". With a null
        // provider the "P:" part is left out, giving "search:    [ -- m -- ]".
        StringBuilder builder = new StringBuilder("search:    [ -- ");
        if (providerName != null)
        {
            builder.append(providerName);
            builder.append(":");
        }
        builder.append(message);
        builder.append(" -- ]");
        searchAdView.e(builder.toString());
        Update();
    }

    public void setAdSequencerStatus(IAdDiagnostics.AdType adType, String message)
    {
        sequencerAdView.e("sequencer: " + message);
        Update();
    }

    /**
     * A newly displayed ad replaces the current row and clears the search and message rows,
     * because those belonged to the search that has just finished.
     */
    public void setCurrentlyDisplayingAd(IAdDiagnostics.AdType adType, String providerName, String providerInfo)
    {
        currentAdView.e("current:   " + formatProvider(providerName, providerInfo));
        searchAdView.e("");
        lastMessageAdView.e("");
        searchAdView.h(v.VISIBLE);
        lastMessageAdView.h(v.VISIBLE);
        Update();
    }

    public void setLayoutVisibility(v visibility)
    {
        getView().h(visibility);
    }

    /**
     * Every status update forces the root view visible, so text written after setLayoutVisibility
     * hid the panel makes it reappear.
     */
    public void Update()
    {
        getView().h(v.VISIBLE);
        getView().n();
        super.Update();
    }

    /**
     * formatProvider("A", null) gives "A" and formatProvider("A", "v2") gives "A (v2)". A null
     * providerName turns into the text "null" through string concatenation.
     */
    private static String formatProvider(String providerName, String providerInfo)
    {
        return providerName + (providerInfo == null ? "" : " (" + providerInfo + ")");
    }
}
