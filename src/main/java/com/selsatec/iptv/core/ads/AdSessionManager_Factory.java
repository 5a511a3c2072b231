/*
 * Builds AdSessionManager instances for dependency injection: get() pulls a Context and an
 * OkHttpClient from the two stored providers on each call and hands them to newInstance, which
 * calls the constructor directly.
 */
package com.selsatec.iptv.core.ads;

import okhttp3.OkHttpClient;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdSessionManager_Factory implements Factory<AdSessionManager> {
  private final Provider contextProvider;

  private final Provider okHttpClientProvider;

  public AdSessionManager_Factory(Provider contextProvider,
      Provider okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AdSessionManager get() {
    // The providers are raw, so these casts are the only type check; a provider yielding some
    // other type fails here with ClassCastException.
    return newInstance((Context) contextProvider.get(), (OkHttpClient) okHttpClientProvider.get());
  }

  public static AdSessionManager_Factory create(Provider contextProvider,
      Provider okHttpClientProvider) {
    return new AdSessionManager_Factory(contextProvider, okHttpClientProvider);
  }

  public static AdSessionManager newInstance(Context context, OkHttpClient okHttpClient) {
    return new AdSessionManager(context, okHttpClient);
  }
}
