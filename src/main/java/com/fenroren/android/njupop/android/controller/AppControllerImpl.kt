/*
 * Startup controller that reads the saved theme through GetAppThemeUseCase, applies it as
 * AppCompat's process-wide night mode, and then runs the marketing analytics setup.
 */
package com.fenroren.android.njupop.android.controller

import androidx.appcompat.app.AppCompatDelegate

import com.fenroren.android.njupop.data.AppThemeType
import com.fenroren.android.njupop.settings.GetAppThemeUseCase
import com.fenroren.android.njupop.tracking.appsflyer.MarketingAnalyticsToolManager

class AppControllerImpl(
    private val getAppThemeUseCase: GetAppThemeUseCase,
    private val marketingAnalyticsToolManager: MarketingAnalyticsToolManager
) : AppController {

    override fun setUp() {
        // Same mapping as the theme sheet in the settings screen.
        AppCompatDelegate.setDefaultNightMode(
            when (getAppThemeUseCase.execute()) {
                // SYSTEM follows the device setting, DARK forces night and LIGHT forces day;
                // because this when has no else branch, a new theme value must be mapped here
                // before the code compiles.
                AppThemeType.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                AppThemeType.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                AppThemeType.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            }
        )
        marketingAnalyticsToolManager.setUp()
    }
}
