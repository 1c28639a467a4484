/*
 * Runs the command on the executor unless it has been shut down, otherwise drops it.
 */
@file:JvmName("PreviewRecorderKt")

package io.fotoapparat.recorder

import java.util.concurrent.ExecutorService

internal fun ExecutorService.executeIfNotShutdown(command: () -> Unit) {
    if (!isShutdown) {
        execute(command)
    }
}
