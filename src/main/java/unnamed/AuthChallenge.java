/*
 * Holds an authentication challenge: a scheme plus parameters whose names are lower-cased into a
 * private, insertion-ordered copy wrapped as unmodifiable. The accessors read realm and charset
 * from that map, and charset falls back to ISO-8859-1. Equality and hashing use the scheme and the
 * normalized map, so the case of parameter names in the input does not change either result.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * An authentication challenge made of a scheme and a set of parameters,
 * such as realm.
 *
 * <p>Instances of this type are immutable.
 *
 * <p>Parameter names are stored in lower case.
 */
public final class AuthChallenge {

    public final String scheme;

    public final Map authParams;

    /**
     * The realm is stored under "realm" and may be null; it then goes through the general
     * constructor and its normalization.
     */
    public AuthChallenge(String scheme, String realm) {

        this(scheme, Collections.singletonMap("realm", realm));
    }

    /**
     * @param scheme the auth scheme.
     * @param authParams a map from names to values.
     */
    public AuthChallenge(String scheme, Map<String, String> authParams) {

        // Calling getClass on a null argument throws NullPointerException, so null inputs are
        // rejected before any field is set.
        scheme.getClass();
        authParams.getClass();
        this.scheme = scheme;
        Map toSet = new LinkedHashMap();
        // Keys that differ only in case collapse into one entry. For example,
        // {"Realm":"a","REALM":"b"} keeps only "realm"->"b", the value of whichever entry the
        // iteration reaches last.
        for (Map.Entry<String, String> entry: authParams.entrySet()) {
            String key = entry.getKey();
            String lowerCasedKey;
            // A null key is kept as null instead of failing in toLowerCase.
            if (key == null) {
                lowerCasedKey = null;
            } else {
                // The fixed Locale.US makes lower-casing independent of the device's default
                // locale.
                Locale locale = Locale.US;
                locale.getClass();
                lowerCasedKey = key.toLowerCase(locale);
                lowerCasedKey.getClass();
            }
            toSet.put(lowerCasedKey, entry.getValue());
        }
        Map unmodifiableMap = Collections.unmodifiableMap(toSet);
        unmodifiableMap.getClass();
        this.authParams = unmodifiableMap;
    }

    public final String getScheme() {

        return this.scheme;
    }

    public final String getRealm() {

        // Returns null when no realm parameter is present.
        return (String) this.authParams.get("realm");
    }

    public final Charset getCharset() {

        // For charset=utf-8, etc.
        String charset = (String) this.authParams.get("charset");
        // Charset.forName throws on illegal or unsupported names. The catch swallows those errors,
        // so a value such as "nope" ends in the fallback instead of an exception.
        if (charset != null) {
            try {
                Charset forName = Charset.forName(charset);
                forName.getClass();
                return forName;
            } catch (Exception e) {
            }
        }
        Charset iSO88591 = StandardCharsets.ISO_8859_1;
        iSO88591.getClass();
        return iSO88591;
    }

    @Override
    public final boolean equals(Object other) {

        return other instanceof AuthChallenge
            && Delay.areEqual(((AuthChallenge) other).scheme, this.scheme)
            && Delay.areEqual(((AuthChallenge) other).authParams, this.authParams);
    }

    @Override
    public final int hashCode() {

        return this.authParams.hashCode() +
            Hashing.combine(899, 31, this.scheme);
    }

    @Override
    public final String toString() {

        return this.scheme + " authParams=" + this.authParams;
    }
}
