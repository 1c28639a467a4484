/*
 * Registry of debug menu sections and their items, shared by every caller. addSwitch and addText
 * build an item, append it to its section's list (created on first use) and return it, so sections
 * appear in the order they were first filled.
 */
package unnamed

/**
 * The registry the debug menu screen is built from: its sections in insertion order, each with its
 * items (SwitchItem or TextItem).
 */
object DebugMenu {
    @JvmField
    val categories: LinkedHashMap<DebugCategory, MutableList<Any>> = LinkedHashMap()

    /**
     * The same map object as categories, not a copy, so changes through either name show in both.
     */
    @JvmField
    val items: LinkedHashMap<DebugCategory, MutableList<Any>> = categories

    @JvmField
    val root = DebugCategory("Debug menu", null, false)

    @JvmField
    val events = DebugCategory("Events", null, false)

    @JvmField
    val startup = DebugCategory("Startup", null, false)

    @JvmField
    val ads = DebugCategory("Ads", null, false)

    @JvmField
    val locale = DebugCategory("Locale", null, false)

    /**
     * A section is found by title alone, since DebugCategory compares only titles; lookup and
     * creation run under the map's lock.
     */
    private fun section(category: DebugCategory): MutableList<Any> =
        synchronized(categories) { categories.getOrPut(category) { ArrayList() } }

    @JvmStatic
    fun addSwitch(section: DebugCategory, title: String, summary: String? = null, key: String, action: SwitchAction? = null): SwitchItem {
        val item = SwitchItem(title, summary, key, action)
        section(section).add(item)
        return item
    }

    @JvmStatic
    fun addText(section: DebugCategory, title: String, summary: String? = null, action: PreferenceAction? = null): TextItem {
        val item = TextItem(title, summary, action)
        section(section).add(item)
        return item
    }

    /**
     * Adds a text item with no action.
     */
    @JvmStatic
    fun addItem(section: DebugCategory, title: String, summary: String?): TextItem = addText(section, title, summary)
}
