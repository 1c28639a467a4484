/*
 * Reads a stored setting, with the constructor's default value serving both as the fallback and as
 * the selector of the typed store getter.
 */
package unnamed

internal class CachedSetting(
  private val key: String,
  mapper: Function1<Any, Any>,
  private val value: Any
) : BaseSetting(key, mapper) {
  // The default's type picks the getter; the result keeps that type.
  override fun read(): Any? {
    val defaultValue = value
    return if (defaultValue is String) {
      BaseSetting.settingsStore().getString(key, defaultValue)
    } else {
      // A default that is not a String, Boolean, Int, Long, Double or Float makes read throw
      // instead of returning.
      when (defaultValue) {
        is Boolean -> BaseSetting.settingsStore().getBoolean(key, defaultValue)
        is Int -> BaseSetting.settingsStore().getInt(defaultValue, key)
        is Long -> BaseSetting.settingsStore().getLong(defaultValue, key)
        is Double -> BaseSetting.settingsStore().getDouble(key, defaultValue)
        is Float -> BaseSetting.settingsStore().getFloat(key, defaultValue)
        else -> throw IllegalStateException("Only primitive types can be stored by CachedApplicationSetting")
      }
    }
  }
}
