/*
 * Analytics events named DiagnosticBackgroundDataUse whose status parameter names the stage.
 * BackgroundActivityMonitor logs startPanic when panic logging begins and panicWarning when the
 * remote warning fires.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsParam;

public final class DiagnosticEvents
{
    public static final class DiagnosticEvent extends AnalyticsEvent
    {

        public DiagnosticEvent(String s)
        {
            super("DiagnosticBackgroundDataUse", new AnalyticsParam("status", s));
        }
    }


    public static final DiagnosticEvent startPanic = new DiagnosticEvent("startPanic");
    public static final DiagnosticEvent panicWarning = new DiagnosticEvent("panicWarning");

}
