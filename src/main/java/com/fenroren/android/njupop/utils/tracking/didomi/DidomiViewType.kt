/*
 * Two singleton cases naming the initial and manage-consents views.
 */
package com.fenroren.android.njupop.utils.tracking.didomi

sealed class DidomiViewType {
    data object InitialView : DidomiViewType()
    data object ManageConsentsView : DidomiViewType()

}
