package app.home;

/** What PlayerActivity's generated component offers for its injection (ActivityInjector kind 1). */
public interface PlayerActivityInjector {
}
