/*
 * Push-token source backed by Firebase Cloud Messaging that turns the token task's completion
 * callback into a suspend call and returns null instead of failing.
 */
package com.fenroren.android.njupop.android.push

import android.util.Log

import com.fenroren.android.njupop.push.PushService
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume

class FirebaseServiceImpl : PushService {
    /**
     * Null when Firebase gives no token: not set up, or the request failed.
     */
    override suspend fun getPushToken(): String? = try {
        // Resumes once, with the token on success or null when the task fails.
        suspendCancellableCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                continuation.resume(if (task.isSuccessful) task.result else null)
            }
        }
    } catch (e: IllegalStateException) {
        // getInstance throws IllegalStateException when Firebase is not initialised; that case is
        // logged and treated as no token.
        Log.w("FirebaseService", "No push token: ${e.message}")
        null
    }
}
