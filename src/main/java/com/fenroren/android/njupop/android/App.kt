/*
 * Application entry point: once Hilt's base class has injected appController during
 * super.onCreate, it registers this application with AppContext, installs Napier's debug log
 * output, and then runs the controller's startup work.
 */
package com.fenroren.android.njupop.android

import android.app.Application

import com.fenroren.android.njupop.android.controller.AppController
import com.fenroren.android.njupop.utils.AppContext

import dagger.hilt.android.HiltAndroidApp

import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier

import javax.inject.Inject

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    @Inject
    lateinit var appController: AppController

    override fun onCreate() {
        // Hilt_App injects appController before this runs.
        super.onCreate()
        AppContext.setUp(this)
        Napier.base(DebugAntilog())
        appController.setUp()
    }
}
