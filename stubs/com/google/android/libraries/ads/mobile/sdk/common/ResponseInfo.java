// Stand-in for Google's Next-Gen Mobile Ads SDK: facts about the response of a loaded ad.
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Bundle;

public class ResponseInfo {
    public String getAdapterClassName() {
        return null;
    }

    public AdSourceResponseInfo getLoadedAdSourceResponseInfo() {
        return null;
    }

    public Bundle getResponseExtras() {
        return new Bundle();
    }

    public static class AdSourceResponseInfo {
        public String getName() {
            return null;
        }

        public String getId() {
            return null;
        }

        public String getInstanceName() {
            return null;
        }

        public String getInstanceId() {
            return null;
        }
    }
}
