package com.selsatec.iptv;

import android.app.Application;

import com.selsatec.iptv.core.logging.CrashTelemetryLogger;

import app.di.SingletonComponentImpl;

/** Holds the singleton component for the activities and starts crash and telemetry reporting. */
public class IptvApplication extends Application {
  public SingletonComponentImpl singletonComponent;

  @Override
  public void onCreate() {
    super.onCreate();
    singletonComponent = new SingletonComponentImpl(this);
    CrashTelemetryLogger.INSTANCE.init(this, null);
  }
}
