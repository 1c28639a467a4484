/*
 * Holds an untyped transport object and an initialization-failure flag, and uses them in two ways.
 * log wraps a billing message in a data-transport Event and sends it unless initialization failed,
 * turning any send error into a log line. isRtlText scans a text prefix for its first strong
 * directional character. When no character decides the direction, or the transport is null,
 * isRtlText returns the flag instead.
 */
package unnamed;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzkh;

public final class BillingLogger {
    public Object transport;
    public boolean initFailed;

    public BillingLogger(AppOpenLoadListenerImpl transport, boolean initFailed) {
        this.transport = transport;
        this.initFailed = initFailed;
    }

    public BillingLogger() {
    }

    public boolean isDisabled() {
        return this.initFailed;
    }

    public boolean isRtlText(CharSequence text, int length) {
        // Rejects a negative length or one beyond the text's length before any charAt call.
        if (length < 0 || text.length() - length < 0) {
            Errors.illegalArgument();
            return false;
        }

        if ((AppOpenLoadListenerImpl) this.transport == null) {
            return isDisabled();
        }

        // 0: right-to-left found, 1: left-to-right found, 2: undecided so far
        int state = 2;
        // Stops at the first strong character; for "12ab", the digits leave state 2 and 'a' sets
        // state 1, so the result is false.
        for (int i = 0; i < length && state == 2; i++) {
            byte directionality = Character.getDirectionality(text.charAt(i));
            BillingLogger bidi = BidiUtil.instance;
            switch (directionality) {
                // Character directionality codes 0, 14 and 15 are LEFT_TO_RIGHT, LRE and LRO; 1,
                // 2, 16 and 17 are the right-to-left group.
                case 0:
                case 14:
                case 15:
                    state = 1;
                    break;
                case 1:
                case 2:
                case 16:
                case 17:
                    state = 0;
                    break;
                default:
                    state = 2;
                    break;
            }
        }

        if (state != 0) {
            if (state != 1) {
                return isDisabled();
            }
            return false;
        }
        return true;
    }

    public void log(zzkh message) {
        // Once initialization has failed, every log call does nothing but write a diagnostic line.
        if (this.initFailed) {
            zzc.zzo("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((Transport) this.transport).send(Event.ofData(message));
        } catch (Throwable e) {
            zzc.zzo("BillingLogger", "logging failed.");
        }
    }
}
