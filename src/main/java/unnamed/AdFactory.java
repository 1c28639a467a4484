/*
 * Contract for building an ad component from a request and a listener.
 */
package unnamed;

public interface AdFactory {
    AdComponent createAd(ads_mobile_sdk.d33 request, ads_mobile_sdk.z1 adListener);
}
