package app.di;

import app.home.MainActivityInjector;
import app.home.PlayerActivityInjector;

/** An activity's component: it hands the activity the singleton component's providers. */
public final class ActivityComponentImpl implements MainActivityInjector, PlayerActivityInjector {
  public final SingletonComponentImpl singletonComponent;

  public ActivityComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}
