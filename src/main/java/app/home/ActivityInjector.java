package app.home;

import com.selsatec.iptv.ui.MainActivity;
import com.selsatec.iptv.ui.PlayerActivity;

import app.di.ActivityComponentImpl;
import app.di.SingletonComponentImpl;

// Injects the activity's fields once its context becomes available.
public final class ActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final int kind;
    public final androidx.activity.ComponentActivity target;

    public ActivityInjector(androidx.activity.ComponentActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // Kind 0 expects target to be a MainActivity, and any other kind expects a PlayerActivity.
        // A mismatch fails the cast.
        switch (kind) {
            case 0: {
                MainActivity a = (MainActivity) target;
                // The injected flag makes this run only once. A later context callback leaves the
                // fields from the first run untouched.
                if (!a.injected) {
                    a.injected = true;
                    // Every field is taken from the singleton component's providers.
                    SingletonComponentImpl inj =
                            ((ActivityComponentImpl) (MainActivityInjector) a.generatedComponent()).singletonComponent;
                    a.iptvRepository = inj.iptvRepositoryProvider.get();
                    a.okHttpClient = inj.okHttpClientProvider.get();
                    a.adSessionManager = inj.adSessionManagerProvider.get();
                    a.sessionManager = inj.sessionManagerProvider.get();
                    a.appUpdateManager = inj.updateManagerProvider.get();
                    a.streamSettings = inj.streamSettingsProvider.get();
                    a.parentalControlManager = inj.parentalControlsProvider.get();
                    a.xtreamCodesApi = inj.xtreamCodesApiProvider.get();
                }
                break;
            }
            default: {
                // PlayerActivity only marks itself injected. No fields are assigned here.
                PlayerActivity a = (PlayerActivity) target;
                if (!a.injected) {
                    a.injected = true;
                    PlayerActivityInjector injector = (PlayerActivityInjector) a.generatedComponent();
                }
                break;
            }
        }
    }
}
