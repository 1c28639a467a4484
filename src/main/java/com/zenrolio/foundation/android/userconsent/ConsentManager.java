/*
 * Persists the user's consent choice in a preferences store named "consent". It keeps three keys
 * built from the prefix: the status code, the policy version the status was given for, and the
 * time it was saved. getStatus returns UNKNOWN unless a status exists and its stored policy
 * matches the current version, ignoring case. Changing policyVersion therefore makes every earlier
 * answer count as unanswered. setStatus writes all three keys on each call.
 */
package com.zenrolio.foundation.android.userconsent;

import com.zenrolio.foundation.android.ZenrolioApplication;

import java.util.Date;

import storage.PreferencesStorage;

public final class ConsentManager {
   public final String prefix;
   public final String policyVersion;
   public final PreferencesStorage preferences;

   public ConsentManager() {
      this.prefix = "consent";
      this.policyVersion = "1.0";
      this.preferences = new PreferencesStorage(ZenrolioApplication.getPlatformServices(), "consent");
   }

   // A stored status only counts when it was saved for the current policy version.
   public final ConsentStatus2 getStatus() {
      if (this.preferences.contains(this.prefix + "_status")) {
         PreferencesStorage policyPreferences = this.preferences;
         StringBuilder policyKey = new StringBuilder();
         policyKey.append(this.prefix);
         policyKey.append("_policy");
         String storedPolicy = policyPreferences.getString(policyKey.toString());
         if (this.policyVersion.equalsIgnoreCase(storedPolicy)) {
            PreferencesStorage statusPreferences = this.preferences;
            StringBuilder statusKey = new StringBuilder();
            statusKey.append(this.prefix);
            statusKey.append("_status");
            // Stored codes map back to the enum. A code other than 1, 2 or 3 falls through to
            // UNKNOWN.
            switch(statusPreferences.getInt(0, statusKey.toString())) {
            case 1:
               return ConsentStatus2.GRANTED;
            case 2:
               return ConsentStatus2.DENIED;
            case 3:
               return ConsentStatus2.IMPLICIT;
            }
         }
      }

      return ConsentStatus2.UNKNOWN;
   }

   public final void setStatus(ConsentStatus2 status) {
      PreferencesStorage storage = this.preferences;
      StringBuilder policyKey = new StringBuilder();
      policyKey.append(this.prefix);
      policyKey.append("_policy");
      storage.setString(policyKey.toString(), this.policyVersion);
      storage = this.preferences;
      StringBuilder statusKey = new StringBuilder();
      statusKey.append(this.prefix);
      statusKey.append("_status");
      // status.value stores the enum's number. For example, DENIED saves 2, which getStatus maps
      // back to DENIED.
      storage.setInt(status.value, statusKey.toString());
      storage = this.preferences;
      StringBuilder updatedKey = new StringBuilder();
      updatedKey.append(this.prefix);
      updatedKey.append("_updated");
      String updatedKeyName = updatedKey.toString();
      // The timestamp is saved as epoch milliseconds from the current clock. getStatus never reads
      // it.
      long now = (new Date()).getTime();
      storage.setLong(now, updatedKeyName);
   }
}
