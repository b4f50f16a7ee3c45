/*
 * Serializable model of a topic item of super content, named "topics" for serialization, with its
 * type defaulting to TOPIC; its title, company and image may each be null.
 */
package com.fenroren.android.njupop.supercontent.domain.model

import com.fenroren.android.njupop.company.domain.Company
import com.fenroren.android.njupop.image.domain.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("topics")
data class SuperContentTopic(
    override val id: String,
    override val type: SuperContentType = SuperContentType.TOPIC,
    val title: String?,
    val company: Company?,
    val imageData: Image?,
) : SuperContent()
