package com.fenroren.android.njupop.network.utils

import com.fenroren.android.njupop.network.json.JsonApiLinks
import com.fenroren.android.njupop.network.json.JsonApiMeta

/**
 * DomainData wrapper class for returning meta and links in addition to List<DomainType>
 */
data class DomainDataWrapper<DomainType>(
    val meta: JsonApiMeta? = null,
    val links: JsonApiLinks? = null,
    val data: List<DomainType>
)
