/*
 * Callback that fills an event parameter map with an error's formatted type and, when present, its
 * numeric code and context, then returns Unit.
 */
package unnamed;

public final class ErrorParamsBuilder implements Function1 {
    public final String type;
    public final Integer errorCode;
    public final String context;

    public ErrorParamsBuilder(String type, Integer errorCode, String context) {
        this.type = type;
        this.errorCode = errorCode;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an EventParams, or the cast throws ClassCastException.
        EventParams params = (EventParams) obj;
        params.put("type", ConfigReader.formatType(this.type));
        Integer code = this.errorCode;
        // A null code or context leaves that key out rather than writing a placeholder; for
        // example, a code of 404 is stored as the string "404".
        if (code != null) {
            params.put("error", String.valueOf(code.intValue()));
        }
        String context = this.context;
        if (context != null) {
            params.put("context", context);
        }
        return Unit.INSTANCE;
    }
}
