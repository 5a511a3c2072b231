/*
 * Acts as the context-available listener for two activities, with kind choosing what target is
 * cast to: 0 means MainActivity and any other value PlayerActivity. Each path checks and then sets
 * the activity's injected flag, so a repeated context callback does no second round of work. For
 * MainActivity, the singleton component reached through the activity's generated component
 * supplies each dependency from its own provider.
 */
package app.home;

import com.selsatec.iptv.ui.MainActivity;
import com.selsatec.iptv.ui.PlayerActivity;

import app.di.ActivityComponentImpl;
import app.di.SingletonComponentImpl;

// Injects the activity's fields once its context becomes available.
public final class ActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    /**
     * Fixed at construction; if kind does not match the real class of target, the cast in
     * onContextAvailable throws ClassCastException.
     */
    public final int kind;
    public final androidx.activity.ComponentActivity target;

    public ActivityInjector(androidx.activity.ComponentActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    // The cast chain expects generatedComponent to return the activity component
                    // implementation, whose singletonComponent field holds the providers read
                    // below.
                    SingletonComponentImpl component =
                            ((ActivityComponentImpl) (MainActivityInjector) activity.generatedComponent()).singletonComponent;
                    activity.iptvRepository = component.iptvRepositoryProvider.get();
                    activity.okHttpClient = component.okHttpClientProvider.get();
                    activity.adSessionManager = component.adSessionManagerProvider.get();
                    activity.sessionStore = component.sessionStoreProvider.get();
                    activity.appUpdateManager = component.updateManagerProvider.get();
                    activity.dnsProvider = component.dnsProviderProvider.get();
                    activity.parentalControls = component.parentalControlsProvider.get();
                    activity.xtreamCodesApi = component.xtreamCodesApiProvider.get();
                }
                break;
            }
            default: {
                PlayerActivity activity = (PlayerActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    PlayerActivityInjector injector = (PlayerActivityInjector) activity.generatedComponent();
                }
                break;
            }
        }
    }
}
