/*
 * Replaces "[", "-" and spaces with "_" and drops "]", so "a[b] c-d" becomes "a_b_c_d".
 */
@file:JvmName("PianoTrackerImplKt")

package com.fenroren.android.njupop.utils.tracking.piano

private fun String.removeUnsupportedCharacters(): String {
    return this.replace("[", "_")
        .replace("]", "")
        .replace("-", "_")
        .replace(" ", "_")
}
