/*
 * Maps between camera2 dynamic range profile values and CameraX DynamicRange in both directions.
 * Both maps are filled once in the static block. findSupportedProfile uses the range-to-profiles
 * map to pick the first profile of a range that the device reports as supported.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import androidx.camera.core.DynamicRange;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public abstract class DynamicRangeProfileMapper {

    /**
     * Profile value to range. Each profile is put once, so a reverse lookup yields a single range.
     */
    public static final HashMap<Long, DynamicRange> profileMap = new HashMap<>();
    /**
     * Range to its candidate profiles in search order. SDR, HLG, HDR10 and HDR10+ have one profile
     * each; the two Dolby Vision ranges have four each.
     */
    public static final HashMap<DynamicRange, List<Long>> dynamicRangeMap = new HashMap<>();

    static {
        Long standardProfile = 1L;
        profileMap.put(standardProfile, DynamicRange.SDR);
        dynamicRangeMap.put(DynamicRange.SDR, Collections.singletonList(standardProfile));

        Long hlg10Profile = 2L;
        profileMap.put(hlg10Profile, DynamicRange.HLG_10_BIT);
        // profileMap.get returns the HLG_10_BIT value put just above, so this key is the same as
        // naming the constant.
        dynamicRangeMap.put(profileMap.get(hlg10Profile), Collections.singletonList(hlg10Profile));

        Long hdr10Profile = 4L;
        profileMap.put(hdr10Profile, DynamicRange.HDR10_10_BIT);
        dynamicRangeMap.put(DynamicRange.HDR10_10_BIT, Collections.singletonList(hdr10Profile));

        Long hdr10PlusProfile = 8L;
        profileMap.put(hdr10PlusProfile, DynamicRange.HDR10_PLUS_10_BIT);
        dynamicRangeMap.put(DynamicRange.HDR10_PLUS_10_BIT, Collections.singletonList(hdr10PlusProfile));

        {
            List<Long> dolbyVision10BitProfiles = Arrays.asList(64L, 128L, 16L, 32L);
            for (Long profile : dolbyVision10BitProfiles) {
                profileMap.put(profile, DynamicRange.DOLBY_VISION_10_BIT);
            }
            dynamicRangeMap.put(DynamicRange.DOLBY_VISION_10_BIT, dolbyVision10BitProfiles);
        }

        {
            List<Long> dolbyVision8BitProfiles = Arrays.asList(1024L, 2048L, 256L, 512L);
            for (Long profile : dolbyVision8BitProfiles) {
                profileMap.put(profile, DynamicRange.DOLBY_VISION_8_BIT);
            }
            dynamicRangeMap.put(DynamicRange.DOLBY_VISION_8_BIT, dolbyVision8BitProfiles);
        }
    }

    /**
     * Returns null for a range with no entry, or when none of its profiles is in the device's
     * supported set; otherwise it returns the first match in list order. E.g. for
     * DOLBY_VISION_10_BIT, a device supporting 128 and 32 gets 128 because 64 is checked first.
     */
    public static Long findSupportedProfile(DynamicRange dynamicRange, DynamicRangeProfiles dynamicRangeProfiles) {
        List<Long> list = dynamicRangeMap.get(dynamicRange);
        if (list == null) {
            return null;
        }
        Set<Long> supportedProfiles = dynamicRangeProfiles.getSupportedProfiles();
        for (Long profile : list) {
            if (supportedProfiles.contains(profile)) {
                return profile;
            }
        }
        return null;
    }
}
