package app.hls.playlist;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import manifest.FilteringPlaylistParser;

import java.util.List;

/** Wraps the parsers of another {@link PlaylistParserFactory} in a {@link FilteringPlaylistParser}. */
public final class FilteringPlaylistParserFactory implements PlaylistParserFactory {

  private final PlaylistParserFactory delegate;
  /**
   * The list is stored as given, not copied, so every parser built here shares it and sees later
   * changes to it.
   */
  private final List<StreamKey> streamKeys;

  /**
   * Creates a factory for filtering parsers.
   *
   * @param delegate The factory for the delegate parser.
   * @param streamKeys The stream keys handed to each filtering parser.
   */
  public FilteringPlaylistParserFactory(PlaylistParserFactory delegate, List<StreamKey> streamKeys) {
    this.delegate = delegate;
    this.streamKeys = streamKeys;
  }

  @Override
  public ParsingLoadable.Parser<HlsPlaylist> createDefaultParser() {
    // Only the delegate's parser is wrapped; which streams the keys keep is decided by
    // FilteringPlaylistParser.
    return new FilteringPlaylistParser<>(delegate.createDefaultParser(), streamKeys);
  }

  @Override
  public ParsingLoadable.Parser<HlsPlaylist> createParserWithPlaylists(
          com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist masterPlaylist,
          com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist mediaPlaylist) {
    return new FilteringPlaylistParser<>(
      delegate.createParserWithPlaylists(masterPlaylist, mediaPlaylist), streamKeys);
  }
}
