/*
 * Hands every extractor request to one ExoPlayer DefaultExtractorsFactory, so progressive media is
 * probed with the library's default extractor set.
 */
package extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

/**
 * The extractors for progressive media: all of ExoPlayer's default ones.
 */
public class DefaultExtractors implements ExtractorsFactory {
    private final DefaultExtractorsFactory delegate = new DefaultExtractorsFactory();

    @Override
    public Extractor[] createExtractors() {
        return delegate.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        // The URI and response headers pass to the delegate unchanged.
        return delegate.createExtractors(uri, responseHeaders);
    }
}
