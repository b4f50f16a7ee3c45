/*
 * Holds a serializable company record with an optional id, name and logo.
 */
package com.fenroren.android.njupop.company.domain

import com.fenroren.android.njupop.image.domain.Image
import kotlinx.serialization.Serializable

@Serializable
data class Company(val id: String? = null, val name: String?, val logo: Image?)
