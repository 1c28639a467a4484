// Stand-in for an internal class of Google's Next-Gen ads SDK (obfuscated name, as unnamed/ClickHandler calls it).
// No ad is ever shown in this build, so nothing reaches these members.
package ads_mobile_sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public class z03 {
    public final AtomicBoolean g = new AtomicBoolean();
}
