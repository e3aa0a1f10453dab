package manifest;

import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Parses with another parser, then keeps only the streams the keys name; with no keys (null or
 * empty) the playlist is returned whole.
 */
public final class FilteringPlaylistParser<T extends PlaylistParser<T>> implements ParsingLoadable.Parser<T> {
    private final ParsingLoadable.Parser<? extends T> parser;
    private final List<StreamKey> streamKeys;

    public FilteringPlaylistParser(ParsingLoadable.Parser<? extends T> parser, List<StreamKey> streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }

    @Override
    public T parse(Uri uri, InputStream inputStream) throws IOException {
        T playlist = parser.parse(uri, inputStream);
        return streamKeys == null || streamKeys.isEmpty() ? playlist : playlist.copy(streamKeys);
    }
}
