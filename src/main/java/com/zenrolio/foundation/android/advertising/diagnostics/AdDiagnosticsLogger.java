/*
 * Routes ad mediation status events to a remote composite logger and lets a logging config choose
 * which per-logger filters apply. Each status method returns early unless enabled is set, then
 * builds one message line and logs it with no provider name, a category from toLogCategory and a
 * ttl of 0. applyConfig replaces the filter map of localLogger. BackgroundActivityMonitor calls it
 * with the PANIC config or the stored config as it moves panicDepth under the instance lock.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import android.os.Message;
import android.text.TextUtils;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;

import ad.diagnostics.AdLogger;
import ad.diagnostics.LogFlushTask;
import ad.logging.CompositeAdLogger;
import ad.logging.IAdLogger;
import ad.logging.LogFilter;
import ad.logging.RemoteAdLogger;
import app.log.LoggerFacade;
import app.log.LoggerFactory;
import text.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public final class AdDiagnosticsLogger
    implements IAdDiagnostics
{

    /**
     * The ad unit is appended in parentheses only when present: ("admob", "u1") gives "admob (u1)"
     * and ("admob", null) gives "admob".
     */
    public static String formatStatus(String network, String adUnit)
    {
      return (new StringBuilder()).append(network).append(adUnit != null ? (new StringBuilder(" (")).append(adUnit).append(")").toString() : "").toString();
    }

    /**
     * Double-checked creation on the volatile instance field, so racing first calls still build at
     * most one logger.
     */
    public static AdDiagnosticsLogger getInstance()
    {
        if (instance == null)
        {
            synchronized (AdDiagnosticsLogger.class)
            {
                if (instance == null)
                    instance = new AdDiagnosticsLogger();
            }
        }
        return instance;
    }

    public static AdLogCategory toLogCategory(IAdDiagnostics.AdType adType)
    {
      // Ad types other than banner, interstitial and native map to null, which is then passed on
      // as the category.
      switch (adType) {
          default:
              return null;
          case BANNER:
              return AdLogCategory.Status;
          case INTERSTITIAL:
              return AdLogCategory.InterstitialStatus;
          case NATIVE:
              return AdLogCategory.NativeStatus;
      }
    }

    /**
     * Expects a non-null config and a non-null localLogger.
     */
    public final void applyConfig(AdLoggingConfig adloggingconfig)
    {
        ArrayList tempLocal = new ArrayList();
        boolean tempAllow = false;
        if(adloggingconfig.filters != null)
        {
        HashSet temp = new HashSet();
        Set<Map.Entry<String, List<AdLoggingConfig.Filter>>> availableFilters = adloggingconfig.filters.entrySet();
        for(Map.Entry<String, List<AdLoggingConfig.Filter>> iter : availableFilters)
        {
            // Only entries keyed "local" or "remote" feed the name set; once a nameless filter has
            // set tempAllow, the remaining entries are skipped.
            boolean checkRemote = iter != null && ("local".equals(iter.getKey()) || "remote".equals(iter.getKey()));
            if(tempAllow || !checkRemote) {
                continue;
            }

            List<AdLoggingConfig.Filter> filterList = iter.getValue();
            for(AdLoggingConfig.Filter filt : filterList)
            {
                if(filt == null) {
                    continue;
                }
                // A filter with a null or empty Name stands for every category and ends the scan
                // of its list.
                if(StringUtils.isNullOrEmpty(filt.Name))
                {
                    tempAllow = true;
                    break;
                }

                // The name of an Include filter is left out when both the check on null and the
                // check on its Provider report empty.
                if(filt.Include && StringUtils.isNullOrEmpty(null) && StringUtils.isNullOrEmpty(filt.Provider)) {
                    continue;
                }

                String regStr = filt.Name;
                temp.add(regStr);
            }
        }

        // Collects the categories whose label matched a gathered name, or every category after a
        // nameless filter; with DEFAULT, "Url" lands in the set, so the Url category is collected.
        AdLogCategory[] cat = AdLogCategory.values();
        for (int j = 0; j < cat.length; j++) {
            AdLogCategory category = cat[j];
            if(!tempAllow && !temp.contains(category.label))
                continue;
            tempLocal.add(category);
        }

        }
        CompositeAdLogger temp2 = localLogger;
        Map<String, IAdLogger> tempFilters = temp2.loggers;
        HashMap tempMap = new HashMap();
        // Each logger with a non-empty key and a non-null value gets a LogFilter built from the
        // config's list under the same key. Loggers without such a list get no entry, and the old
        // map is replaced rather than merged.
        for(Map.Entry<String, IAdLogger> filterIter : tempFilters.entrySet())
        {
            if(TextUtils.isEmpty(filterIter.getKey()))
                continue;
            if(filterIter.getValue() == null)
                continue;
            Iterable filterList = adloggingconfig.filters == null ? null : adloggingconfig.filters.get(filterIter.getKey());
            if(filterList == null)
                continue;
            tempMap.put(filterIter.getValue(), new LogFilter(filterList, temp2.filterContext));
        }

        temp2.filters = Collections.unmodifiableMap(tempMap);
    }

    @Override
    public final void beginPreparingAd(IAdDiagnostics.AdType adType) {

        if(!enabled) {
            return;
        }
        remoteLogger.log(null, toLogCategory(adType), "Preparing ad", 0);
    }

    /**
     * Calls are counted in writingCount under the saver's lock. Only the call that finds the count
     * at zero posts message 1 to the writer and starts a timer that flushes every 60 seconds after
     * a 60-second delay.
     */
    public final void startPeriodicSave() {
        if(saver == null)
            return;

        AdLogger adlogger = saver;
        synchronized(adlogger)
        {
            if(adlogger.writingCount == 0)
            {
                adlogger.writer.sendMessage(Message.obtain(adlogger.writer, 1));
                Timer timer = new Timer("save_ad_logs");
                TimerTask timertask = new LogFlushTask(adlogger);
                timer.schedule(timertask, 60000L, 60000L);
            }
            adlogger.writingCount++;
        }
    }

    @Override
    public final void setAdProviderFailedStatus(IAdDiagnostics.AdType adType, String network, String message) {

        String provider = (new StringBuilder()).append(message).append(" - ").append(network).toString();
        if(!enabled) {
            return;
        }
        remoteLogger.log(null, toLogCategory(adType), provider, 0);
    }

    @Override
    public final void setAdProviderStatus(IAdDiagnostics.AdType adType, String network, String adUnit, String message) {
        if(!enabled) {
            return;
        }
        // Reuses the failure path, so provider status reads "message - network (unit)" in the
        // remote log.
        String prov = (new StringBuilder()).append(formatStatus(network, adUnit)).toString();
        setAdProviderFailedStatus(adType, prov, message);
    }

    @Override
    public final void setAdSearchStatus(IAdDiagnostics.AdType adType, String network, String message) {

        // With a network the line becomes "Searching ad: admob: no fill"; without one it is just
        // "Searching ad: no fill".
        String provider = (new StringBuilder()).append(network != null ? (new StringBuilder()).append(network).append(": ").toString() : "").append(message).toString();
        if(!enabled) {
            return;
        }
        remoteLogger.log(null, toLogCategory(adType), (new StringBuilder("Searching ad: ")).append(provider).toString(), 0);
    }

    @Override
    public final void setAdSequencerStatus(IAdDiagnostics.AdType adType, String message) {
        if(!enabled) {
            return;
        }
        remoteLogger.log(null, toLogCategory(adType), (new StringBuilder("sequencer: ")).append(message).toString(), 0);
    }

    @Override
    public final void setCurrentlyDisplayingAd(IAdDiagnostics.AdType adType, String network, String adUnit) {
        if(!enabled) {
            return;
        }
        remoteLogger.log(null, toLogCategory(adType), (new StringBuilder("Displaying ad for ")).append(formatStatus(network, adUnit)).toString(), 0);
    }

    public static final LoggerFacade LOG = LoggerFactory.createLogger("AdLogging");
    public static volatile AdDiagnosticsLogger instance;
    public volatile boolean enabled;
    public volatile IAdLogger localAdLogger;
    public volatile CompositeAdLogger localLogger;
    /**
     * Nesting count of panic logging, changed by BackgroundActivityMonitor under the instance
     * lock; going from 0 to 1 applies PANIC, and returning to 0 restores config.
     */
    public volatile int panicDepth;
    public volatile int pendingCount;
    public volatile CompositeAdLogger remoteLogger;
    public volatile RemoteAdLogger remoteAdLogger;
    public volatile AdLoggingConfig config;
    public volatile AdLogger saver;

}
