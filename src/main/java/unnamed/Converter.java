/*
 * Declares one convert overload per input kind: int, long, boolean, no argument, several SDK types
 * and a BaseRequest, each returning an Object. Java picks the overload from the argument's static
 * type at compile time, not from its runtime class.
 */
package unnamed;

import ads_mobile_sdk.m31;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public interface Converter {

    Object convert(int value);

    Object convert(long value);

    Object convert(boolean value);

    Object convert();

    Object convert(ads_mobile_sdk.s8 value);

    Object convert(ads_mobile_sdk.d33 value);

    Object convert(ads_mobile_sdk.eg2 value);

    Object convert(ads_mobile_sdk.fh1 value);

    Object convert(ads_mobile_sdk.hv value);

    Object convert(ads_mobile_sdk.ur2 value);

    Object convert(m31 value);

    Object convert(ads_mobile_sdk.qw2 value);

    Object convert(ads_mobile_sdk.z1 value);

    Object convert(BaseRequest request);

    Object convert(ads_mobile_sdk.tu2 value);
}
