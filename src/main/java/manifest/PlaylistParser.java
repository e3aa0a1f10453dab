package manifest;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

/**
 * A playlist that can be narrowed to some of its streams.
 */
public interface PlaylistParser<T> {

    /**
     * A copy holding only the streams the keys name.
     */
    T copy(List<StreamKey> streamKeys);
}
