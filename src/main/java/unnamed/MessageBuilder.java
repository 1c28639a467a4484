/*
 * Builder over the message yl0.m() creates; setHeaderField stores the header field's a value on
 * that message, then writes back yl0.b's value with bit 8 set.
 */
package unnamed;

import ads_mobile_sdk.au0;
import ads_mobile_sdk.hc3;

public final class MessageBuilder extends au0 {
    public MessageBuilder() {
        super(ads_mobile_sdk.yl0.m());
    }

    public final void setHeaderField(hc3 headerField) {
        b();
        ads_mobile_sdk.yl0 message = (ads_mobile_sdk.yl0) this.b;
        message.getClass();
        ads_mobile_sdk.yl0.d(message, headerField.a);
        // mark the field as present
        ads_mobile_sdk.yl0.c(message, ads_mobile_sdk.yl0.b(message) | 8);
    }
}
