/*
 * Supplies HashtagApi to Dagger: get takes a Retrofit.Builder from the stored provider, hands it
 * to HashtagApiModule.INSTANCE.provideApi and checks the result for null before returning it.
 */
package com.branevio.devjams22.di;

import com.branevio.devjams22.data.repository.hashtagapi.HashtagApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HashtagApiModule_ProvideApiFactory implements Factory<HashtagApi> {
  private final Provider<Retrofit.Builder> builderProvider;

  public HashtagApiModule_ProvideApiFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public HashtagApi get() {
    // The builder provider is queried again on every get call.
    return provideApi(builderProvider.get());
  }

  public static HashtagApiModule_ProvideApiFactory create(Provider<Retrofit.Builder> builderProvider) {
    return new HashtagApiModule_ProvideApiFactory(builderProvider);
  }

  public static HashtagApi provideApi(Retrofit.Builder builder) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null HashtagApi.
    return Preconditions.checkNotNullFromProvides(HashtagApiModule.INSTANCE.provideApi(builder));
  }
}
