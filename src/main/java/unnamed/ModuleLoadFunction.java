/*
 * Function whose mode selects one of two checks. Mode 0 validates a metadata object, and any other
 * mode handles a loaded module, marking its file read-only on newer devices. Both paths return
 * Boolean.TRUE on success and otherwise throw a y53 built with a numeric code.
 */
package unnamed;

import ads_mobile_sdk.fm2;
import ads_mobile_sdk.rm2;

import android.os.Build;

import com.google.common.base.Function;

import java.io.File;

public final class ModuleLoadFunction implements Function {
    public final int mode;
    public final ads_mobile_sdk.w53 owner;

    public ModuleLoadFunction(ads_mobile_sdk.w53 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        int mode = this.mode;
        ads_mobile_sdk.w53 owner = this.owner;
        switch (mode) {
            case 0:
                rm2 metadata = (rm2) obj;
                // A failed validation or null metadata logs the invalid-metadata event and then
                // throws with code 1.
                if (owner.c.b(metadata) && metadata != null) {
                    return Boolean.TRUE;
                }
                owner.d.b(ads_mobile_sdk.yk0.EVENT_ID_DG_ENGINE_INIT_SKIP_INVALID_METADATA);
                throw new ads_mobile_sdk.y53(1);
            default:
                fm2 module = (fm2) obj;
                if (module == null) {
                    // A null module throws with code 3, and no event is logged.
                    throw new ads_mobile_sdk.y53(3);
                }
                File file = module.b;
                // On API level 34 and above the module file is made read-only before the load is
                // logged; on lower levels the file is left unchanged.
                if (Build.VERSION.SDK_INT >= 34) {
                    file.setReadOnly();
                }
                // The load event is recorded together with a LoggedAction of kind 24 that holds
                // the owner and the module.
                owner.d.a(ads_mobile_sdk.yk0.EVENT_ID_DG_ENGINE_INIT_VM_LOAD, new LoggedAction(24, owner, module));
                return Boolean.TRUE;
        }
    }
}
