/*
 * Starts the held GooglePlayBillingClient's connect job, through its static launchConnectJob, each
 * time callback c fires; every other callback is empty. The client is fixed at construction, so
 * each c event launches the job for the same client.
 */
package com.zenrolio.foundation.inapppurchase.googleplay;

import app.billing.GooglePlayBillingClient;

import aj.j_2;

import androidx.lifecycle.d_2;
import androidx.lifecycle.u_2;

public final class GooglePlayInAppPurchaseClient$connect$2 implements d_2 {
    public final GooglePlayBillingClient client;

    public GooglePlayInAppPurchaseClient$connect$2(GooglePlayBillingClient googlePlayBillingClient) {
        this.client = googlePlayBillingClient;
    }

    @Override
    public void a(u_2 owner) {
    }

    @Override
    public void c(u_2 owner) {
        j_2.f(owner, "owner");
        GooglePlayBillingClient.launchConnectJob(this.client);
    }

    @Override
    public void h(u_2 owner) {
    }

    @Override
    public void onDestroy(u_2 owner) {
    }

    @Override
    public void onStart(u_2 owner) {
    }

    @Override
    public void onStop(u_2 owner) {
    }
}
