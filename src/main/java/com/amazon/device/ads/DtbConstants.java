/*
 * Holds the constants shared across the ads client: server hosts and paths, URL scheme prefixes,
 * key names, version strings, timeouts and refresh intervals. Nothing here is computed; callers
 * read the fields directly. The final String and primitive fields set from literals are
 * compile-time constants, so the compiler copies their values into the classes that use them, and
 * changing one means recompiling those users.
 */
package com.amazon.device.ads;

import java.util.Arrays;
import java.util.List;

public class DtbConstants {
    public static final int APS_ANALYTICS_ADDITIONAL_VALUE_SIZE_LIMIT = 100;
    /**
     * Arrays.asList gives a fixed-size list, so calling add or remove on this shared three-key
     * list throws UnsupportedOperationException, while set still changes an element for every
     * reader.
     */
    public static final List<String> BLACK_LIST = Arrays.asList(new String[]{"status", "errorCode", "instrPixelURL"});
    public static final String GPS_AVAILABLE_SETTING = "gps-available";
    /**
     * The scheme prefixes end in "//", the host fields carry no scheme and every path starts with
     * a slash, so a URL joins a prefix, then a host, then a path.
     */
    public static final String HTTP = "http://";
    public static final String HTTPS = "https://";
    public static final String MDTB_NOT_INITIALIZED = "mDTB was not initialized, please use AdRegistration.getInstance(...) before using other SDK calls";
    /**
     * The network type values are all Strings, so a numeric code such as "13" is matched as text
     * with equals, not as an int.
     */
    public static final String NETWORK_TYPE_LTE = "13";
    public static final String NETWORK_TYPE_UNKNOWN = "0";
    public static final String NETWORK_TYPE_WIFI = "Wifi";
    public static final String UNITY_FRAMEWORK_NAME = "unity";
    public static final String adServerPath = "/e/msdk/ads";
    public static final String adVideoServerPath = "/e/vsdk/ads";
    public static final String generatePath = "/generate_did";
    public static final String pingPath = "/ping";
    public static final String updatePath = "/update_dev_info";
    public static final String DTB_WEB_RESOURCES = "c.amazon-adsystem.com/";
    public static final String INTEGRATED_OM_VERSION = "1_3_28";
    public static final String OM_JS_ENDPOINT = "dcqi4aodgg8tv.cloudfront.net/";
    public static final String OM_JS_RESOURCE = "resources/omsdk/";
    public static final String SDK_NAME = "Amazon DTB Ads API";
    public static final String SDK_VERSION_PREFIX = "aps-android";
    public static final int NETWORK_READ_TIMEOUT = 60000;
    public static final String SDK_VERSION = "9.6.0";
    public static final String AMAZON_MOBILE = "amazonmobile";
    public static final int DTB_DOMAIN = 1;
    public static final int FIREOS_ADTRACKING_NOT_LIMITED = 0;
    public static final String NATIVE_FRAMEWORK_NAME = "native";
    public static final String NATIVE_OS_NAME = "android";
    public static final int MEDIATION_ENCODED_PRICE_POINT_LENGTH = 8;
    public static final String MEDIATION_NAME = "mediationName";
    public static final String AD_TRACKING_ENABLED = "ad-tracking";
    public static final int INTERSTITIAL_HEIGHT = 9999;
    public static final int INTERSTITIAL_WIDTH = 9999;
    public static final String IABTCF_TC_STRING = "IABTCF_TCString";
    public static final String IABTCF_GDPR_APPLIES = "IABTCF_gdprApplies";
    public static final String IABCONSENT_CONSENT_STRING = "IABConsent_ConsentString";
    public static final String IABCONSENT_SUBJECT_TO_GDPR = "IABConsent_SubjectToGDPR";
    public static final String OM_SDK_PARTNER_KEY_NAME = "omidPartnerName";
    public static final String OM_SDK_PARTNER_VERSION_KEY_NAME = "omidPartnerVersion";
    public static final String OM_SDK_DEFAULT_PARTNER_NAME = "Amazon1";
    public static final String APS_ADAPTER_VERSION = "amazon_custom_event_adapter_version";
    public static final String APS_ADAPTER_VERSION_2 = "2.0";
    public static final String SDK_DISTRIBUTION_MARKER_WITH_JSON = "aps_distribution_marker.json";
    public static final String SDK_DISTRIBUTION_KEY_NAME = "distribution";
    public static final String APS_ADMOB_CONST_CCPA_US_PRIVACY = "us_privacy";
    public static final String APS_ADMOB_CONST_CCPA_APS_PRIVACY = "aps_privacy";
    /**
     * Unlike the fields around it, this field, the next one and SIS_END_POINT are not final, so
     * they can be reassigned at runtime and are read at use rather than copied in at compile time;
     * any code that stored the old value keeps it.
     */
    public static String AAX_HOSTNAME = "aax-us.amazon-adsystem.com";
    public static String AAX_ROUTE53_ENABLED_CNAME = "aax.amazon-adsystem.com";
    public static final String DTB_CONFIG_ENDPOINT = "mads.amazon-adsystem.com";
    public static final String DTB_CONFIG_PATH = "/msdk/getConfig";
    public static final String SIS_SERVER_PATH = "/api3";
    /**
     * This starts equal to SIS_END_POINT followed by SIS_SERVER_PATH, but it is a separate final
     * literal, so reassigning SIS_END_POINT leaves it unchanged.
     */
    public static final String sisEndPoint = "s.amazon-adsystem.com/api3";
    public static String SIS_END_POINT = "s.amazon-adsystem.com";
    /**
     * The three environment codes differ from each other, but DTB_PROD shares the value 1 with
     * DTB_DOMAIN, so the two cannot be told apart by value alone.
     */
    public static final int DTB_BETA = 3;
    public static final int DTB_GAMMA = 2;
    public static final int DTB_PROD = 1;
    public static final String ADMOB_REQUEST_ID_KEY = "amazon_custom_event_request_id";
    public static final String ADMOB_SLOTUUID_KEY = "amazon_custom_event_slot_uuid";
    public static final String ADMOB_SLOTGROUP_KEY = "amazon_custom_event_slot_group";
    public static final String ADMOB_WIDTH_KEY = "amazon_custom_event_width";
    public static final String ADMOB_HEIGHT_KEY = "amazon_custom_event_height";
    public static final String ADMOB_iSVIDEO_KEY = "amazon_custom_event_is_video";
    public static final int BID_TIMEOUT = 5000;
    /**
     * CONFIG_CHECKIN_INTERVAL is twice SIS_CHECKIN_INTERVAL (2 × 86400000 = 172800000), and
     * SIS_PING_INTERVAL is thirty times it (30 × 86400000 = 2592000000), which exceeds the int
     * maximum of 2147483647 and so needs the long literal.
     */
    public static final long CONFIG_CHECKIN_INTERVAL = 172800000L;
    public static final long SIS_PING_INTERVAL = 2592000000L;
    public static final long SIS_CHECKIN_INTERVAL = 86400000L;
    /**
     * This is five times NETWORK_READ_TIMEOUT (5 × 60000 = 300000).
     */
    public static final long ADMOB_REQUESTID_MAP_CLEAR_INTERVAL = 300000L;
}
