/*
 * Groups two Dagger modules that register HashtagViewModel under its fully qualified class name:
 * KeyModule adds that name to a set of strings, and BindsModule maps the same name to the view
 * model typed as ViewModel.
 */
package com.branevio.devjams22.presentation.hashtag;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HashtagViewModel_HiltModules {

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.branevio.devjams22.presentation.hashtag.HashtagViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey repeats the exact string KeyModule returns, so the set and the map hold the
     * same key for this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.branevio.devjams22.presentation.hashtag.HashtagViewModel")
    public abstract ViewModel binds(HashtagViewModel vm);
  }

  private HashtagViewModel_HiltModules() {
  }
}
