package app.home;

/** What MainActivity's generated component offers for its injection (ActivityInjector kind 0). */
public interface MainActivityInjector {
}
