package app.hls.playlist;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

/**
 * A parser factory for HLS playlists.
 */
public interface PlaylistParserFactory {

    /** Creates a playlist parser. */
    ParsingLoadable.Parser<HlsPlaylist> createDefaultParser();

    /**
     * Creates a playlist parser for the given master and media playlists.
     *
     * @param masterPlaylist The master playlist.
     * @param mediaPlaylist The media playlist.
     */
    ParsingLoadable.Parser<HlsPlaylist> createParserWithPlaylists(
            com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist masterPlaylist,
            com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist mediaPlaylist);
}
