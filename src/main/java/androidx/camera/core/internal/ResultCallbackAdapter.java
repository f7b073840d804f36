/*
 * Adapts one target object to many callback interfaces, with the integer kind choosing between
 * alternative behaviours in the methods that switch on it. Each method casts the target to the
 * single type it expects, so an instance works only for the interface and kind it was built for; a
 * mismatched target fails with ClassCastException at the cast. The callbacks cover store tab
 * titles, playback listener notices, membership unlock results, paid ad event reports, breadcrumb
 * handler registration, event store cleanup, close-future wiring and task result forwarding.
 */
package androidx.camera.core.internal;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import adtracking.AdTracking;

import analytics.DeferredAnalyticsProxy;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import breadcrumbs.DisabledBreadcrumbSource;


import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.pink.rose.butterfly.R;
import com.qisi.themecreator.DiyThemeSaveActivity;

import coolfont.CoolFontFragment;

import emotion.EmotionFragment;

import java.util.Objects;

import media.PlaybackController;
import media.PlaybackSnapshot;
import media.PlayerImpl;

import membership.MembershipManager;
import membership.MembershipStatus;

import persistence.EventStore;

import reporting.PaidEventReporter;

import rewarded.RewardedInterstitialHolder;

import sound.SoundCategoryFragment;
import sound.SoundListFragment;

import store.StickerStoreFragment;
import store.StoreFragment;
import store.StorePagerAdapter;


import themedata.CustomTheme;

import themes.ThemeListFragment;

import themesave.ThemeSaveViewModel;

import themestore.ThemeRepository;

import util.ListenerRegistry;

import widget.TabViews;

public final class ResultCallbackAdapter implements CallbackToFutureAdapter.Resolver, OnSuccessListener, EventStore.Function, ListenerRegistry.Event, BreadcrumbSource, Continuation, OnPaidEventListener, MembershipManager.Listener, TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback {
    /**
     * Read only by invoke and onActivityResult; every other method ignores it.
     */
    public final int kind;
    /**
     * Owner whose state each callback reads or updates; the type it must have differs from method
     * to method.
     */
    public final Object target;

    public ResultCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Maps the page fragment at position to a tab title by its type and installs a custom tab
     * view. Any fragment type that matches none of the checks gets the sticker store title. For
     * example, a SoundCategoryFragment fails the first three checks and the negated sound check,
     * so it lands in the sound branch.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        StoreFragment storeFragment = (StoreFragment) this.target;
        FragmentActivity activity = storeFragment.requireActivity();
        StorePagerAdapter adapter = storeFragment.pagerAdapter;
        // position must be a valid index into the adapter's fragment list.
        Fragment fragment = adapter.fragments.get(position);
        String title;
        if (fragment instanceof ThemeListFragment) {
            title = adapter.hostFragment.getString(R.string.title_theme);
        } else if (fragment instanceof StickerStoreFragment) {
            title = adapter.hostFragment.getString(R.string.title_sticker_store);
        } else if (fragment instanceof CoolFontFragment) {
            title = adapter.hostFragment.getString(R.string.title_coolfont);
        } else if (!(fragment instanceof SoundListFragment) && !(fragment instanceof SoundCategoryFragment)) {
            boolean isEmotion = fragment instanceof EmotionFragment;
            Fragment host = adapter.hostFragment;
            if (isEmotion) {
                title = host.getString(R.string.title_emotion);
            } else {
                title = host.getString(R.string.title_sticker_store);
            }
        } else {
            title = adapter.hostFragment.getString(R.string.title_sound);
        }
        tab.setCustomView(TabViews.createTabView(activity, title));
    }

    /**
     * Kind 4 passes the snapshot's status to the listener; every other kind passes the player's
     * current metadata, read at call time.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 4:
                PlaybackSnapshot snapshot = (PlaybackSnapshot) this.target;
                PlaybackController.EventListener listener = (PlaybackController.EventListener) obj;
                listener.onStatusChanged(snapshot.status);
                return;
            default:
                PlayerImpl player = (PlayerImpl) this.target;
                ((PlaybackController.EventListener) obj).onMetadataChanged(player.currentMetadata);
                return;
        }
    }

    /**
     * Both kinds unlock content only after an OK result for a user who is not an active member.
     */
    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0: {
                SoundListFragment fragment = (SoundListFragment) this.target;
                ActivityResult result = (ActivityResult) obj;
                // Members already have access.
                if (result != null && result.getResultCode() == Activity.RESULT_OK && !MembershipStatus.isActive(fragment.requireContext())) {
                    // A negative position is skipped, so only a stored non-negative index is
                    // unlocked.
                    int position = fragment.pendingPosition;
                    if (position >= 0) {
                        fragment.unlockItem(position);
                    }
                }
                return;
            }
            default: {
                DiyThemeSaveActivity activity = (DiyThemeSaveActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                // If no theme is pending, the OK result changes nothing.
                if (result.getResultCode() == Activity.RESULT_OK && !MembershipStatus.isActive(activity)) {
                    ThemeSaveViewModel viewModel = activity.getViewModel();
                    CustomTheme theme = viewModel.pendingTheme;
                    if (theme != null) {
                        // Unlocks the theme in the shared repository first, then sets unlocked to
                        // true, which notifies the view model's observers.
                        ThemeRepository.Holder.INSTANCE.unlock(theme);
                        viewModel.unlocked.setValue(Boolean.TRUE);
                    }
                }
                return;
            }
        }
    }

    /**
     * Gathers the mediation adapter class name, the ad unit id and the holder's oid, and forwards
     * them with the value to the global reporter. When no reporter is set, the event is dropped.
     */
    @Override
    public void onPaidEvent(AdValue adValue) {
        RewardedInterstitialHolder holder = (RewardedInterstitialHolder) this.target;
        String mediationAdapterClassName = holder.rewardedInterstitialAd.getResponseInfo().getMediationAdapterClassName();
        String oid = holder.oid;
        RewardedInterstitialAd rewardedInterstitialAd = holder.rewardedInterstitialAd;
        String adUnitId = rewardedInterstitialAd.getAdUnitId();
        PaidEventReporter reporter = AdTracking.paidEventReporter;
        if (reporter != null) {
            reporter.reportPaidEvent(oid, adValue, rewardedInterstitialAd, adUnitId, mediationAdapterClassName);
        }
    }

    @Override
    public void registerHandler(BreadcrumbHandler handler) {
        DeferredAnalyticsProxy proxy = (DeferredAnalyticsProxy) this.target;
        // Holding the proxy's monitor makes the source check, the pending-list add and the
        // registration one step against other code that synchronizes on the proxy.
        synchronized (proxy) {
            // Handlers registered while disabled are kept for the real source.
            if (proxy.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                proxy.pendingHandlers.add(handler);
            }
            // Registration on the current source happens in both cases, whether or not it is
            // disabled.
            proxy.breadcrumbSource.registerHandler(handler);
        }
    }

    /**
     * Clears all dropped-event records and stamps the metrics upload time with the store's wall
     * clock. It returns null because the caller needs no value.
     */
    @Override
    public Object apply(Object obj) {
        EventStore store = (EventStore) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The time is concatenated into the SQL text, so a new statement is compiled on each call.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.wallClock.getTime()).execute();
        return null;
    }

    /**
     * Hands future-completion wiring to the processor's static helper and returns whatever that
     * helper gives.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return YuvToJpegProcessor.attachCloseCompleter((YuvToJpegProcessor) this.target, completer);
    }

    /**
     * Casts the result to AppSetIdInfo and passes it to the target.
     */
    @Override
    public void onSuccess(Object obj) {
        ((com.chartboost.sdk.impl.m0_2) this.target).a((AppSetIdInfo) obj);
    }

    /**
     * Copies the task's outcome into the completion source. The trySet variants leave an already
     * completed source unchanged instead of throwing.
     */
    @Override
    public Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) this.target;
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task must carry an exception; a null one is rejected here before it reaches
            // trySetException.
            Objects.requireNonNull(exception);
            source.trySetException(exception);
        }
        return null;
    }
}
