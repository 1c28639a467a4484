/*
 * Supplies one dependency per id. invoke switches on the id fixed at construction and keeps no
 * cache, so each call builds or fetches that id's value again. Some ids create new objects, others
 * fetch application-wide instances or log analytics events. Ids 8 and 9 query the camera service
 * and the build fields at call time.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.content.Context;
import android.os.Build;

import com.zenrolio.foundation.android.ApplicationBase;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import zenvetec.mirror.MirrorBaseApplication;

/**
 * Each id yields a different dependency; any id outside 0 to 14 falls back to AppComponent.
 */
public final class ServiceFactory implements Function0 {

    /**
     * Selects the branch in invoke; neither constructor checks its range.
     */
    public final int id;

    public ServiceFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ApplicationBase.getSettings();
            case 1:
                // Ad unit config built from fixed id strings, with the other four arguments left
                // null.
                return new AdUnitConfig(
                    "ADMOB_AD_UNIT_ID_1",
                    null,
                    "ADMOB_AD_UNIT_ID_2",
                    null,
                    null,
                    null
                );
            case 2:
                return new EmptyCallbackImpl();
            // Ids 3 and 4 both return Unit.INSTANCE.
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return CrashlyticsWorkers.Companion.c();
            case 6:
                return CrashlyticsWorkers.Companion.a();
            case 7:
                return CrashlyticsWorkers.Companion.b();
            case 8:
                {
                    // picks a camera id among the cameras that have a flash unit
                    CameraManager cameraManager = (CameraManager) ApplicationBase.getInstance().getSystemService(Context.CAMERA_SERVICE);
                    Object result;
                    try {
                        String[] cameraIdList = cameraManager.getCameraIdList();
                        cameraIdList.getClass();
                        // Sizes the map for all camera ids, with a floor of 16 for the initial
                        // capacity.
                        int capacity = MapsKt.mapCapacity(cameraIdList.length);
                        int initialCapacity = capacity < 16 ? 16 : capacity;
                        LinkedHashMap linkedHashMap = new LinkedHashMap(initialCapacity);
                        for (String str : cameraIdList) {
                            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(str);
                            // Characteristics objects are the keys and ids the values, kept in
                            // camera id order because the map is linked.
                            linkedHashMap.put(cameraCharacteristics, str);
                        }
                        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                            Object key = entry.getKey();
                            key.getClass();
                            // Keeps only cameras whose FLASH_INFO_AVAILABLE is TRUE; a null or
                            // FALSE value drops the camera.
                            if (Intrinsics.areEqual(((CameraCharacteristics) key).get(CameraCharacteristics.FLASH_INFO_AVAILABLE),
                                    Boolean.TRUE)) {
                                linkedHashMap2.put(entry.getKey(), entry.getValue());
                            }
                        }
                        Set<Map.Entry> setEntrySet = linkedHashMap2.entrySet();
                        ArrayList arrayList = new ArrayList(linkedHashMap2.size());
                        Iterator<Map.Entry> it = setEntrySet.iterator();
                        while (true) {
                            boolean hasNext = it.hasNext();
                            if (!hasNext) {
                                break;
                            }
                            Map.Entry next = it.next();
                            Object value = next.getValue();
                            arrayList.add((String) value);
                        }
                        // With no flash camera the list is empty and random throws, which the
                        // catch below turns into a failure result.
                        String str2 = (String) CollectionsKt.random(arrayList, Random.Default);
                        result = str2;
                    } catch (Throwable error) {
                        result = ResultKt.createFailure(error);
                    }
                    // Any failure, from camera access or from the empty list, yields null instead
                    // of an id.
                    String str3 = (String) (result instanceof Result.Failure ? null : result);
                    return str3;
                }
            case 9:
                {
                    String str = Build.BRAND;
                    // A missing or empty brand or device is only logged; the value is still passed
                    // on to DeviceRule as it is.
                    if (str == null || str.length() == 0) {
                        AnalyticsEventLogger.logEvent("BrandNotSet");
                    }
                    String str2 = Build.DEVICE;
                    if (str2 == null || str2.length() == 0) {
                        AnalyticsEventLogger.logEvent("DeviceNotSet");
                    }

                    Object result = DeviceRule.FACTORY.of(str, str2);

                    return result;
                }
            case 10:
                // Ids 10 and 11 return the same application component.
                return MirrorBaseApplication.Companion.getComponent();
            case 11:
                return MirrorBaseApplication.Companion.getComponent();
            case 12:
                // Logs an analytics event as a side effect and returns Unit.
                AnalyticsEventLogger.logEvent("PrePermissionClosed");
                return Unit.INSTANCE;
            case 13:
                return new InstanceHolder();
            case 14:
                return new StateStore();
            default:
                return new AppComponent();
        }
    }

    /**
     * The configuration argument is not stored; only id affects invoke.
     */
    public ServiceFactory(Object configuration, int id) {
        this.id = id;
    }
}
