/*
 * Declares a single method that injects dependencies into a given MainActivity.
 */
package com.branevio.devjams22.presentation;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
