/*
 * Copies a Firebase identifier to the system clipboard when a debug menu entry is clicked. One
 * class plays two roles, chosen by type. On click, the instance starts an asynchronous Firebase
 * request and registers a new instance with a different type as that request's completion
 * listener. That second instance's onComplete posts a toast runnable to the main looper, copies
 * the result as plain text, and prints it when debug mode is on. The type picked at click time
 * therefore decides how onComplete reads the task result.
 */
package com.zenrolio.foundation.android

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import analytics.EventTag
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.messaging.FirebaseMessaging
import debug.DebugMode
import app.debugmenu.DebugMenu
import platform.PlatformSpecifics
import toast.GcmCopiedRunnable
import toast.GcmFailureRunnable
import toast.InstallationIdCopiedRunnable
import toast.InstallationIdFailureRunnable
import toast.ToastFailureRunnable
import toast.ToastMessageRunnable

/**
 * The type values 2, 3 and any other value select the request in onClick; the values 5, 6 and any
 * other value select how onComplete handles the result.
 */
class FirebaseTokenCopier(
    private val app: ZenrolioApplication,
    private val type: Int
) : EventTag, DebugMenu.ClickListener, OnCompleteListener<Any?> {

    /**
     * Each listener instance is declared as OnCompleteListener<Any?>, but the tasks carry String
     * or InstallationTokenResult. The unchecked casts make this compile, and generic erasure lets
     * the call run, so onComplete casts task.result itself to match the type it was built with.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(context: Context) {
        // Any click type other than 2 or 3 falls to else, which forces a fresh installation token
        // with getToken(true) and is handled by completion type 5.
        when (type) {
            // The messaging token arrives as a String and is handled by the type 6 branch.
            2 -> FirebaseMessaging.getInstance().token.addOnCompleteListener(
                FirebaseTokenCopier(
                    app = app,
                    type = 6
                ) as OnCompleteListener<String>
            )

            // The installation ID is handled by onComplete's else branch, since type 7 matches
            // neither 5 nor 6.
            3 -> FirebaseInstallations.getInstance().getId().addOnCompleteListener(
                FirebaseTokenCopier(
                    app = app,
                    type = 7
                ) as OnCompleteListener<String>
            )

            else -> FirebaseInstallations.getInstance().getToken(true)
                .addOnCompleteListener(FirebaseTokenCopier(app, 5) as OnCompleteListener<InstallationTokenResult>)
        }
    }

    /**
     * Toasts are posted through a Handler on the main Looper, so they run on the main thread
     * whichever thread delivers the callback.
     */
    override fun onComplete(task: Task<Any?>) {
        when (type) {
            5 ->
                if (task.isSuccessful && task.result != null) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(
                        ToastMessageRunnable(
                            app = ZenrolioApplication.getInstance(),
                            text = "Firebase installation token copied to clipboard",
                            duration = 0
                        )
                    )
                    val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val data = ClipData.newPlainText(
                        "Installation ID",
                        (task.result as InstallationTokenResult).token
                    )
                    clipboard.setPrimaryClip(data)
                    // The value is printed only when debug mode reports enabled, after the
                    // clipboard already holds it.
                    if ((PlatformSpecifics.getInstance() as DebugMode).isEnabled()) {
                        println("Firebase installation token: ${(task.result as InstallationTokenResult).token}")
                    }
                } else {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(
                        ToastFailureRunnable(
                            app = ZenrolioApplication.getInstance(),
                            text = "Failed to get Firebase installation token",
                            duration = 0
                        )
                    )
                }
            // The failure case is tested first here, the opposite order from the type 5 branch.
            6 -> if (!task.isSuccessful) {
                val handler = Handler(Looper.getMainLooper())
                handler.post(
                    GcmFailureRunnable(
                        app = ZenrolioApplication.getInstance(),
                        text = "Failed to get GCM token",
                        duration = 0
                    )
                )
            } else {
                val handler = Handler(Looper.getMainLooper())
                handler.post(
                    GcmCopiedRunnable(
                        app = ZenrolioApplication.getInstance(),
                        text = "GCM token copied to clipboard!",
                        duration = 0
                    )
                )
                val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val data = ClipData.newPlainText("GCM token", task.result as String?)
                clipboard.setPrimaryClip(data)
                if ((PlatformSpecifics.getInstance() as DebugMode).isEnabled()) {
                    println("Firebase GCM token: ${task.result as String?}")
                }
            }
            else -> {
                // This branch covers type 7 and any other type besides 5 and 6.
                if (!task.isSuccessful) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(
                        InstallationIdFailureRunnable(
                            app = ZenrolioApplication.getInstance(),
                            text = "Failed to receive Firebase Installation ID",
                            duration = 0
                        )
                    )
                } else {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(
                        InstallationIdCopiedRunnable(
                            app = ZenrolioApplication.getInstance(),
                            text = "Firebase Installation ID copied to clipboard!",
                            duration = 0
                        )
                    )
                    val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val data = ClipData.newPlainText("Installation ID", task.result as String?)
                    clipboard.setPrimaryClip(data)
                    if ((PlatformSpecifics.getInstance() as DebugMode).isEnabled()) {
                        println("Firebase installation id: ${task.result as String?}")
                    }
                }
            }
        }
    }
}
