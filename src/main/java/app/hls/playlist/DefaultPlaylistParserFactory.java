package app.hls.playlist;

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.j_2;

/** Default implementation for {@link PlaylistParserFactory}. */
public final class DefaultPlaylistParserFactory implements PlaylistParserFactory {

  @Override
  public j_2.a_2<HlsPlaylist> createDefaultParser() {
    // Each call returns a new parser, so callers never share parser state.
    return new HlsPlaylistParser();
  }

  @Override
  public j_2.a_2<HlsPlaylist> createParserWithPlaylists(
          com.google.android.exoplayer2.source.hls.playlist.e_2 masterPlaylist,
          com.google.android.exoplayer2.source.hls.playlist.d_2 mediaPlaylist) {
    // Both playlists go to the parser unchanged; this factory adds no filtering.
    return new HlsPlaylistParser(masterPlaylist, mediaPlaylist);
  }
}
