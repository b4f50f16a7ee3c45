package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a composable at the default and at a large font scale.
 */
@Preview(name = "Default font")
@Preview(name = "Large font", fontScale = 2f)
annotation class AccessibleComponentPreview
