/*
 * Exposes font sizes as sp values read from dimension resources, so the sizes can differ by
 * resource configuration.
 */
package com.fenroren.android.njupop.android.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import com.fenroren.android.njupop.android.R

/**
 * Each getter re-reads its resource on every access. The getters are marked composable because
 * dimensionResource works only during composition, so these values cannot be read outside a
 * composable.
 */
class FontSizes {
    /**
     * The resource is read as dp, and .value takes its bare number and relabels it as sp. For
     * example, a resource of 14dp gives 14.sp, which then scales with the user's font size
     * setting.
     */
    @get:Composable
    val font0sp get() = dimensionResource(R.dimen.font_size_0).value.sp

    @get:Composable
    val font8sp get() = dimensionResource(R.dimen.font_size_8).value.sp

    @get:Composable
    val font10sp get() = dimensionResource(R.dimen.font_size_10).value.sp

    @get:Composable
    val font12sp get() = dimensionResource(R.dimen.font_size_12).value.sp

    @get:Composable
    val font13sp get() = dimensionResource(R.dimen.font_size_13).value.sp

    @get:Composable
    val font14sp get() = dimensionResource(R.dimen.font_size_14).value.sp

    @get:Composable
    val font16sp get() = dimensionResource(R.dimen.font_size_16).value.sp

    @get:Composable
    val font18sp get() = dimensionResource(R.dimen.font_size_18).value.sp

    @get:Composable
    val font20sp get() = dimensionResource(R.dimen.font_size_20).value.sp

    @get:Composable
    val font22sp get() = dimensionResource(R.dimen.font_size_22).value.sp

    @get:Composable
    val font24sp get() = dimensionResource(R.dimen.font_size_24).value.sp

    @get:Composable
    val font26sp get() = dimensionResource(R.dimen.font_size_26).value.sp

    @get:Composable
    val font28sp get() = dimensionResource(R.dimen.font_size_28).value.sp

    @get:Composable
    val font30sp get() = dimensionResource(R.dimen.font_size_30).value.sp
}
