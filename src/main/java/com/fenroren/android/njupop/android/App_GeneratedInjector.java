/*
 * Declares the injection method for App, which SingletonC implements at the root of the component
 * tree.
 */
package com.fenroren.android.njupop.android;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
