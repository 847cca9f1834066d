/*
 * Builds HashtagRepo objects by pulling a HashtagApi from the stored provider on each get call and
 * passing it to the HashtagRepo constructor through newInstance.
 */
package com.branevio.devjams22.data.repository.hashtagapi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HashtagRepo_Factory implements Factory<HashtagRepo> {
  private final Provider<HashtagApi> hashtagApiProvider;

  public HashtagRepo_Factory(Provider<HashtagApi> hashtagApiProvider) {
    this.hashtagApiProvider = hashtagApiProvider;
  }

  @Override
  public HashtagRepo get() {
    // Each call builds a new HashtagRepo; whether the HashtagApi is shared depends on how the
    // provider scopes it.
    return newInstance(hashtagApiProvider.get());
  }

  public static HashtagRepo_Factory create(Provider<HashtagApi> hashtagApiProvider) {
    return new HashtagRepo_Factory(hashtagApiProvider);
  }

  public static HashtagRepo newInstance(HashtagApi hashtagApi) {
    return new HashtagRepo(hashtagApi);
  }
}
