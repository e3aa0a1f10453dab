/*
 * Builds ExoPlayer media sources for playback, backed where possible by one shared on-disk cache
 * fed through OkHttp. initCache builds the cache, the caching data source factory and a toro
 * Config on a background scheduler and stores them in static volatile fields. The getters start
 * that build but return at once, so they give null until it finishes. createCachedMediaSource
 * covers that gap with an uncached source.
 */
package app.support;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.MediaItem;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.net.RetrofitHelper;

import schedulers.BackgroundScheduler;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class MediaCache {
    private static volatile im.ene.toro.exoplayer.Config downloadManager;
    private static volatile DataSource.Factory dataSourceFactory;

    public static com.google.android.exoplayer2.source.MediaSource createCachedMediaSource(Uri contentUri) {
        DataSource.Factory factory = getDataSourceFactory();
        // Until the background build finishes, the factory is null and the media plays from an
        // uncached DefaultDataSource.
        if (factory == null) {
            return createMediaSource(TwineApplication.getInstance(), contentUri);
        }
        return new ProgressiveMediaSource.Factory(factory)
                .createMediaSource(MediaItem.fromUri(contentUri));
    }

    public static com.google.android.exoplayer2.source.MediaSource createMediaSource(Context context, Uri contentUri) {
        // Builds a plain source with no cache and no transfer listener.
        com.google.android.exoplayer2.upstream.DefaultDataSource.Factory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSource.Factory(context)
                .setTransferListener(null);

        return new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(contentUri));
    }

    public static DataSource.Factory getDataSourceFactory() {
        if (dataSourceFactory == null) {
            // init only schedules the build, so this call can still return null.
            init();
        }
        return dataSourceFactory;
    }

    public static im.ene.toro.exoplayer.Config getDownloadManager() {
        if (downloadManager == null) {
            init();
        }

        return downloadManager;
    }

    /**
     * Each call schedules a build; only the first one that runs sets both fields, later ones do
     * nothing.
     */
    public static void init() {
        io.reactivex.Completable.fromAction(MediaCache::initCache)
                .compose(BackgroundScheduler.get())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    /**
     * The lock and the null check stop a second scheduled build from creating another SimpleCache.
     * SimpleCache allows only one instance per cache folder at a time.
     */
    private static synchronized void initCache() throws Exception {
        if (dataSourceFactory != null) {
            return;
        }
        TwineApplication app = TwineApplication.getInstance();

        File cacheDir = CacheFileHelper.getCacheDir(app);
        File cacheFile = new File(cacheDir, "exocache");

        com.google.android.exoplayer2.database.StandaloneDatabaseProvider db = new com.google.android.exoplayer2.database.StandaloneDatabaseProvider(app);
        // Least-recently-used entries are evicted once the cache passes 50 * 1024 * 1024 =
        // 52,428,800 bytes.
        com.google.android.exoplayer2.upstream.cache.SimpleCache cache = new com.google.android.exoplayer2.upstream.cache.SimpleCache(cacheFile, new com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor(50 * 1024 * 1024), db);

        // RetrofitHelper.configureClient adjusts the builder before build; the read and connect
        // timeouts are both 60 seconds.
        okhttp3.OkHttpClient client = RetrofitHelper.configureClient(new okhttp3.OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS))
                .build();

        String userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(app, "swedishcupid");

        com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource.Factory httpDataSourceFactory = new com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource.Factory(client)
                .setUserAgent(userAgent)
                .setTransferListener(null)
                .setCacheControl(null);

        // Reads are served from the cache first and go to the OkHttp source on a miss.
        dataSourceFactory = new com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(httpDataSourceFactory);

        // Shares the same cache and HTTP factory, so players configured through it read the same
        // cached data.
        downloadManager = new im.ene.toro.exoplayer.Config.Builder(app)
                .setCache(cache)
                .setMediaSourceBuilder(im.ene.toro.exoplayer.MediaSourceBuilder.DEFAULT)
                .setDataSourceFactory(httpDataSourceFactory)
                .build();
    }

}
