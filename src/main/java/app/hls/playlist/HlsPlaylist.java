package app.hls.playlist;

import manifest.PlaylistParser;

import java.util.Collections;
import java.util.List;

/**
 * Represents an HLS playlist.
 */
public abstract class HlsPlaylist implements PlaylistParser<HlsPlaylist> {

    /**
     * The base URI of the playlist.
     */
    public final String baseUri;

    /**
     * The tags in the playlist, as an unmodifiable list.
     */
    public final List<String> tags;

    /**
     * Whether the playlist has independent segments.
     */
    public final boolean hasIndependentSegments;

    /**
     * @param baseUri See {@link #baseUri}.
     * @param tags See {@link #tags}.
     * @param hasIndependentSegments See {@link #hasIndependentSegments}.
     */
    protected HlsPlaylist(String baseUri, List<String> tags, boolean hasIndependentSegments) {
        this.baseUri = baseUri;
        // This wraps rather than copies, so later changes to the caller's list still show through;
        // a null list throws here.
        this.tags = Collections.unmodifiableList(tags);
        this.hasIndependentSegments = hasIndependentSegments;
    }
}
