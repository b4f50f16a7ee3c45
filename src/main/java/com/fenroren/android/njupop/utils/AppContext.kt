/*
 * Holds the Application passed in at startup and hands out its application context. setUp must run
 * before get, which throws otherwise.
 */
package com.fenroren.android.njupop.utils

import android.app.Application
import android.content.Context

object AppContext {
    private var application: Application? = null

    fun setUp(app: Application) {
        application = app
    }

    fun get(): Context {
        return application?.applicationContext ?: throw Exception("Application context isn't initialized")
    }
}
