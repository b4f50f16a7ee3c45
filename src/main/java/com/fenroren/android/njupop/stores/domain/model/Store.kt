/*
 * Holds one store's details, catalogues, offers and map location as an immutable value that
 * kotlinx.serialization can encode and decode.
 */
package com.fenroren.android.njupop.stores.domain.model

import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import kotlinx.serialization.Serializable

/**
 * Notification status defaults to TurnedOn, so decoding input that lacks that field still
 * succeeds.
 */
@Serializable
data class Store(
  val id: String,
  val name: String,
  val imageUrl: String,
  val city: String?,
  val postalCode: String?,
  val street: String?,
  val distance: String,
  val workingStatus: String,
  val catalogues: List<StoreCatalogue>,
  val articles: List<StoreOffer>,
  val companyId: String?,
  val location: Coordinate,
  val storeNotificationStatus: NotificationStatus = NotificationStatus.TurnedOn,
)
