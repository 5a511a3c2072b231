package com.selsatec.iptv.core.ads;

import X2.B_2;

import android.content.Context;

import q2.b_2;

import r2.a_2;

public final class AdSessionManager_Factory implements b_2 {
  private final a_2 contextProvider;

  private final a_2 okHttpClientProvider;

  public AdSessionManager_Factory(a_2 contextProvider,
      a_2 okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AdSessionManager get() {
    // Both providers are read on every call, so each get() builds a new AdSessionManager; nothing
    // is cached here.
    return newInstance((Context) contextProvider.get(), (B_2) okHttpClientProvider.get());
  }

  public static AdSessionManager_Factory create(a_2 contextProvider,
      a_2 okHttpClientProvider) {
    return new AdSessionManager_Factory(contextProvider, okHttpClientProvider);
  }

  /**
   * Builds an instance straight from ready values, bypassing the providers.
   */
  public static AdSessionManager newInstance(Context context, B_2 okHttpClient) {
    return new AdSessionManager(context, okHttpClient);
  }
}
