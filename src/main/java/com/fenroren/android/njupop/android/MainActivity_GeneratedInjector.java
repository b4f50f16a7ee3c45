/*
 * Declares the injection method for MainActivity, which ActivityC implements.
 */
package com.fenroren.android.njupop.android;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
