package im.ene.toro.exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

/**
 * Stand-in for Toro's im.ene.toro.exoplayer.Config, written for this build (Toro is not served by
 * the registry): the player settings the code builds, a cache, a media source builder and an
 * upstream data source factory, held as given.
 */
public final class Config {
    final Cache cache;
    final MediaSourceBuilder mediaSourceBuilder;
    final DataSource.Factory dataSourceFactory;

    Config(Cache cache, MediaSourceBuilder mediaSourceBuilder, DataSource.Factory dataSourceFactory) {
        this.cache = cache;
        this.mediaSourceBuilder = mediaSourceBuilder;
        this.dataSourceFactory = dataSourceFactory;
    }

    public static final class Builder {
        private Cache cache;
        private MediaSourceBuilder mediaSourceBuilder = MediaSourceBuilder.DEFAULT;
        private DataSource.Factory dataSourceFactory;

        public Builder(Context context) {
        }

        public Builder setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Builder setMediaSourceBuilder(MediaSourceBuilder mediaSourceBuilder) {
            this.mediaSourceBuilder = mediaSourceBuilder;
            return this;
        }

        public Builder setDataSourceFactory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
            return this;
        }

        public Config build() {
            return new Config(cache, mediaSourceBuilder, dataSourceFactory);
        }
    }
}
