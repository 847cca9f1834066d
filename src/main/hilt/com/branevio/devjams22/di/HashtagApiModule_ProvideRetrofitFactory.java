/*
 * Supplies Retrofit.Builder to Dagger from HashtagApiModule.INSTANCE.provideRetrofit, and because
 * it needs no inputs, one shared factory object serves all callers.
 */
package com.branevio.devjams22.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class HashtagApiModule_ProvideRetrofitFactory implements Factory<Retrofit.Builder> {
  @Override
  public Retrofit.Builder get() {
    return provideRetrofit();
  }

  public static HashtagApiModule_ProvideRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit.Builder provideRetrofit() {
    return Preconditions.checkNotNullFromProvides(HashtagApiModule.INSTANCE.provideRetrofit());
  }

  /**
   * The single factory is created when create first touches this holder, and Java class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final HashtagApiModule_ProvideRetrofitFactory INSTANCE = new HashtagApiModule_ProvideRetrofitFactory();
  }
}
