/*
 * Drives the user-consent flow. requestConsentUpdate asks Google's ConsentInformation for a fresh
 * answer for the app's publisher id. It hands the EEA-or-unknown flag to a ConsentCallback, or
 * reports a failure. showConsentActivity records the caller's listener as a pending binding and
 * launches ConsentActivity, passing the stored status and display options as extras. The
 * activity's yes and no buttons later call resumePending on the shared INSTANCE, which hands the
 * choice to each pending listener through its activity's Lifecycle. A binding whose activity is
 * destroyed first is dropped.
 */
package com.zenrolio.foundation.android.userconsent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import partners.AdPartnerA;
import partners.AdPartnerB;
import partners.AdPartnerD;
import partners.AdPartnerE;
import partners.AdPartnerG;
import partners.AdPartnerH;
import partners.AdPartnerI;
import partners.AdPartnerJ;
import partners.AdPartnerK;
import partners.AdPartnerL;
import partners.AdPartnerM;
import partners.AdPartnerN;
import partners.AdPartnerO;
import partners.AnalyticsPartnerC;
import partners.AnalyticsPartnerF;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import app.functional.ConsentListener;
import analytics.RedistributionEvent;
import platform.PlatformSpecifics;
import app.log.LoggerFacade;
import app.log.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Consent {
  public static final LoggerFacade LOG = LoggerFactory.getLogger("Consent");

  /**
   * Shared instance: ConsentButtonListener reaches resumePending through it, and ConsentActivity
   * reads the partner lists from it.
   */
  public final static Consent INSTANCE = new Consent();
  /**
   * Listeners still waiting for a choice. showConsentActivity adds to it, a destroyed activity
   * removes its own entry, and resumePending empties it.
   */
  public final ArrayList<LifecycleBinding> pendingBindings = new ArrayList<>();
  public final ConsentManager statusStore = new ConsentManager();
  /**
   * Fixed, unmodifiable list of 13 ad partners. ConsentActivity lists them in this order and adds
   * the 2 analytics partners to show a total of 15.
   */
  public final List<ConsentPartner> adPartners = Collections.unmodifiableList(Arrays.asList(new ConsentPartner[]{
          new AdPartnerA(), new AdPartnerD(), new AdPartnerB(), new AdPartnerG(), new AdPartnerE(),
          new AdPartnerH(), new AdPartnerI(), new AdPartnerJ(), new AdPartnerK(), new AdPartnerL(),
          new AdPartnerM(), new AdPartnerN(), new AdPartnerO()}));
  public final List<ConsentPartner> analyticsPartners = Collections.unmodifiableList(Arrays.asList(
          new ConsentPartner[]{new AnalyticsPartnerF(), new AnalyticsPartnerC()}));

  /**
   * Static, so it touches no state of INSTANCE. The reply arrives later through the listener:
   * success goes to onResult, failure to onDismissed.
   */
  public static void requestConsentUpdate(Context context, ConsentAppInfo appInfo, ConsentCallback callback) {
    // The request takes an array of publisher ids; only the app's own id is sent.
    String[] publisherIds = {appInfo.publisherId};
    ConsentInformation consentInformation = ConsentInformation.getInstance(context);
    PlatformSpecifics.getInstance().getUsageTracker().logEvent(new RedistributionEvent("ConsentRequest"));
    consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
      @Override
      public final void onConsentInfoUpdated(ConsentStatus value) {
        LOG.infoWithArg(value.toString(), "requestConsentUpdate: consent info status %s");
        PlatformSpecifics.getInstance().getUsageTracker().logActivity("Consent update success: " + value);
        // Only the EEA-or-unknown flag travels on; the returned ConsentStatus is just logged.
        callback.onResult(consentInformation.isRequestLocationInEeaOrUnknown());
      }

      @Override
      public final void onFailedToUpdateConsentInfo(String value) {
        PlatformSpecifics.getInstance().getUsageTracker().logActivity("Consent update error: " +
                (TextUtils.isEmpty(value) ? "unspecified" : value));
        callback.onDismissed();
      }
    });
  }

  /**
   * Each pending binding gets an observer whose c callback passes result to setupPrivacyMenu and
   * then hands the observer to binding.lifecycle.c. The other callbacks do nothing.
   */
  public final void resumePending(final boolean result) {
    // Deliver the result to each waiting listener on its next resume
    for (final LifecycleBinding binding : pendingBindings) {
      final DefaultLifecycleObserver resumeObserver = new DefaultLifecycleObserver() {
        @Override
        public final void a(LifecycleOwner owner) {
        }

        @Override
        public final void c(LifecycleOwner owner) {
          binding.callback.setupPrivacyMenu(result);
          binding.lifecycle.c(this);
        }

        @Override
        public final void h(LifecycleOwner owner) {
        }

        @Override
        public final void onDestroy(LifecycleOwner owner) {
        }

        @Override
        public final void onStart(LifecycleOwner owner) {
        }

        @Override
        public final void onStop(LifecycleOwner owner) {
        }
      };

      binding.lifecycle.a(resumeObserver);
    }

    // After clearing, a later call reaches only bindings added by later showConsentActivity calls,
    // so each listener is handed out at most once.
    pendingBindings.clear();
  }

  public final void showConsentActivity(Activity activity,
                                        ConsentAppInfo appInfo,
                                        boolean isCloseable,
                                        boolean darkTheme,
                                        int themeRes,
                                        ConsentListener callback) {
    // A destroyed activity gets neither a binding nor the consent screen.
    if (activity.isDestroyed())
      return;

    if (callback != null) {
      // A listener is tied to the activity's Lifecycle, so an activity that isn't a LifecycleOwner
      // is rejected. A null listener skips this, and any Activity is accepted.
      if (!(activity instanceof LifecycleOwner))
        throw new IllegalStateException("Activity should be lifecycle owner");

      final Lifecycle lifecycle = ((LifecycleOwner)activity).getLifecycle();
      final LifecycleBinding binding = new LifecycleBinding(lifecycle, callback);

      pendingBindings.add(binding);

      final DefaultLifecycleObserver dismissObserver = new DefaultLifecycleObserver() {
        @Override
        public final void a(LifecycleOwner owner) {
        }

        @Override
        public final void c(LifecycleOwner owner) {
        }

        @Override
        public final void h(LifecycleOwner owner) {
        }

        @Override
        public final void onDestroy(LifecycleOwner owner) {
          // Drops the binding if the activity dies before the user chooses. After resumePending
          // has cleared the list, this remove finds nothing.
          pendingBindings.remove(binding);
        }

        @Override
        public final void onStart(LifecycleOwner owner) {
        }

        @Override
        public final void onStop(LifecycleOwner owner) {
        }
      };

      lifecycle.a(dismissObserver);
    }

    // The status is sent as an int that ConsentActivity's StatusProvider decodes, so status.value
    // has to follow that numbering.
    ConsentStatus2 status = statusStore.getStatus();
    // These key strings must match the ones ConsentActivity reads. A missing KEY_APP_INFO makes
    // the screen throw.
    final Intent intent = new Intent(null, null, activity, ConsentActivity.class);
    intent.putExtra("KEY_DARK_THEME", darkTheme);
    intent.putExtra("KEY_IS_CLOSEABLE", isCloseable);
    intent.putExtra("KEY_CONSENT_STATUS", status.value);
    intent.putExtra("KEY_APP_INFO", appInfo);
    intent.putExtra("KEY_THEME", themeRes);

    activity.startActivity(intent);
  }

  /**
   * Pairs a listener with the Lifecycle of the activity that asked, so resumePending can deliver
   * the choice through that Lifecycle.
   */
  public static final class LifecycleBinding {
    public final Lifecycle lifecycle;
    public final ConsentListener callback;

    public LifecycleBinding(Lifecycle lifecycle, ConsentListener callback) {
      this.lifecycle = lifecycle;
      this.callback = callback;
    }
  }
}
