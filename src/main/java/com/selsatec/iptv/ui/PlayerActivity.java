/*
 * Player activity whose constructor registers an ActivityInjector of kind 1.
 */
package com.selsatec.iptv.ui;

import androidx.activity.ComponentActivity;

import com.selsatec.iptv.IptvApplication;

import app.di.ActivityComponentImpl;
import app.home.ActivityInjector;

/** The player's own activity: only marked injected by ActivityInjector (kind 1). */
public class PlayerActivity extends ComponentActivity {
  public boolean injected;

  public PlayerActivity() {
    addOnContextAvailableListener(new ActivityInjector(this, 1));
  }

  public Object generatedComponent() {
    // Expects an IptvApplication as the application; each call builds a new component.
    return new ActivityComponentImpl(((IptvApplication) getApplication()).singletonComponent);
  }
}
