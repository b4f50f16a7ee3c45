package com.fenroren.android.njupop.topicdetails.data.model

import com.fenroren.android.njupop.network.json.SingleRelationship
import kotlinx.serialization.Serializable

/**
 * 主题详情关系数据类
 *
 * @property image 主题图片
 */
@Serializable
data class TopicDetailsRelationships(
    val image: SingleRelationship? = null
)
