/*
 * Fills the notificationController field of a MessagingService with a value taken from a Dagger
 * provider, following Dagger's MembersInjector contract.
 */
package com.fenroren.android.njupop.android.push;

import com.fenroren.android.njupop.push.NotificationController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<NotificationController> notificationControllerProvider;

  public MessagingService_MembersInjector(
      Provider<NotificationController> notificationControllerProvider) {
    this.notificationControllerProvider = notificationControllerProvider;
  }

  public static MembersInjector<MessagingService> create(
      Provider<NotificationController> notificationControllerProvider) {
    return new MessagingService_MembersInjector(notificationControllerProvider);
  }

  @Override
  public void injectMembers(MessagingService instance) {
    // Calls get() on every injection, so whether services share one controller depends on how the
    // provider is scoped.
    injectNotificationController(instance, notificationControllerProvider.get());
  }

  public static void injectNotificationController(MessagingService instance,
      NotificationController notificationController) {
    // Assigns the field directly, so the field must stay visible to this package.
    instance.notificationController = notificationController;
  }
}
