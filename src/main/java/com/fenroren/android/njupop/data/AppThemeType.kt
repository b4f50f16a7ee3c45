/*
 * Lists the three theme choices: light, dark, or follow the system setting.
 */
package com.fenroren.android.njupop.data

enum class AppThemeType {
    LIGHT, DARK, SYSTEM
}
