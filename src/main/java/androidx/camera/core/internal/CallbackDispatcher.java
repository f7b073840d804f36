/*
 * Acts as one callback object whose integer kind picks the behaviour each implemented interface
 * method runs, so a single class serves as surface provider, extractor factory, bundle restorer,
 * database function, task continuation and task listener. The kind is final and set once in the
 * constructor, so each instance keeps one behaviour for its whole life. Bundle restoring turns a
 * Bundle into an ad group, a track selection override, selection parameters or a media info
 * record, depending on kind. apply either runs a transport-context query or advances a cursor, and
 * the task listener stores a newly obtained push token.
 */
package androidx.camera.core.internal;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

import com.facebook.internal.FeatureManager;

import adplayback.AdPlaybackInfo;

import callbacks.CursorReaders;


import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import extractor.StreamExtractor;
import extractor.StreamExtractorFactory;

import fallbackextractor.FallbackExtractor;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import media.BundleRestorable;
import media.MediaInfo;
import media.UserRating;

import messaging.MessagingFacade;

import messagingcore.DeviceProfile;
import messagingcore.MessagingCore;

import payload.TaskPayload;

import persistence.EventStore;

import primaryextractor.PrimaryExtractor;

import selection.SelectionParameters;
import selection.TrackSelector;

import tokenevents.TokenRefreshEvent;

import util.Checks;

public final class CallbackDispatcher implements Preview.SurfaceProvider, FeatureManager.Callback, EventStore.Function, BundleRestorable.Creator, StreamExtractorFactory, SuccessContinuation, OnCompleteListener {
    /**
     * Shared instances, one per use site. No constant here uses kind 9, which would reach the
     * default branch of every switch.
     */
    public static final CallbackDispatcher DATABASE_QUERY = new CallbackDispatcher(0);
    public static final CallbackDispatcher CURSOR_NEXT = new CallbackDispatcher(1);
    public static final CallbackDispatcher TRANSPORT_CONTEXTS = new CallbackDispatcher(2);
    public static final CallbackDispatcher BUNDLE_EXTRA_ARRAY = new CallbackDispatcher(3);
    public static final CallbackDispatcher BUNDLE_SEGMENT = new CallbackDispatcher(4);
    public static final CallbackDispatcher BUNDLE_METADATA = new CallbackDispatcher(5);
    public static final CallbackDispatcher BUNDLE_RANGE = new CallbackDispatcher(6);
    public static final CallbackDispatcher BUNDLE_SETTINGS = new CallbackDispatcher(7);
    public static final CallbackDispatcher BUNDLE_OPTIONS = new CallbackDispatcher(8);
    public static final CallbackDispatcher BUNDLE_LEGACY = new CallbackDispatcher(10);
    public static final CallbackDispatcher BUNDLE_DEFAULT = new CallbackDispatcher(11);
    /**
     * Selector read by every switch below; any value not matched by a case falls to that switch's
     * default branch.
     */
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 5 gets a single PrimaryExtractor built with argument 0, and every other kind gets a
     * single FallbackExtractor. A fresh array and extractor are made on each call, so callers
     * never share extractor instances.
     */
    public final StreamExtractor[] createExtractors() {
        switch (this.kind) {
            case 5:
                return new StreamExtractor[]{new PrimaryExtractor(0)};
            default:
                return new StreamExtractor[]{new FallbackExtractor()};
        }
    }

    /**
     * Kind 7 builds an ad group, kind 8 a selection override, and kind 4 breaks out of the switch
     * to the media info reading below. Any other kind builds selection parameters from the bundle,
     * so only kind 4 reaches the code after the switch.
     */
    @Override
    public final BundleRestorable fromBundle(Bundle bundle) {
        // Only case 8 sets this; it stays true only when both required ints were present and
        // non-negative.
        boolean valid = true;
        switch (this.kind) {
            case 4:
                break;
            case 7:
                long timeUs = bundle.getLong(AdPlaybackInfo.AdGroup.keyForField(0));
                // A missing count reads as -1 here, rather than the Bundle default of 0 that the
                // other getters in this case fall back to.
                int count = bundle.getInt(AdPlaybackInfo.AdGroup.keyForField(1), -1);
                ArrayList<Uri> uriList = bundle.getParcelableArrayList(AdPlaybackInfo.AdGroup.keyForField(2));
                int[] states = bundle.getIntArray(AdPlaybackInfo.AdGroup.keyForField(3));
                long[] durationsUs = bundle.getLongArray(AdPlaybackInfo.AdGroup.keyForField(4));
                long contentResumeOffsetUs = bundle.getLong(AdPlaybackInfo.AdGroup.keyForField(5));
                boolean isServerSideInserted = bundle.getBoolean(AdPlaybackInfo.AdGroup.keyForField(6));
                // Null arrays or lists from absent keys become empty arrays, so the constructor
                // never receives null for states, URIs or durations. The time, offset and flag
                // fall back to the Bundle defaults of 0 and false.
                return new AdPlaybackInfo.AdGroup(timeUs, count, states == null ? new int[0] : states,
                        uriList == null ? new Uri[0] : uriList.toArray(new Uri[0]),
                        durationsUs == null ? new long[0] : durationsUs, contentResumeOffsetUs, isServerSideInserted);
            case 8:
                // Group index and type default to -1 when absent, so a bundle missing either one
                // fails the check below. For example, a bundle holding only tracks gives
                // groupIndex -1, sets valid to false, and passes false to checkArgument.
                int groupIndex = bundle.getInt(TrackSelector.SelectionOverride.keyForField(0), -1);
                int[] tracks = bundle.getIntArray(TrackSelector.SelectionOverride.keyForField(1));
                int type = bundle.getInt(TrackSelector.SelectionOverride.keyForField(2), -1);
                if (groupIndex < 0 || type < 0) {
                    valid = false;
                }
                Checks.checkArgument(valid);
                // Tracks has no default, so a missing array is rejected here with a
                // NullPointerException.
                Objects.requireNonNull(tracks);
                return new TrackSelector.SelectionOverride(groupIndex, tracks, type);
            default:
                // Reading DEFAULT makes sure the class is initialised before building.
                SelectionParameters defaults = SelectionParameters.DEFAULT;
                SelectionParameters.Builder selectionBuilder = new SelectionParameters.Builder(bundle);
                return new SelectionParameters(selectionBuilder);
        }
        // Reached only for kind 4. Copies each field found in the bundle into a media info
        // builder.
        MediaInfo.Builder builder = new MediaInfo.Builder();
        builder.title = bundle.getCharSequence(MediaInfo.keyForField(0));
        builder.artist = bundle.getCharSequence(MediaInfo.keyForField(1));
        builder.albumTitle = bundle.getCharSequence(MediaInfo.keyForField(2));
        builder.albumArtist = bundle.getCharSequence(MediaInfo.keyForField(3));
        builder.displayTitle = bundle.getCharSequence(MediaInfo.keyForField(4));
        builder.subtitle = bundle.getCharSequence(MediaInfo.keyForField(5));
        builder.description = bundle.getCharSequence(MediaInfo.keyForField(6));
        builder.mediaUri = bundle.getParcelable(MediaInfo.keyForField(7));
        // The artwork type is boxed and left null when its key is absent, so absent stays distinct
        // from 0. The bytes are cloned so the builder does not hold the array taken from the
        // bundle.
        byte[] artworkData = bundle.getByteArray(MediaInfo.keyForField(10));
        Integer artworkDataType = bundle.containsKey(MediaInfo.keyForField(29)) ? Integer.valueOf(bundle.getInt(MediaInfo.keyForField(29))) : null;
        builder.artworkData = artworkData != null ? artworkData.clone() : null;
        builder.artworkDataType = artworkDataType;
        builder.artworkUri = bundle.getParcelable(MediaInfo.keyForField(11));
        builder.writer = bundle.getCharSequence(MediaInfo.keyForField(22));
        builder.composer = bundle.getCharSequence(MediaInfo.keyForField(23));
        builder.conductor = bundle.getCharSequence(MediaInfo.keyForField(24));
        builder.genre = bundle.getCharSequence(MediaInfo.keyForField(27));
        builder.compilation = bundle.getCharSequence(MediaInfo.keyForField(28));
        builder.station = bundle.getCharSequence(MediaInfo.keyForField(30));
        builder.extras = bundle.getBundle(MediaInfo.keyForField(1000));
        // Ratings are nested bundles restored through the UserRating creator; a key that is
        // present but holds a null bundle leaves the rating unset.
        if (bundle.containsKey(MediaInfo.keyForField(8))) {
            Bundle userRatingBundle = bundle.getBundle(MediaInfo.keyForField(8));
            if (userRatingBundle != null) {
                builder.userRating = (UserRating) UserRating.CREATOR.fromBundle(userRatingBundle);
            }
        }
        if (bundle.containsKey(MediaInfo.keyForField(9))) {
            Bundle overallRatingBundle = bundle.getBundle(MediaInfo.keyForField(9));
            if (overallRatingBundle != null) {
                builder.overallRating = (UserRating) UserRating.CREATOR.fromBundle(overallRatingBundle);
            }
        }
        // Numeric and boolean fields are written only when their key exists, because getInt and
        // getBoolean would otherwise write 0 or false instead of leaving the builder field
        // untouched.
        if (bundle.containsKey(MediaInfo.keyForField(12))) {
            builder.trackNumber = bundle.getInt(MediaInfo.keyForField(12));
        }
        if (bundle.containsKey(MediaInfo.keyForField(13))) {
            builder.totalTrackCount = bundle.getInt(MediaInfo.keyForField(13));
        }
        if (bundle.containsKey(MediaInfo.keyForField(14))) {
            builder.folderType = bundle.getInt(MediaInfo.keyForField(14));
        }
        if (bundle.containsKey(MediaInfo.keyForField(15))) {
            builder.isPlayable = bundle.getBoolean(MediaInfo.keyForField(15));
        }
        if (bundle.containsKey(MediaInfo.keyForField(16))) {
            builder.recordingYear = bundle.getInt(MediaInfo.keyForField(16));
        }
        if (bundle.containsKey(MediaInfo.keyForField(17))) {
            builder.recordingMonth = bundle.getInt(MediaInfo.keyForField(17));
        }
        if (bundle.containsKey(MediaInfo.keyForField(18))) {
            builder.recordingDay = bundle.getInt(MediaInfo.keyForField(18));
        }
        if (bundle.containsKey(MediaInfo.keyForField(19))) {
            builder.releaseYear = bundle.getInt(MediaInfo.keyForField(19));
        }
        if (bundle.containsKey(MediaInfo.keyForField(20))) {
            builder.releaseMonth = bundle.getInt(MediaInfo.keyForField(20));
        }
        if (bundle.containsKey(MediaInfo.keyForField(21))) {
            builder.releaseDay = bundle.getInt(MediaInfo.keyForField(21));
        }
        if (bundle.containsKey(MediaInfo.keyForField(25))) {
            builder.discNumber = bundle.getInt(MediaInfo.keyForField(25));
        }
        if (bundle.containsKey(MediaInfo.keyForField(26))) {
            builder.totalDiscCount = bundle.getInt(MediaInfo.keyForField(26));
        }
        return new MediaInfo(builder);
    }

    /**
     * Kind 2 treats the argument as an open database and lists each transport context that has at
     * least one event. Every other kind treats it as a cursor and returns, boxed as a Boolean,
     * whether it moved to a next row.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // DISTINCT collapses the join so a context with many events appears once. The
                // empty argument array matches the query having no placeholders, and rows are read
                // through the shared transport-context reader.
                return EventStore.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), CursorReaders.TRANSPORT_CONTEXTS);
            default:
                return Boolean.valueOf(((Cursor) obj).moveToNext());
        }
    }

    /**
     * A failed task is skipped. On success the token is saved to preferences and copied into the
     * device profile, but only when the messaging facade is initialised.
     */
    @Override
    public final void onComplete(Task task) {
        try {
            if (task.isSuccessful()) {
                String token = (String) task.getResult();
                try {
                    if (MessagingFacade.isInitialized()) {
                        MessagingCore core = MessagingFacade.core;
                        // commit writes synchronously, so the token is persisted before the
                        // profile is updated.
                        SharedPreferences.Editor editor = core.preferences().edit();
                        editor.putString("fcm_device_token_key", token);
                        editor.commit();
                        DeviceProfile profile = core.profile;
                        // The profile may be absent; the stored preference still holds the token
                        // in that case.
                        if (profile != null) {
                            profile.pushToken = token;
                        }
                    }
                } catch (RuntimeException e) {
                    // A runtime failure while saving is reported and logged, and it does not stop
                    // the refresh event below from being created.
                    MessagingFacade.reportException(e);
                    MessagingFacade.logger.log("Exception", e);
                }
                // Created for every successful task, including when the facade is not initialised.
                new TokenRefreshEvent(token);
            }
        } catch (Exception e) {
            // Failures while storing the token are ignored.
        }
    }

    /**
     * Ignores the URI and map and delegates to the no-argument factory, so the result still
     * depends only on kind.
     */
    @Override
    public final StreamExtractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    /**
     * Does nothing for any kind; the enabled flag is not read.
     */
    @Override
    public final void onCompleted(boolean enabled) {
    }

    /**
     * Every kind hands surface requests to the camera use case adapter's provider.
     */
    @Override
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        CameraUseCaseAdapter.provideSurface(surfaceRequest);
    }

    /**
     * Returns an already completed task with a null result for every kind. The cast still makes an
     * argument that is not a TaskPayload fail with ClassCastException.
     */
    @Override
    public final Task then(Object obj) {
        TaskPayload payload = (TaskPayload) obj;
        return Tasks.forResult(null);
    }
}
