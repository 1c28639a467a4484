/*
 * Mutable holder for an ad's four text strings; all start null.
 */
package unnamed;

public final class AdTextContent extends AdContentBase {
    public String body;
    public String callToAction;
    public String subtitle;
    public String title;
}
