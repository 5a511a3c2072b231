package app.iptv.ui;

import com.selsatec.iptv.core.ads.BannerAdItem;
import com.selsatec.iptv.core.ads.DeviceSyncState;
import com.selsatec.iptv.core.domain.model.Category;
import com.selsatec.iptv.core.domain.model.StreamType;
import app.parental.ParentalControlState;
import screens.ScreenComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

/**
 * Holds every argument of HomeScreen, so the screen can be run again with the same values.
 */
public final class HomeScreenContent implements Function2 {
    public final List items;
    public final List categories;
    public final StreamType streamType;
    public final Category category;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onFocus;
    public final Function1 onRefresh;
    public final Function1 onSearch;
    public final Function0 onBack;
    public final Function0 onSettings;
    public final Function0 onHelp;
    public final boolean showAds;
    public final String query;
    public final String heading;
    public final Function0 onDismiss;
    public final ParentalControlState screenState;
    public final Function1 onPlay;
    public final Function1 onPause;
    public final Function1 onStop;
    public final Function1 onNext;
    public final Function1 onPrevious;
    public final Function1 onOpen;
    public final Function0 onClose;
    public final BannerAdItem bannerAd;
    public final Function1 onBannerClick;
    public final DeviceSyncState syncState;
    public final Function0 onSync;
    /**
     * Despite their names, these three ints never reach HomeScreen as values. invoke uses them
     * only to build the three flag words.
     */
    public final int pageIndex;
    public final int pageSize;
    public final int columnCount;

    public HomeScreenContent(List items, List categories, StreamType streamType, Category category, Function1 onItemClick, Function1 onItemLongClick, Function1 onFocus, Function1 onRefresh, Function1 onSearch, Function0 onBack, Function0 onSettings, Function0 onHelp, boolean showAds, String query, String heading, Function0 onDismiss, ParentalControlState screenState, Function1 onPlay, Function1 onPause, Function1 onStop, Function1 onNext, Function1 onPrevious, Function1 onOpen, Function0 onClose, BannerAdItem bannerAd, Function1 onBannerClick, DeviceSyncState syncState, Function0 onSync, int pageIndex, int pageSize, int columnCount) {
        this.items = items;
        this.categories = categories;
        this.streamType = streamType;
        this.category = category;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onFocus = onFocus;
        this.onRefresh = onRefresh;
        this.onSearch = onSearch;
        this.onBack = onBack;
        this.onSettings = onSettings;
        this.onHelp = onHelp;
        this.showAds = showAds;
        this.query = query;
        this.heading = heading;
        this.onDismiss = onDismiss;
        this.screenState = screenState;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onStop = onStop;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.bannerAd = bannerAd;
        this.onBannerClick = onBannerClick;
        this.syncState = syncState;
        this.onSync = onSync;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.columnCount = columnCount;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Only the first flag word has its low bit forced on. For example, pageIndex 4 gives
        // update(5), while pageSize 4 stays update(4).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.pageIndex | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.pageSize);
        int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.columnCount);
        // Argument order must match HomeScreen exactly. Many neighbouring parameters share a type
        // (Function1, Function0), so a swap still compiles.
        ScreenComposables.HomeScreen(this.items, this.categories, this.streamType, this.category, this.onItemClick, this.onItemLongClick, this.onFocus, this.onRefresh, this.onSearch, this.onBack, this.onSettings, this.onHelp, this.showAds, this.query, this.heading, this.onDismiss, this.screenState, this.onPlay, this.onPause, this.onStop, this.onNext, this.onPrevious, this.onOpen, this.onClose, this.bannerAd, this.onBannerClick, this.syncState, this.onSync, (Composer) composer, updatedFlags, updatedFlags2, updatedFlags3);
        return Unit.INSTANCE;
    }
}
