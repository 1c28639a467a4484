/*
 * A single Guava Function whose behaviour is picked by the kind given at construction, with target
 * as the object each branch works on. Kind 0 returns the target itself, and kind 1 stores the
 * input into the target's f field and passes the input on. Kind 2 returns a non-empty input
 * string, or else a lowercase hex SHA-256 of the file at the package resource path. Kind 3 hands
 * the input to a mapper. Any other kind checks an event's status, passing some events through and
 * reporting and throwing for the rest.
 */
package unnamed;

import ads_mobile_sdk.pg;
import ads_mobile_sdk.rm2;
import ads_mobile_sdk.vm3;
import ads_mobile_sdk.zm3;

import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.io.BaseEncoding;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ConfigurableFunction implements Function {
    public final int kind;
    public final Object target;

    public ConfigurableFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        int kindView = this.kind;
        String result = "";
        Object target = this.target;
        switch (kindView) {
            case 0:
                // The input is ignored; the Void cast only succeeds for null.
                Void ignored = (Void) input;
                return (ResultValue) target;
            case 1:
                ResultValue descriptorValue = (ResultValue) input;
                ads_mobile_sdk.ga3 componentState = (ads_mobile_sdk.ga3) target;
                // The same object that is stored is returned, so later steps see exactly the
                // stored value.
                componentState.f.set(descriptorValue);
                return descriptorValue;
            case 2:
                pg context = (pg) target;
                String inputValue = (String) input;
                // A non-empty input is returned as is; null or empty falls through to hashing the
                // file.
                if (!Strings.isNullOrEmpty(inputValue)) {
                    result = inputValue;
                }

                if (Strings.isNullOrEmpty(inputValue)) {
                    String sourceDir = context.a.getPackageResourcePath();

                    File pkgPath = new File(sourceDir);
                    // A missing or unreadable file yields an empty string instead of an error.
                    if (pkgPath.exists() && pkgPath.canRead()) {
                        try (FileInputStream fileInputStream = new FileInputStream(pkgPath)) {
                            // The file is fed to the digest in 16384-byte chunks, so memory use
                            // stays fixed whatever the file size.
                            byte[] reusableBuffer = new byte[16384];
                            MessageDigest digestHasher = MessageDigest.getInstance("SHA256");

                            // read returns -1 at end of file, which ends the loop; only the
                            // bytesRead valid bytes of each chunk are hashed.
                            int bytesRead = fileInputStream.read(reusableBuffer);
                            for (; bytesRead != -1; bytesRead = fileInputStream.read(reusableBuffer)) {
                                digestHasher.update(reusableBuffer, 0, bytesRead);
                            }

                            // The 32-byte digest becomes 64 lowercase hex characters.
                            result = BaseEncoding.base16().lowerCase().encode(digestHasher.digest());
                        } catch (UnsupportedOperationException | IOException | NoSuchAlgorithmException ex) {
                            result = "";
                        }
                    } else {
                        result = "";
                    }
                }

                return result;
            case  3:
                ResultMapper mapper = (ResultMapper) target;
                return mapper.map((rm2) input);
            default:
                zm3 eventSource = (zm3) target;
                ads_mobile_sdk.yl0 event = (ads_mobile_sdk.yl0) input;
                ads_mobile_sdk.vi3 eventSink = eventSource.d;
                // The status ordinal picks the outcome: 1 and 2 return the event, 3 reports code
                // 1003 and throws, and 0 and 4 through 12 report code 1004 and throw, with 12
                // using its own exception type.
                switch (event.q().ordinal()) {
                case 0:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    ads_mobile_sdk.yk0 eventId = ads_mobile_sdk.yk0.EVENT_ID_UNSPECIFIED;
                    String eventIdRaw = StringBuilders.concat(new StringBuilder(), event.q().a, "");
                    ((ads_mobile_sdk.qm1) eventSink.a).a(1004, -1L, eventIdRaw, null);
                    throw new ads_mobile_sdk.wm3(event.q().a);
                case 1:
                case 2:
                    return event;
                case 3:
                    eventId = ads_mobile_sdk.yk0.EVENT_ID_UNSPECIFIED;
                    eventIdRaw = StringBuilders.concat(new StringBuilder(), event.q().a, "");
                    ((ads_mobile_sdk.qm1) eventSink.a).a(1003, -1L, eventIdRaw, null);
                    throw new ads_mobile_sdk.xm3(event.q().a);
                case 12:
                    eventId = ads_mobile_sdk.yk0.EVENT_ID_UNSPECIFIED;
                    eventIdRaw = StringBuilders.concat(new StringBuilder(), event.q().a, "");
                    ((ads_mobile_sdk.qm1) eventSink.a).a(1004, -1L, eventIdRaw, null);
                    throw new vm3(event.q().a);
                default:
                    // Reached only by an ordinal not listed above.
                    throw new IncompatibleClassChangeError();
                }
        }
    }
}
