/*
 * Supplies the HashtagViewModel key string to Dagger by delegating to KeyModule.provide, and
 * because it needs no inputs, one lazily created factory object is shared.
 */
package com.branevio.devjams22.presentation.hashtag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HashtagViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HashtagViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if provide returns null; provide returns a constant, so this
    // check passes.
    return Preconditions.checkNotNullFromProvides(HashtagViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HashtagViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HashtagViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
