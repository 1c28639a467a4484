/*
 * Reads a Boolean setting from the shared settings store, picking the store getter by the runtime
 * type of defaultValue.
 */
package unnamed

/**
 * Boolean setting whose stored value is looked up with the accessor matching the
 * runtime type of [defaultValue].
 */
public class CachedSetting2(
    public val settingKey: String,
    provider: SettingProvider,
    public val defaultValue: Any?
) : BaseSetting<Boolean>(settingKey, provider) {

    override fun getValue(): Boolean {
        val value = defaultValue
        val key = settingKey
        // A null defaultValue, or any type not listed such as a List, reaches the else branch and
        // throws IllegalStateException.
        return when (value) {
            is String -> BaseSetting.settingsStore().getString(key, value) as Boolean
            is Boolean -> BaseSetting.settingsStore().getBoolean(key, value)
            is Int -> BaseSetting.settingsStore().getInt(value, key) as Boolean
            is Long -> BaseSetting.settingsStore().getLong(value, key) as Boolean
            is Double -> BaseSetting.settingsStore().getDouble(key, value) as Boolean
            is Float -> BaseSetting.settingsStore().getFloat(key, value) as Boolean
            else -> throw IllegalStateException("Only primitive types can be stored by CachedApplicationSetting")
        }
    }
}
