package com.fenroren.android.njupop.topicdetails.data.model

import kotlinx.serialization.Serializable

/**
 * 主题详情属性数据类
 *
 * @property title 主题标题
 * @property headline 主题 headline 文字
 * @property description 主题描述
 */
@Serializable
data class TopicDetailsAttributes(
    val title: String? = null,
    val headline: String? = null,
    val description: String? = null
)
