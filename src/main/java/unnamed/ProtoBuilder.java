/*
 * Builder for a kv0 message started from kv0.Q(). Each setter first calls b(), then writes one
 * field into the message held in this.b through kv0's static setters.
 */
package unnamed;

import ads_mobile_sdk.au0;
import ads_mobile_sdk.j;
import ads_mobile_sdk.kv0;
import ads_mobile_sdk.lm1;
import ads_mobile_sdk.mm1;
import ads_mobile_sdk.wm1;

import java.util.ArrayList;

public final class ProtoBuilder extends au0 {
    public ProtoBuilder() {
        super(kv0.Q());
    }

    public final void setVersion(int value) {
        b();
        kv0.B((kv0) this.b, value);
    }

    public final void setFormat(int value) {
        b();
        kv0.E((kv0) this.b, value);
    }

    public final void setPlatform(lm1 platform) {
        b();
        kv0 defaultInstance = (kv0) this.b;
        // Enum arguments are stored as the numbers getNumber returns.
        kv0.y(defaultInstance, platform.getNumber());
    }

    public final void setOsAndroid() {
        mm1 os = mm1.OS_ANDROID;
        b();
        kv0 defaultInstance = (kv0) this.b;
        kv0.C(defaultInstance, os.getNumber());
    }

    public final void addAllValues(ArrayList list) {
        b();
        kv0 defaultInstance = (kv0) this.b;
        ProtobufList values = kv0.c(defaultInstance);
        // When the list's flag a is false, the list is replaced on the message by wm1.a(c * 2)
        // before copying; for c of 4 the argument is 8.
        if (!((j) values).a) {
            wm1 growable = (wm1) values;
            kv0.x(defaultInstance, growable.a(growable.c * 2));
        }
        // kv0.c is read again here so the values go into the list the message holds after any
        // replacement.
        ListMerger.addAll(list, kv0.c(defaultInstance));
    }

}
