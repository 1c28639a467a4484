/*
 * Applies new peer settings from the reader to its connection as a queue task. Under the writer
 * lock and then the connection lock, it replaces or merges the stored peer settings and measures
 * the change in initial window size. It stores the result, schedules an onSettings task, and then
 * writes the settings through the writer, failing the connection on I/O error. After both locks
 * are released, each stream that existed at that point has its window shifted by the change.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.internal.Ref

class Http2SettingsTask(
    name: String,
    cancelable: Boolean,
    val reader: Http2Connection.Reader,
    val clearOld: Boolean,
    val newSettings: Http2Settings
) : QueueTask(name, cancelable) {

    override fun runOnce(): Long {
        var settings = newSettings
        val settingsRef = Ref.ObjectRef<Http2Settings>()
        val connection = reader.connection
        var delta = 0L
        var streamsToNotify: Array<Http2Stream>? = null
        // The writer lock covers both the settings update and applySettings, while the connection
        // lock covers only the update.
        synchronized(connection.writer) {
            synchronized(connection) {
                val previous = connection.peerSettings
                if (!clearOld) {
                    // Merge the previous settings with the new ones
                    val merged = Http2Settings()
                    // Bits 0 to 9 of setFlags mark the filled slots. Previous values are copied
                    // first, so a slot set in both is overwritten by the new one, e.g. previous
                    // slot 4 = 65535 and new slot 4 = 1000 give 1000.
                    for (i in 0 until 10) {
                        if (((1 shl i) and previous.setFlags) != 0) {
                            merged.set(i, previous.values[i])
                        }
                    }
                    for (i in 0 until 10) {
                        if (((1 shl i) and settings.setFlags) != 0) {
                            merged.set(i, settings.values[i])
                        }
                    }
                    settings = merged
                }
                settingsRef.element = settings
                // Streams are adjusted only when the initial window size changed and at least one
                // stream exists.
                delta = settings.initialWindowSize.toLong() - previous.initialWindowSize
                streamsToNotify = if (delta != 0L && !connection.streams.isEmpty()) {
                    // This snapshot lets the streams be adjusted after the connection lock is
                    // released.
                    connection.streams.values.toTypedArray()
                } else {
                    null
                }
                connection.peerSettings = settingsRef.element
                connection.executor.schedule(
                    OnSettingsTask(connection.hostname + " onSettings", true, connection, settingsRef),
                    0L
                )
            }
            try {
                connection.writer.applySettings(settingsRef.element)
            } catch (e: IOException) {
                connection.failConnection(e)
            }
        }
        val streams = streamsToNotify
        if (streams != null) {
            for (stream in streams) {
                // Each window changes under its stream's own monitor. Only a positive delta wakes
                // threads waiting on that stream.
                synchronized(stream) {
                    stream.windowBytes += delta
                    if (delta > 0L) {
                        (stream as java.lang.Object).notifyAll()
                    }
                }
            }
        }
        return -1L
    }
}
