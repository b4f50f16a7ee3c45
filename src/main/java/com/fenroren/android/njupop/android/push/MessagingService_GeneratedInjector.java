/*
 * Declares a single method that performs field injection on a MessagingService.
 */
package com.fenroren.android.njupop.android.push;

public interface MessagingService_GeneratedInjector {
  void injectMessagingService(MessagingService messagingService);
}
