/*
 * Stores every argument for ScreenComposables.HomeScreen so that the composable can be called
 * again with the same values. invoke casts the Composer, turns flags, flags1 and flags2 into three
 * flag words, and forwards the twenty-eight stored values in declaration order, followed by the
 * Composer and the three words. The constructor neither copies nor checks anything, so each stored
 * value reaches HomeScreen exactly as it was given.
 */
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
 * invoke takes the Composer and a changed value as plain Objects and returns Unit.INSTANCE.
 */
public final class HomeScreenContent implements Function2 {
    /**
     * items and categories keep the caller's List references, so changes the caller makes to those
     * lists are seen by the next invoke.
     */
    public final List items;
    public final List categories;
    public final StreamType streamType;
    public final Category category;
    public final Function1 onLockedChannelClick;
    public final Function1 onChannelClick;
    public final Function1 onFavorite;
    public final Function1 onRefresh;
    public final Function1 onSearch;
    public final Function0 onBack;
    public final Function0 onSettings;
    public final Function0 onHelp;
    /**
     * showAds, syncError and syncStatus are passed through unchanged. Neither string is checked
     * here for null or empty.
     */
    public final boolean showAds;
    public final String syncError;
    public final String syncStatus;
    public final Function0 onExit;
    /**
     * The only ParentalControlState passed on. It takes the slot right after onExit in the
     * HomeScreen call.
     */
    public final ParentalControlState screenState;
    public final Function1 onProtectedCategory;
    public final Function1 onLockCategory;
    public final Function1 onDeleteCategory;
    public final Function1 onStreamType;
    public final Function1 onHeaderCategory;
    public final Function1 onOpenCategory;
    public final Function0 onClose;
    /**
     * bannerAd and syncState are stored as given, null included. How a null is handled is left to
     * HomeScreen.
     */
    public final BannerAdItem bannerAd;
    public final Function1 onBannerClick;
    public final DeviceSyncState syncState;
    public final Function0 onSync;
    /**
     * These three ints never reach HomeScreen as values. invoke uses them
     * only to build the three flag words.
     */
    public final int flags;
    public final int flags1;
    public final int flags2;

    /**
     * Parameters come in the same order as the fields and as HomeScreen's arguments. The three
     * trailing ints are the raw flag sources.
     */
    public HomeScreenContent(List items, List categories, StreamType streamType, Category category, Function1 onLockedChannelClick, Function1 onChannelClick, Function1 onFavorite, Function1 onRefresh, Function1 onSearch, Function0 onBack, Function0 onSettings, Function0 onHelp, boolean showAds, String syncError, String syncStatus, Function0 onExit, ParentalControlState screenState, Function1 onProtectedCategory, Function1 onLockCategory, Function1 onDeleteCategory, Function1 onStreamType, Function1 onHeaderCategory, Function1 onOpenCategory, Function0 onClose, BannerAdItem bannerAd, Function1 onBannerClick, DeviceSyncState syncState, Function0 onSync, int flags, int flags1, int flags2) {
        this.items = items;
        this.categories = categories;
        this.streamType = streamType;
        this.category = category;
        this.onLockedChannelClick = onLockedChannelClick;
        this.onChannelClick = onChannelClick;
        this.onFavorite = onFavorite;
        this.onRefresh = onRefresh;
        this.onSearch = onSearch;
        this.onBack = onBack;
        this.onSettings = onSettings;
        this.onHelp = onHelp;
        this.showAds = showAds;
        this.syncError = syncError;
        this.syncStatus = syncStatus;
        this.onExit = onExit;
        this.screenState = screenState;
        this.onProtectedCategory = onProtectedCategory;
        this.onLockCategory = onLockCategory;
        this.onDeleteCategory = onDeleteCategory;
        this.onStreamType = onStreamType;
        this.onHeaderCategory = onHeaderCategory;
        this.onOpenCategory = onOpenCategory;
        this.onClose = onClose;
        this.bannerAd = bannerAd;
        this.onBannerClick = onBannerClick;
        this.syncState = syncState;
        this.onSync = onSync;
        this.flags = flags;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    /**
     * The changed argument is cast to Integer and then discarded. A non-Integer throws
     * ClassCastException, and a null throws NullPointerException on unboxing, before HomeScreen
     * runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Only the first flag word has its low bit forced on. For example, flags 4 gives
        // update(5), while flags1 4 stays update(4).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags1);
        // Each word goes through updateChangedFlags on its own, so no bits move from one word into
        // another.
        int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        // Argument order must match HomeScreen exactly. Many neighbouring parameters share a type
        // (Function1, Function0), so a swap still compiles.
        ScreenComposables.HomeScreen(this.items, this.categories, this.streamType, this.category, this.onLockedChannelClick, this.onChannelClick, this.onFavorite, this.onRefresh, this.onSearch, this.onBack, this.onSettings, this.onHelp, this.showAds, this.syncError, this.syncStatus, this.onExit, this.screenState, this.onProtectedCategory, this.onLockCategory, this.onDeleteCategory, this.onStreamType, this.onHeaderCategory, this.onOpenCategory, this.onClose, this.bannerAd, this.onBannerClick, this.syncState, this.onSync, (Composer) composer, updatedFlags, updatedFlags2, updatedFlags3);
        // Always returns Unit.INSTANCE when HomeScreen returns normally. An exception thrown by
        // HomeScreen propagates out of invoke.
        return Unit.INSTANCE;
    }
}
