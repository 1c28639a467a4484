// Stand-in for an internal class of Google's Next-Gen ads SDK (obfuscated name, as unnamed/ClickHandler calls it).
// No ad is ever shown in this build, so nothing reaches these members.
package ads_mobile_sdk;

import kotlin.reflect.KMutableProperty1;

// A full-screen ad's controller; a(reason) closes the ad.
public class et0 {
    public static KMutableProperty1[] D = new KMutableProperty1[0];

    public void a(pu reason) {
    }
}
