package app.iptv.ui;

import com.selsatec.iptv.core.ads.BannerAdItem;
import com.selsatec.iptv.core.ads.DeviceSyncState;
import com.selsatec.iptv.core.domain.model.Category;
import com.selsatec.iptv.core.domain.model.StreamType;
import app.parental.ParentalControlState;
import android.support.v4.media.session.ScreenComposables;
import callbacks.ActionCallback;
import callbacks.ArgCallback;
import callbacks.ComposableContent;
import results.NoResult;
import runtime.ChangedFlags;
import runtime.ComposerScope;

import java.util.List;

/**
 * Holds every argument of HomeScreen, so the screen can be run again with the same values.
 */
public final class HomeScreenContent implements ComposableContent {
    public final List items;
    public final List categories;
    public final StreamType streamType;
    public final Category category;
    public final ArgCallback onItemClick;
    public final ArgCallback onItemLongClick;
    public final ArgCallback onFocus;
    public final ArgCallback onRefresh;
    public final ArgCallback onSearch;
    public final ActionCallback onBack;
    public final ActionCallback onSettings;
    public final ActionCallback onHelp;
    public final boolean showAds;
    public final String query;
    public final String heading;
    public final ActionCallback onDismiss;
    public final ParentalControlState screenState;
    public final ArgCallback onPlay;
    public final ArgCallback onPause;
    public final ArgCallback onStop;
    public final ArgCallback onNext;
    public final ArgCallback onPrevious;
    public final ArgCallback onOpen;
    public final ActionCallback onClose;
    public final BannerAdItem bannerAd;
    public final ArgCallback onBannerClick;
    public final DeviceSyncState syncState;
    public final ActionCallback onSync;
    /**
     * Despite their names, these three ints never reach HomeScreen as values. invoke uses them
     * only to build the three flag words.
     */
    public final int pageIndex;
    public final int pageSize;
    public final int columnCount;

    public HomeScreenContent(List items, List categories, StreamType streamType, Category category, ArgCallback onItemClick, ArgCallback onItemLongClick, ArgCallback onFocus, ArgCallback onRefresh, ArgCallback onSearch, ActionCallback onBack, ActionCallback onSettings, ActionCallback onHelp, boolean showAds, String query, String heading, ActionCallback onDismiss, ParentalControlState screenState, ArgCallback onPlay, ArgCallback onPause, ArgCallback onStop, ArgCallback onNext, ArgCallback onPrevious, ArgCallback onOpen, ActionCallback onClose, BannerAdItem bannerAd, ArgCallback onBannerClick, DeviceSyncState syncState, ActionCallback onSync, int pageIndex, int pageSize, int columnCount) {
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
        int updatedFlags = ChangedFlags.update(this.pageIndex | 1);
        int updatedFlags2 = ChangedFlags.update(this.pageSize);
        int updatedFlags3 = ChangedFlags.update(this.columnCount);
        // Argument order must match HomeScreen exactly. Many neighbouring parameters share a type
        // (ArgCallback, ActionCallback), so a swap still compiles.
        ScreenComposables.HomeScreen(this.items, this.categories, this.streamType, this.category, this.onItemClick, this.onItemLongClick, this.onFocus, this.onRefresh, this.onSearch, this.onBack, this.onSettings, this.onHelp, this.showAds, this.query, this.heading, this.onDismiss, this.screenState, this.onPlay, this.onPause, this.onStop, this.onNext, this.onPrevious, this.onOpen, this.onClose, this.bannerAd, this.onBannerClick, this.syncState, this.onSync, (ComposerScope) composer, updatedFlags, updatedFlags2, updatedFlags3);
        return NoResult.INSTANCE;
    }
}
