/*
 * Builds HashtagViewModel objects by pulling a HashtagRepo from the stored provider on each get
 * call and passing it to the HashtagViewModel constructor through newInstance.
 */
package com.branevio.devjams22.presentation.hashtag;

import com.branevio.devjams22.data.repository.hashtagapi.HashtagRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HashtagViewModel_Factory implements Factory<HashtagViewModel> {
  private final Provider<HashtagRepo> hashtagRepoProvider;

  public HashtagViewModel_Factory(Provider<HashtagRepo> hashtagRepoProvider) {
    this.hashtagRepoProvider = hashtagRepoProvider;
  }

  @Override
  public HashtagViewModel get() {
    // Each call builds a new HashtagViewModel; whether the HashtagRepo is shared depends on how
    // its provider scopes it.
    return newInstance(hashtagRepoProvider.get());
  }

  public static HashtagViewModel_Factory create(Provider<HashtagRepo> hashtagRepoProvider) {
    return new HashtagViewModel_Factory(hashtagRepoProvider);
  }

  public static HashtagViewModel newInstance(HashtagRepo hashtagRepo) {
    return new HashtagViewModel(hashtagRepo);
  }
}
