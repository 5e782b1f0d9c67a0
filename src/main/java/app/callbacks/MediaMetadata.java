/*
 * Holds one item's media metadata as an immutable set of nullable fields, where null means the
 * value is unset. A MediaMetadataBuilder collects values in its public mutable fields, optionally
 * seeded from an existing instance, and build() passes the builder to the constructor, which
 * copies each field reference across. setArtworkData is the one builder method with a rule of its
 * own: it decides whether new artwork may replace the artwork already held. equals and hashCode
 * cover every field except extras, and both treat artworkData by content so they stay consistent.
 */
package app.callbacks;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class MediaMetadata {

    /**
     * Builder for {@link MediaMetadata} instances.
     */
    public static final class MediaMetadataBuilder {

        @Nullable
        public CharSequence title;
        @Nullable
        public CharSequence artist;
        @Nullable
        public CharSequence albumTitle;
        @Nullable
        public CharSequence albumArtist;
        @Nullable
        public CharSequence displayTitle;
        /**
         * Becomes the subtitle field of the built instance; the copy constructor maps subtitle
         * back into this field.
         */
        @Nullable
        public CharSequence displaySubtitle;
        @Nullable
        public CharSequence description;
        /**
         * When assigned directly, the array is kept by reference and shared with every instance
         * built afterwards; setArtworkData stores a private clone instead.
         */
        @Nullable
        public byte[] artworkData;
        @Nullable
        public Uri artworkUri;
        /**
         * Read by setArtworkData to decide replacement; a null type counts as not 3, so it never
         * protects the held artwork.
         */
        @Nullable
        public Integer artworkDataType;
        @Nullable
        public Uri mediaUri;
        @Nullable
        public Integer trackNumber;
        @Nullable
        public Integer totalTrackCount;
        @Nullable
        public Integer folderType;
        @Nullable
        public Boolean isPlayable;
        @Nullable
        public Integer year;
        @Nullable
        public Integer recordingYear;
        @Nullable
        public Integer recordingMonth;
        @Nullable
        public Integer recordingDay;
        @Nullable
        public Integer releaseYear;
        @Nullable
        public Integer releaseMonth;
        @Nullable
        public CharSequence writer;
        @Nullable
        public CharSequence composer;
        @Nullable
        public CharSequence conductor;
        @Nullable
        public Integer discNumber;
        @Nullable
        public Integer totalDiscCount;
        @Nullable
        public CharSequence genre;
        @Nullable
        public CharSequence compilation;
        /**
         * Carried into the built instance but ignored by equals and hashCode, so two instances
         * that differ only in extras compare equal.
         */
        @Nullable
        public Bundle extras;

        /**
         * Starts with every field null; build() on it gives an instance equal to EMPTY.
         */
        public MediaMetadataBuilder() {
        }

        /**
         * Seeds every field from an existing instance so a caller can change a few values and
         * build a modified copy. References are copied, not contents, so the artworkData array and
         * extras Bundle are shared with the source instance.
         */
        public MediaMetadataBuilder(MediaMetadata mediaMetadata) {
            title = mediaMetadata.title;
            artist = mediaMetadata.artist;
            albumTitle = mediaMetadata.albumTitle;
            albumArtist = mediaMetadata.albumArtist;
            displayTitle = mediaMetadata.displayTitle;
            displaySubtitle = mediaMetadata.subtitle;
            description = mediaMetadata.description;
            artworkUri = mediaMetadata.artworkUri;
            artworkData = mediaMetadata.artworkData;
            artworkDataType = mediaMetadata.artworkDataType;
            mediaUri = mediaMetadata.mediaUri;
            trackNumber = mediaMetadata.trackNumber;
            totalTrackCount = mediaMetadata.totalTrackCount;
            folderType = mediaMetadata.folderType;
            isPlayable = mediaMetadata.isPlayable;
            year = mediaMetadata.year;
            recordingYear = mediaMetadata.recordingYear;
            recordingMonth = mediaMetadata.recordingMonth;
            recordingDay = mediaMetadata.recordingDay;
            releaseYear = mediaMetadata.releaseYear;
            releaseMonth = mediaMetadata.releaseMonth;
            writer = mediaMetadata.writer;
            composer = mediaMetadata.composer;
            conductor = mediaMetadata.conductor;
            discNumber = mediaMetadata.discNumber;
            totalDiscCount = mediaMetadata.totalDiscCount;
            genre = mediaMetadata.genre;
            compilation = mediaMetadata.compilation;
            extras = mediaMetadata.extras;
        }

        // Existing artwork is only replaced by type 3 artwork or when the current type is not 3
        public MediaMetadataBuilder setArtworkData(byte[] artworkData, int artworkDataType) {
            // The first condition accepts any artwork when none is held yet. Example: held type 3
            // and new type 4 keeps the old artwork; held type 4 and new type 5 replaces it; held
            // type 4 and new type 3 replaces it. The artworkData argument must be non-null because
            // clone() is called on it.
            if (this.artworkData == null
                || com.google.android.exoplayer2.util.Util.areEqual(artworkDataType, 3)
                || !com.google.android.exoplayer2.util.Util.areEqual(this.artworkDataType, 3)) {
                // Cloning lets the caller reuse or change its array without altering this builder,
                // and instances built earlier keep the array they already had.
                this.artworkData = artworkData.clone();
                this.artworkDataType = artworkDataType;
            }
            return this;
        }

        /**
         * Each call makes a new instance from the current field values and leaves the builder
         * usable; the new instance shares the builder's array and Bundle references.
         */
        public MediaMetadata build() {
            return new MediaMetadata(this);
        }
    }

    /**
     * Built from an empty builder, so every field is null, and any other all-null instance equals
     * it.
     */
    public static final MediaMetadata EMPTY = new MediaMetadataBuilder().build();

    @Nullable
    public final CharSequence title;
    @Nullable
    public final CharSequence artist;
    @Nullable
    public final CharSequence albumTitle;
    @Nullable
    public final CharSequence albumArtist;
    @Nullable
    public final CharSequence displayTitle;
    @Nullable
    public final CharSequence subtitle;
    @Nullable
    public final CharSequence description;

    /**
     * Compared and hashed by content, not identity; it is the same array the builder held, so
     * changing that array in place also changes this instance's equality and hash.
     */
    @Nullable
    public final byte[] artworkData;

    /**
     * Kept next to artworkData so a builder seeded from this instance applies the same replacement
     * rule in setArtworkData.
     */
    @Nullable
    public final Integer artworkDataType;

    @Nullable
    public final Uri artworkUri;

    @Nullable
    public final Integer trackNumber;
    @Nullable
    public final Integer totalTrackCount;

    @Nullable
    public final Integer folderType;

    @Nullable
    public final Boolean isPlayable;

    @Nullable
    public final Integer year;
    @Nullable
    public final Integer recordingYear;
    @Nullable
    public final Integer recordingMonth;
    @Nullable
    public final Integer recordingDay;
    @Nullable
    public final Integer releaseYear;
    @Nullable
    public final Integer releaseMonth;

    @Nullable
    public final Uri mediaUri;

    @Nullable
    public final CharSequence writer;
    @Nullable
    public final CharSequence composer;
    @Nullable
    public final CharSequence conductor;
    @Nullable
    public final Integer discNumber;
    @Nullable
    public final Integer totalDiscCount;
    @Nullable
    public final CharSequence genre;
    @Nullable
    public final CharSequence compilation;

    @Nullable
    public final Bundle extras;

    /**
     * Copies references only, so the builder can be changed or reused afterwards without affecting
     * this instance, except through an array or Bundle that both still share.
     */
    public MediaMetadata(MediaMetadataBuilder builder) {
        title = builder.title;
        artist = builder.artist;
        albumTitle = builder.albumTitle;
        albumArtist = builder.albumArtist;
        displayTitle = builder.displayTitle;
        subtitle = builder.displaySubtitle;
        description = builder.description;
        artworkUri = builder.artworkUri;
        artworkData = builder.artworkData;
        artworkDataType = builder.artworkDataType;
        mediaUri = builder.mediaUri;
        trackNumber = builder.trackNumber;
        totalTrackCount = builder.totalTrackCount;
        folderType = builder.folderType;
        isPlayable = builder.isPlayable;
        year = builder.year;
        recordingYear = builder.recordingYear;
        recordingMonth = builder.recordingMonth;
        recordingDay = builder.recordingDay;
        releaseYear = builder.releaseYear;
        releaseMonth = builder.releaseMonth;
        writer = builder.writer;
        composer = builder.composer;
        conductor = builder.conductor;
        discNumber = builder.discNumber;
        totalDiscCount = builder.totalDiscCount;
        genre = builder.genre;
        compilation = builder.compilation;
        extras = builder.extras;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class rather than an instanceof check, so null and every other type
        // are unequal.
        if (obj == null || MediaMetadata.class != obj.getClass()) {
            return false;
        }
        MediaMetadata other = (MediaMetadata) obj;
        // Each field is compared null-safely: two nulls match, and null never matches a value. The
        // two comparisons of null with null always pass, and extras is left out, which hashCode
        // mirrors.
        return com.google.android.exoplayer2.util.Util.areEqual(title, other.title)
            && com.google.android.exoplayer2.util.Util.areEqual(artist, other.artist)
            && com.google.android.exoplayer2.util.Util.areEqual(albumTitle, other.albumTitle)
            && com.google.android.exoplayer2.util.Util.areEqual(albumArtist, other.albumArtist)
            && com.google.android.exoplayer2.util.Util.areEqual(displayTitle, other.displayTitle)
            && com.google.android.exoplayer2.util.Util.areEqual(subtitle, other.subtitle)
            && com.google.android.exoplayer2.util.Util.areEqual(description, other.description)
            && com.google.android.exoplayer2.util.Util.areEqual(artworkUri, other.artworkUri)
            && com.google.android.exoplayer2.util.Util.areEqual(null, null)
            && com.google.android.exoplayer2.util.Util.areEqual(null, null)
            && Arrays.equals(artworkData, other.artworkData)
            && com.google.android.exoplayer2.util.Util.areEqual(artworkDataType, other.artworkDataType)
            && com.google.android.exoplayer2.util.Util.areEqual(mediaUri, other.mediaUri)
            && com.google.android.exoplayer2.util.Util.areEqual(trackNumber, other.trackNumber)
            && com.google.android.exoplayer2.util.Util.areEqual(totalTrackCount, other.totalTrackCount)
            && com.google.android.exoplayer2.util.Util.areEqual(folderType, other.folderType)
            && com.google.android.exoplayer2.util.Util.areEqual(isPlayable, other.isPlayable)
            && com.google.android.exoplayer2.util.Util.areEqual(year, other.year)
            && com.google.android.exoplayer2.util.Util.areEqual(recordingYear, other.recordingYear)
            && com.google.android.exoplayer2.util.Util.areEqual(recordingMonth, other.recordingMonth)
            && com.google.android.exoplayer2.util.Util.areEqual(recordingDay, other.recordingDay)
            && com.google.android.exoplayer2.util.Util.areEqual(releaseYear, other.releaseYear)
            && com.google.android.exoplayer2.util.Util.areEqual(releaseMonth, other.releaseMonth)
            && com.google.android.exoplayer2.util.Util.areEqual(writer, other.writer)
            && com.google.android.exoplayer2.util.Util.areEqual(composer, other.composer)
            && com.google.android.exoplayer2.util.Util.areEqual(conductor, other.conductor)
            && com.google.android.exoplayer2.util.Util.areEqual(discNumber, other.discNumber)
            && com.google.android.exoplayer2.util.Util.areEqual(totalDiscCount, other.totalDiscCount)
            && com.google.android.exoplayer2.util.Util.areEqual(genre, other.genre)
            && com.google.android.exoplayer2.util.Util.areEqual(compilation, other.compilation);
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order as equals, including the same two null slots.
        // artworkData enters as its content hash, so arrays equal under Arrays.equals give equal
        // hashes, and extras is omitted to match equals.
        return Arrays.hashCode(
            new Object[] {
                title,
                artist,
                albumTitle,
                albumArtist,
                displayTitle,
                subtitle,
                description,
                artworkUri,
                null,
                null,
                Arrays.hashCode(artworkData),
                artworkDataType,
                mediaUri,
                trackNumber,
                totalTrackCount,
                folderType,
                isPlayable,
                year,
                recordingYear,
                recordingMonth,
                recordingDay,
                releaseYear,
                releaseMonth,
                writer,
                composer,
                conductor,
                discNumber,
                totalDiscCount,
                genre,
                compilation
            });
    }
}
