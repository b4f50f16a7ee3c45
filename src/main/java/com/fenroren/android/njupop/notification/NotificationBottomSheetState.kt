/*
 * Models the notification bottom sheet as either Hidden or one of three Visible variants, each
 * carrying the id and name of a store.
 */
package com.fenroren.android.njupop.notification

sealed class NotificationBottomSheetState {
    /**
     * Subclasses override both properties as constructor vals; only NotificationsAllowed requires
     * them, the other two have defaults.
     */
    sealed class Visible(
        open val storeId: String,
        open val storeName: String,
    ) : NotificationBottomSheetState() {
        data class NotificationsAllowed(
            override val storeId: String,
            override val storeName: String,
        ) : Visible(storeId, storeName)

        data class Loading(
            override val storeId: String = "",
            override val storeName: String = "",
        ) : Visible(storeId, storeName)

        data class NotificationsBlocked(
            override val storeId: String = "",
            override val storeName: String = "",
        ) : Visible(storeId, storeName)
    }

    data object Hidden : NotificationBottomSheetState()
}
