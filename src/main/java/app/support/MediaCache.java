package app.support;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.a_2;
import com.google.android.exoplayer2.z0_2;
import com.mingle.twine.TwineApplication;
import com.mingle.twine.net.RetrofitHelper;

import app.rx.BackgroundScheduler;

import f6.h0_2;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class MediaCache {
    private static fm.b_2 downloadManager;
    private static a_2.a_3 dataSourceFactory;

    public static f6.t_2 createCachedMediaSource(Uri contentUri) {
        return new h0_2.b_2(getDataSourceFactory())
                .c(z0_2.d(contentUri));
    }

    /**
     * Builds a data source from the context with no cache, unlike createCachedMediaSource.
     */
    public static f6.t_2 createMediaSource(Context context, Uri contentUri) {
        com.google.android.exoplayer2.upstream.c_2.a_2 dataSourceFactory = new com.google.android.exoplayer2.upstream.c_2.a_2(context)
                .c(null);

        return new h0_2.b_2(dataSourceFactory)
                .c(z0_2.d(contentUri));
    }

    /**
     * init() only schedules the setup on the background scheduler and returns at once, so this can
     * still return null on the first call.
     */
    public static a_2.a_3 getDataSourceFactory() {
        if (dataSourceFactory == null) {
            init();
        }
        return dataSourceFactory;
    }

    /**
     * Same as getDataSourceFactory: this can return null until the scheduled initCache has run.
     */
    public static fm.b_2 getDownloadManager() {
        if (downloadManager == null) {
            init();
        }

        return downloadManager;
    }

    /**
     * Each call schedules a new build that replaces both fields. Nothing stops two calls from both
     * running.
     */
    public static void init() {
        io.reactivex.b_2.u(MediaCache::initCache)
                .i(BackgroundScheduler.get())
                .d();
    }

    private static void initCache() throws Exception {
        TwineApplication app = TwineApplication.getInstance();

        File cacheDir = CacheFileHelper.getCacheDir(app);
        File cacheFile = new File(cacheDir, "exocache");

        h5.b_2 db = new h5.b_2(app);
        // The size limit is 50 * 1024 * 1024 = 52,428,800 bytes.
        com.google.android.exoplayer2.upstream.cache.h_2 cache = new com.google.android.exoplayer2.upstream.cache.h_2(cacheFile, new c7.j_2(50 * 1024 * 1024), db);

        dr.z_2 client = RetrofitHelper.configureClient(new dr.z_2.a_2()
                .L(60, TimeUnit.SECONDS)
                .d(60, TimeUnit.SECONDS))
                .b();

        String userAgent = d7.n0_2.o0(app, "swedishcupid");

        k5.a_2.b_2 httpDataSourceFactory = new k5.a_2.b_2(client)
                .e(userAgent)
                .d(null)
                .c(null);

        dataSourceFactory = new com.google.android.exoplayer2.upstream.cache.a_2.c_2()
                .d(cache)
                .e(httpDataSourceFactory);

        // Uses the same cache instance and HTTP factory as dataSourceFactory, so downloads and
        // playback share one cache directory.
        downloadManager = new fm.b_2.a_2(app)
                .b(cache)
                .d(fm.i_2.a)
                .c(httpDataSourceFactory)
                .a();
    }

}
