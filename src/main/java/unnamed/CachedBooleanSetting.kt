/*
 * Reads a stored setting from the shared preferences that BaseSetting exposes, looking it up by
 * key with the typed getter picked from the runtime type of defaultValue, and returns the result
 * as a Boolean; key and callback also go to BaseSetting.
 */
package unnamed

class CachedBooleanSetting(
    val key: String,
    callback: Function1<Any?, Any?>,
    val defaultValue: Any?
) : BaseSetting(key, callback) {

    /**
     * A null defaultValue, or any type other than the six checked below, falls through every
     * branch to the IllegalStateException.
     */
    override fun read(): Boolean {
        val defaultValue: Any? = this.defaultValue
        val key: String = this.key
        if (defaultValue is String) {
            return BaseSetting.Companion.preferences().getString(key, defaultValue) as Boolean
        }
        if (defaultValue is Boolean) {
            return BaseSetting.Companion.preferences().getBoolean(key, defaultValue)
        }
        if (defaultValue is Int) {
            return BaseSetting.Companion.preferences()
                .getInt(defaultValue, key) as Boolean
        }
        if (defaultValue is Long) {
            return BaseSetting.Companion.preferences()
                .getLong(defaultValue, key) as Boolean
        }
        if (defaultValue is Double) {
            return BaseSetting.Companion.preferences()
                .getDouble(key, defaultValue) as Boolean
        }
        if (defaultValue is Float) {
            return BaseSetting.Companion.preferences()
                .getFloat(key, defaultValue) as Boolean
        }
        throw IllegalStateException("Only primitive types can be stored by CachedApplicationSetting")
    }

}
