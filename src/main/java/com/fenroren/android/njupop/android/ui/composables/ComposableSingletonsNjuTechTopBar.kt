/*
 * Holds one shared composable lambda that draws the top bar's back icon, so every composition
 * reuses the same instance.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

internal object ComposableSingletonsNjuTechTopBarKt {
    /**
     * The description is looked up under the BACK translation key when the icon composes. The tint
     * comes from the icon_emphasis color resource.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_24),
            contentDescription = Translations.getValue(TranslationsKey.BACK),
            tint = colorResource(id = R.color.icon_emphasis),
        )
    }
}
