// Stand-in for an internal class of Google's Next-Gen ads SDK (obfuscated name, as unnamed/ClickHandler calls it).
// No ad is ever shown in this build, so nothing reaches these members.
package ads_mobile_sdk;

public class dg2 {
    public static int l;
}
