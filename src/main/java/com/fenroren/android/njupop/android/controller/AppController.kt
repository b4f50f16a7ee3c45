package com.fenroren.android.njupop.android.controller

interface AppController {
    /**
     * Runs once at application start: applies the saved theme and sets up the marketing analytics.
     */
    fun setUp()
}
