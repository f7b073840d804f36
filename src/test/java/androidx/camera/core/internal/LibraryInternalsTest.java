/*
 * Robolectric tests that reach library-side code through its public entry points. They cover
 * restoring MediaInfo, AdGroup, SelectionOverride and SelectionParameters from Bundles, the
 * extractor factories, the EventStore database, push token refresh, camera helpers, player
 * listeners, deferred breadcrumb registration and Task plumbing. The Bundle tests build their
 * inputs with keyForField indexes, so they show which fields are required, defaulted or copied.
 * Several tests idle the main looper because the code under test posts its callbacks there.
 */
package androidx.camera.core.internal;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static selection.TrackSelector.SelectionOverride.keyForField;

import adplayback.AdPlaybackInfo.AdGroup;
import analytics.DeferredAnalyticsProxy;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import com.chartboost.sdk.impl.m0_2;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import fallbackextractor.FallbackExtractor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import media.MediaInfo;
import media.PlaybackController;
import media.PlayerImpl;
import messaging.MessagingFacade;
import messagingcore.MessagingCore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import payload.TaskPayload;
import persistence.EventStore;
import primaryextractor.PrimaryExtractor;
import selection.SelectionParameters;
import selection.TrackSelector.SelectionOverride;
import taskutil.TaskExecutors;

/** CallbackDispatcher and ResultCallbackAdapter branches, through their targets' calls. */
@RunWith(RobolectricTestRunner.class)
public class LibraryInternalsTest {
    @Test
    public void mediaInfoFromBundle() {
        Bundle rating = new Bundle();
        rating.putFloat("rating", 4f);
        // Checked later by content and by identity: the restored array must equal this one but be
        // a copy.
        byte[] art = {1, 2};
        Bundle b = new Bundle();
        b.putCharSequence(MediaInfo.keyForField(0), "Title");
        b.putByteArray(MediaInfo.keyForField(10), art);
        // An explicit 0 must come back as 0 and not be taken for absent; the empty Bundle at the
        // end shows that an absent key gives null instead.
        b.putInt(MediaInfo.keyForField(29), 0);
        b.putBundle(MediaInfo.keyForField(8), rating);
        // A null nested Bundle restores as a null rating rather than a default one.
        b.putBundle(MediaInfo.keyForField(9), null);
        b.putInt(MediaInfo.keyForField(12), 0);
        MediaInfo info = (MediaInfo) MediaInfo.CREATOR.fromBundle(b);
        assertEquals("Title", info.title);
        assertArrayEquals(art, info.artworkData);
        assertNotSame(art, info.artworkData);
        assertEquals(Integer.valueOf(0), info.artworkDataType);
        assertEquals(4f, info.userRating.rating, 0f);
        assertNull(info.overallRating);
        assertEquals(Integer.valueOf(0), info.trackNumber);
        // The total count was never put, so an unset count stays null instead of defaulting to 0.
        assertNull(info.totalTrackCount);
        assertNull(((MediaInfo) MediaInfo.CREATOR.fromBundle(new Bundle())).artworkDataType);
    }

    @Test
    public void adGroupFromBundle() {
        Bundle b = new Bundle();
        // Only the time and the state array are given, so every other field must fall back to its
        // default.
        b.putLong(AdGroup.keyForField(0), 5L);
        b.putIntArray(AdGroup.keyForField(3), new int[]{1});
        AdGroup group = (AdGroup) AdGroup.CREATOR.fromBundle(b);
        assertEquals(5L, group.timeUs);
        // An absent count defaults to -1, while uris and durations default to empty arrays rather
        // than null, as the sum below shows (0 + 0).
        assertEquals(-1, group.count);
        assertArrayEquals(new int[]{1}, group.states);
        assertEquals(0, group.uris.length + group.durationsUs.length);
    }

    @Test
    public void selectionFromBundle() {
        Bundle b = new Bundle();
        // Fields 0 and 2 are given but the track array at 1 is not, which fails with
        // NullPointerException.
        b.putInt(keyForField(0), 1);
        b.putInt(keyForField(2), 4);
        assertThrows(NullPointerException.class, () -> SelectionOverride.CREATOR.fromBundle(b));
        b.putIntArray(keyForField(1), new int[]{2, 3});
        SelectionOverride override = (SelectionOverride) SelectionOverride.CREATOR.fromBundle(b);
        assertArrayEquals(new int[]{2, 3}, override.tracks);
        assertEquals(4, override.type);
        // Dropping field 2, or field 0 after putting 2 back, fails with IllegalArgumentException,
        // so both fields are required and are checked differently from the track array.
        b.remove(keyForField(2));
        assertThrows(IllegalArgumentException.class, () -> SelectionOverride.CREATOR.fromBundle(b));
        b.putInt(keyForField(2), 4);
        b.remove(keyForField(0));
        assertThrows(IllegalArgumentException.class, () -> SelectionOverride.CREATOR.fromBundle(b));

        Bundle params = new Bundle();
        // SelectionParameters reads a plain key name, not a keyForField index; an absent value
        // gives Integer.MAX_VALUE.
        params.putInt("maxVideoBitrate", 1000);
        assertEquals(1000, ((SelectionParameters) SelectionParameters.CREATOR.fromBundle(params)).maxVideoBitrate);
        assertEquals(Integer.MAX_VALUE, ((SelectionParameters) SelectionParameters.CREATOR.fromBundle(new Bundle())).maxVideoBitrate);
    }

    @Test
    public void extractorsByKind() {
        // Each factory's first extractor is of its own kind; an empty Uri and no headers are
        // enough to show that.
        assertTrue(PrimaryExtractor.FACTORY.createExtractors(Uri.EMPTY, Map.of())[0] instanceof PrimaryExtractor);
        assertTrue(FallbackExtractor.FACTORY.createExtractors(Uri.EMPTY, Map.of())[0] instanceof FallbackExtractor);
    }

    @Test
    public void eventStore() {
        // A one-slot array that the clock lambda reads, so the test can move time forward before
        // resetClientMetrics.
        long[] now = {1000};
        EventStore store = new EventStore(RuntimeEnvironment.getApplication(), null, () -> now[0]);
        // Two events for cct and one for fl make two contexts with pending events, at different
        // priorities.
        store.persist("cct", 1, new byte[]{1});
        store.persist("cct", 1, new byte[]{2});
        store.persist("fl", 0, new byte[]{3});
        var db = store.getWritableDatabase();
        // A context row with no events, which must be left out of the active list.
        db.execSQL("INSERT INTO transport_contexts (backend_name, priority) VALUES ('idle', 0)");
        // Sorted so the check does not depend on the order the query returns.
        assertEquals(List.of("cct", "fl"), store.loadActiveContexts().stream().map(EventStore.TransportContext::backendName).sorted().toList());
        assertTrue(store.hasPendingEventsFor("cct"));
        assertFalse(store.hasPendingEventsFor("idle"));

        // One dropped-event row, which the reset must clear.
        db.execSQL("INSERT INTO log_event_dropped VALUES ('src', 1, 5)");
        now[0] = 2000;
        store.resetClientMetrics();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
        // The reset stamps the time from the injected clock, 2000, not the time of the earlier
        // inserts.
        assertEquals(2000, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
        store.close();
    }

    @Test
    public void tokenRefresh() {
        // Lets the startup token fetch finish, after which the token sits both in preferences and
        // on the profile.
        idleMainLooper();
        MessagingCore core = MessagingFacade.core;
        SharedPreferences prefs = core.preferences();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, prefs.getString("fcm_device_token_key", null));
        assertEquals(token, core.profile.pushToken);
        prefs.edit().clear().commit();
        // With no core, refreshToken must not write the token back into the cleared preferences.
        MessagingFacade.core = null;
        MessagingFacade.refreshToken();
        idleMainLooper();
        assertNull(prefs.getString("fcm_device_token_key", null));
        // With a core built from null, a refresh writes one Messaging log line and an analytics
        // event containing messaging/exception/.
        MessagingFacade.core = new MessagingCore(null);
        MessagingFacade.refreshToken();
        idleMainLooper();
        assertEquals(1, ShadowLog.getLogsForTag("Messaging").size());
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("messaging/exception/"));
    }

    @Test
    public void camera() {
        // A 640x480 extra preview must yield a surface once attached.
        assertNotNull(CameraUseCaseAdapter.createExtraPreview().attach(640, 480).surface);
        YuvToJpegProcessor processor = new YuvToJpegProcessor();
        // closeFuture completes only when close is called.
        assertFalse(processor.closeFuture.isDone());
        processor.close();
        assertTrue(processor.closeFuture.isDone());
    }

    @Test
    public void playerTellsListeners() {
        PlayerImpl player = new PlayerImpl();
        List<Object> heard = new ArrayList<>();
        player.listeners.add(new PlaybackController.EventListener() {
            public void onStatusChanged(int status) {
                heard.add(status);
            }
            public void onMetadataChanged(MediaInfo metadata) {
                heard.add(metadata);
            }
        });
        MediaInfo info = new MediaInfo(new MediaInfo.Builder());
        player.setMetadata(info);
        // Metadata is set before status, so the list order shows that listeners are told
        // synchronously, in call order.
        player.setStatus(3);
        assertEquals(List.of(info, 3), heard);
    }

    @Test
    public void deferredBreadcrumbSource() {
        DeferredAnalyticsProxy proxy = new DeferredAnalyticsProxy();
        BreadcrumbSource deferred = proxy.getDeferredBreadcrumbSource();
        // Two handlers that differ by identity, so the order in the list can be checked.
        BreadcrumbHandler early = crumb -> { };
        BreadcrumbHandler late = crumb -> { };
        // Registered before any real source exists, so the proxy must hold it and pass it on once
        // a source is set.
        deferred.registerHandler(early);
        List<BreadcrumbHandler> real = new ArrayList<>();
        // real::add serves as the breadcrumb source; it receives the held handler on
        // setBreadcrumbSource and the later handler directly.
        proxy.setBreadcrumbSource(real::add);
        deferred.registerHandler(late);
        assertEquals(List.of(early, late), real);
    }

    @Test
    public void taskCallbacks() {
        TaskCompletionSource<String> slow = new TaskCompletionSource<>();
        // A cancelled task does not win the race: the result stays pending until the slow task
        // completes, then takes its value.
        Task<String> race = TaskExecutors.race(Tasks.forCanceled(), slow.getTask());
        idleMainLooper();
        assertFalse(race.isComplete());
        slow.setResult("x");
        idleMainLooper();
        assertEquals("x", race.getResult());
        // A failure does win: the race fails with that IOException even though the other task
        // never completes.
        Task<String> failed = TaskExecutors.race(Tasks.forException(new IOException()), new TaskCompletionSource<String>().getTask());
        idleMainLooper();
        assertTrue(failed.getException() instanceof IOException);

        // whenDelivered turns a completed TaskPayload into a successful Task<Void>.
        Task<Void> delivered = TaskPayload.whenDelivered(Tasks.forResult(new TaskPayload()));
        m0_2 holder = new m0_2();
        // The holder copies id and scope from the AppSetIdInfo once the task callback has run on
        // the main looper.
        holder.load(Tasks.forResult(new AppSetIdInfo("id-1", AppSetIdInfo.SCOPE_DEVELOPER)));
        idleMainLooper();
        assertTrue(delivered.isSuccessful());
        assertEquals("id-1", holder.id);
        assertEquals(AppSetIdInfo.SCOPE_DEVELOPER, holder.scope);
    }
}
