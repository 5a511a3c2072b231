/*
 * Builds the app-wide object graph from one Context. The DNS provider feeds the OkHttp client, the
 * client backs Retrofit, Retrofit creates both API interfaces, and the database plus the Xtream
 * API feed ChannelSyncRepository. Every provider but contextProvider is wrapped in DoubleCheck, so
 * its lambda runs on the first get() and later calls return that same instance. Lambdas reach
 * their dependencies through get() only when they first run, so nothing is built in the
 * constructor and the first get() on any provider builds its whole chain.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;

import com.selsatec.iptv.core.ads.AdSessionManager;
import com.selsatec.iptv.core.ads.AdSessionManager_Factory;
import com.selsatec.iptv.core.data.UpdateManager;
import com.selsatec.iptv.core.data.db.EvaDatabase;
import com.selsatec.iptv.core.network.api.RemoteConfigApi;
import com.selsatec.iptv.core.network.api.XtreamCodesApi;

import app.network.DohDnsProvider;
import app.network.HostSetting;
import app.parental.ParentalControls;
import app.parental.SessionStore;
import app.sync.ChannelSyncRepository;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application's singleton component: each provider creates its object once, on first use.
 */
public final class SingletonComponentImpl {
  public final Provider<Context> contextProvider;

  public final Provider<DohDnsProvider> dnsProviderProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Retrofit> retrofitProvider;

  public final Provider<XtreamCodesApi> xtreamCodesApiProvider;

  public final Provider<RemoteConfigApi> remoteConfigApiProvider;

  public final Provider<EvaDatabase> databaseProvider;

  public final Provider<ChannelSyncRepository> iptvRepositoryProvider;

  public final Provider<SessionStore> sessionStoreProvider;

  public final Provider<ParentalControls> parentalControlsProvider;

  public final Provider<AdSessionManager> adSessionManagerProvider;

  public final Provider<UpdateManager> updateManagerProvider;

  public SingletonComponentImpl(Context context) {
    // Not wrapped: it returns the Context it was given, which is already a single object.
    this.contextProvider = () -> context;
    this.dnsProviderProvider = DoubleCheck.provider(() -> new DohDnsProvider(context));
    // The first get() here also creates the DohDnsProvider; HostSetting is added as an application
    // interceptor, so it sees every request made through this client.
    this.okHttpClientProvider = DoubleCheck.provider(() -> new OkHttpClient.Builder()
        .addInterceptor(HostSetting.INSTANCE)
        .dns(dnsProviderProvider.get())
        .build());
    // Both APIs share this one client, so its interceptor and DNS apply to them, and Gson parses
    // their responses.
    this.retrofitProvider = DoubleCheck.provider(() -> new Retrofit.Builder()
        .baseUrl("https://portal.example/")
        .client(okHttpClientProvider.get())
        .addConverterFactory(GsonConverterFactory.create())
        .build());
    this.xtreamCodesApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(XtreamCodesApi.class));
    this.remoteConfigApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(RemoteConfigApi.class));
    // Opened at once: Room's invalidation tracker leaves out a table first observed while the database is still
    // opening, and a list observed from then on (HOME's channels) would not follow the sync.
    this.databaseProvider = DoubleCheck.provider(() -> {
      EvaDatabase database = Room.databaseBuilder(context, EvaDatabase.class, "eva_iptv.db").build();
      // The returned handle is dropped; only the side effect of opening the file, with Room
      // creating or migrating it, is wanted.
      database.getOpenHelper().getWritableDatabase();
      return database;
    });
    // Database and API are both singletons, so every holder of this repository shares one database
    // and one API instance.
    this.iptvRepositoryProvider = DoubleCheck.provider(() -> new ChannelSyncRepository(databaseProvider.get(), xtreamCodesApiProvider.get()));
    this.sessionStoreProvider = DoubleCheck.provider(() -> new SessionStore(context));
    this.parentalControlsProvider = DoubleCheck.provider(() -> new ParentalControls(context));
    // The factory receives the context and client providers rather than instances, and DoubleCheck
    // keeps the resulting manager single.
    this.adSessionManagerProvider = DoubleCheck.provider(AdSessionManager_Factory.create(contextProvider, okHttpClientProvider));
    // Shares the same OkHttpClient as the APIs.
    this.updateManagerProvider = DoubleCheck.provider(() -> new UpdateManager(context, okHttpClientProvider.get()));
  }
}
