/*
 * Hosts the home screen: the constructor registers an ActivityInjector (kind 0), which fills the
 * public fields once the context is available, and onCreate then hands the activity to
 * MainScreen.show. generatedComponent builds an ActivityComponentImpl over the application's
 * singletonComponent. A document pick goes through activityResultLauncher, whose result is passed
 * to documentPickedHandler when one is set.
 */
package com.selsatec.iptv.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.selsatec.iptv.IptvApplication;
import com.selsatec.iptv.core.ads.AdSessionManager;
import com.selsatec.iptv.core.data.UpdateManager;
import com.selsatec.iptv.core.network.api.XtreamCodesApi;

import app.ads.IptvRepository;
import app.di.ActivityComponentImpl;
import app.home.ActionHandler;
import app.home.ActivityInjector;
import app.home.MainScreen;
import app.network.DohDnsProvider;
import app.parental.ParentalControls;
import app.parental.SessionStore;
import app.playback.PlaybackHelper;
import app.playback.PlayerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

/**
 * The start. Its fields are injected by ActivityInjector once its context is available; its content is MainScreen.
 */
public class MainActivity extends ComponentActivity {
  public boolean injected;

  public IptvRepository iptvRepository;

  public OkHttpClient okHttpClient;

  public AdSessionManager adSessionManager;

  public SessionStore sessionStore;

  public UpdateManager appUpdateManager;

  public DohDnsProvider dnsProvider;

  public ParentalControls parentalControls;

  public XtreamCodesApi xtreamCodesApi;

  public PlayerManager playerManager;

  public PlaybackHelper playbackHelper;

  /** Receives the document picked through activityResultLauncher (a Uri, or null when cancelled). */
  public ActionHandler documentPickedHandler;

  public Function0<Unit> onMediaPreviousKey;

  public Function0<Unit> onMediaNextKey;

  public Function0<Unit> onSpecialKey;

  /**
   * Registered as a field initializer, so it is in place before the activity starts, as
   * registerForActivityResult requires; a result arriving while documentPickedHandler is null is
   * dropped.
   */
  public final ActivityResultLauncher<String[]> activityResultLauncher = registerForActivityResult(
      new ActivityResultContracts.OpenDocument(), uri -> {
        if (documentPickedHandler != null) {
          documentPickedHandler.invoke(uri);
        }
      });

  public MainActivity() {
    // Added in the constructor so the injector runs at the first context-available dispatch,
    // inside super.onCreate.
    addOnContextAvailableListener(new ActivityInjector(this, 0));
  }

  public Object generatedComponent() {
    // Expects the application to be an IptvApplication, or the cast throws; each call builds a new
    // component.
    return new ActivityComponentImpl(((IptvApplication) getApplication()).singletonComponent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Must come first: it dispatches the context-available listeners, so the fields are injected
    // before MainScreen.show reads them.
    super.onCreate(savedInstanceState);
    MainScreen.show(this);
  }

  /**
   * These getters return the injected fields, which stay null until injection has run.
   */
  public IptvRepository getIptvRepository() {
    return iptvRepository;
  }

  public AdSessionManager getAdSessionManager() {
    return adSessionManager;
  }

  public SessionStore getSessionStore() {
    return sessionStore;
  }

  public ParentalControls getParentalControls() {
    return parentalControls;
  }
}
