package unnamed;

/**
 * Hands the WrapperValue straight to the d61 superclass constructor and adds nothing.
 */
public final class WrapperBase extends ads_mobile_sdk.d61 {

    public WrapperBase(WrapperValue value) {
        super(value);
    }
}
