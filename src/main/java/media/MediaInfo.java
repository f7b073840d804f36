/*
 * Holds one media item's metadata in final fields filled from a mutable Builder, where a null
 * field means unset. keyForField gives the Bundle key for a numbered field. CREATOR, the shared
 * CallbackDispatcher.BUNDLE_SEGMENT object, rebuilds instances from a Bundle.
 */
package media;

import android.net.Uri;
import android.os.Bundle;

import androidx.camera.core.internal.CallbackDispatcher;

/**
 * Metadata of a media item.
 */
public final class MediaInfo implements BundleRestorable {
    public static final BundleRestorable.Creator CREATOR = CallbackDispatcher.BUNDLE_SEGMENT;
    public final CharSequence title, artist, albumTitle, albumArtist, displayTitle, subtitle, description, writer, composer, conductor, genre, compilation, station;
    public final Uri mediaUri, artworkUri;
    public final byte[] artworkData;
    /**
     * Boxed types let null mean unset, as distinct from a stored 0 or false.
     */
    public final Integer artworkDataType, trackNumber, totalTrackCount, folderType, recordingYear, recordingMonth, recordingDay, releaseYear, releaseMonth, releaseDay, discNumber, totalDiscCount;
    public final Boolean isPlayable;
    public final UserRating userRating, overallRating;
    public final Bundle extras;

    /**
     * Copies references only: the artworkData array, the extras Bundle and the ratings are the
     * builder's own objects. Reassigning a builder field afterwards leaves this instance
     * unchanged.
     */
    public MediaInfo(Builder b) {
        title = b.title; artist = b.artist; albumTitle = b.albumTitle; albumArtist = b.albumArtist; displayTitle = b.displayTitle;
        subtitle = b.subtitle; description = b.description; writer = b.writer; composer = b.composer; conductor = b.conductor;
        genre = b.genre; compilation = b.compilation; station = b.station; mediaUri = b.mediaUri; artworkUri = b.artworkUri;
        artworkData = b.artworkData; artworkDataType = b.artworkDataType; trackNumber = b.trackNumber; totalTrackCount = b.totalTrackCount;
        folderType = b.folderType; recordingYear = b.recordingYear; recordingMonth = b.recordingMonth; recordingDay = b.recordingDay;
        releaseYear = b.releaseYear; releaseMonth = b.releaseMonth; releaseDay = b.releaseDay; discNumber = b.discNumber;
        totalDiscCount = b.totalDiscCount; isPlayable = b.isPlayable; userRating = b.userRating; overallRating = b.overallRating; extras = b.extras;
    }

    /** The Bundle key of field number {@code field}. */
    public static String keyForField(int field) {
        // Base 36 uses digits then lowercase letters: field 0 gives "0", 10 gives "a", 35 gives
        // "z" and 36 gives "10".
        return Integer.toString(field, 36);
    }

    /** Unset fields stay null. */
    public static final class Builder {
        public CharSequence title, artist, albumTitle, albumArtist, displayTitle, subtitle, description, writer, composer, conductor, genre, compilation, station;
        public Uri mediaUri, artworkUri;
        public byte[] artworkData;
        public Integer artworkDataType, trackNumber, totalTrackCount, folderType, recordingYear, recordingMonth, recordingDay, releaseYear, releaseMonth, releaseDay, discNumber, totalDiscCount;
        public Boolean isPlayable;
        public UserRating userRating, overallRating;
        public Bundle extras;
    }
}
