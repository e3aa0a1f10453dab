package app.hls.playlist;

import com.google.android.exoplayer2.upstream.j_2;

/**
 * A parser factory for HLS playlists.
 */
public interface PlaylistParserFactory {

    /** Creates a playlist parser. */
    j_2.a_2<HlsPlaylist> createDefaultParser();

    /**
     * Creates a playlist parser for the given master and media playlists.
     *
     * @param masterPlaylist The master playlist.
     * @param mediaPlaylist The media playlist.
     */
    j_2.a_2<HlsPlaylist> createParserWithPlaylists(
            com.google.android.exoplayer2.source.hls.playlist.e_2 masterPlaylist,
            com.google.android.exoplayer2.source.hls.playlist.d_2 mediaPlaylist);
}
