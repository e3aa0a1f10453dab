/*
 * Supplies the library's HlsPlaylistParser for this package's HlsPlaylist type, either plain or
 * seeded with a multivariant and a media playlist. The raw casts bridge the parser's declared type
 * to HlsPlaylist without a compile-time check.
 */
package app.hls.playlist;

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

/** Default implementation for {@link PlaylistParserFactory}. */
public final class DefaultPlaylistParserFactory implements PlaylistParserFactory {

  @Override
  public ParsingLoadable.Parser<HlsPlaylist> createDefaultParser() {
    return (ParsingLoadable.Parser) new HlsPlaylistParser();
  }

  @Override
  public ParsingLoadable.Parser<HlsPlaylist> createParserWithPlaylists(
          com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist masterPlaylist,
          com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist mediaPlaylist) {
    return (ParsingLoadable.Parser) new HlsPlaylistParser(masterPlaylist, mediaPlaylist);
  }
}
