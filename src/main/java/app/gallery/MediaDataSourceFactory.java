/*
 * Pages through the device's media store for the gallery, newest first, as a paging source keyed
 * by each row's date. The factory passes its query options to each new data source, which builds
 * one SQL selection per page from album, media kind, video length and a date-and-id bound.
 * loadInitial starts with no bound. Each loadAfter continues from the key date and from
 * lastLoadedId, the id of the last row the previous page read, so pages must be loaded in order.
 * Failures are logged to Crashlytics and yield whatever rows were read.
 */
package app.gallery;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mingle.twine.gallery.entity.Album;
import com.mingle.twine.gallery.entity.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.paging.ItemKeyedDataSource;

public class MediaDataSourceFactory extends androidx.paging.DataSource.Factory<Long, Item> {

    private final ContentResolver resolver;
    private final String albumId;
    private final boolean includeVideos;
    private final boolean includeImages;
    private final int maxDuration;

    public MediaDataSourceFactory(ContentResolver resolver, String albumId, boolean includeImages, boolean includeVideos, int maxDuration) {
        this.resolver = resolver;
        this.albumId = albumId;
        this.includeImages = includeImages;
        this.includeVideos = includeVideos;
        this.maxDuration = maxDuration;
    }

    @Override
    public androidx.paging.DataSource<Long, Item> create() {
        // A fresh source starts with lastLoadedId at zero, so it must begin with loadInitial
        // before any loadAfter.
        return new MediaPagedDataSource(resolver, albumId, includeImages, includeVideos, maxDuration);
    }

    private static class MediaPagedDataSource extends ItemKeyedDataSource<Long, Item> {

        private final ContentResolver resolver;
        private final String albumId;
        private final boolean includeVideos;
        private final boolean includeImages;
        private final int maxDuration;
        /**
         * Written for each row read and used as the tie-break id in the next page's bound;
         * volatile makes a value written on one loading thread visible on another.
         */
        private volatile long lastLoadedId;

        MediaPagedDataSource(ContentResolver resolver, String albumId, boolean includeImages, boolean includeVideos, int maxDuration) {
            this.resolver = resolver;
            this.albumId = albumId;
            this.includeImages = includeImages;
            this.includeVideos = includeVideos;
            this.maxDuration = maxDuration;
        }

        /**
         * Returns up to pageSize rows, newest first by date_modified then _id, that come after the
         * last row loaded (whose date_modified is lastDateAdded). A key of zero or less means no
         * date bound, and a null resolver gives an empty list.
         */
        private List<Item> loadItems(long lastDateAdded, int pageSize) {
            if (resolver == null) return Collections.emptyList();
            List<Item> items = new ArrayList<>();
            try {
                final String[] PROJECTION = {
                        "_id",
                        "_data",
                        "mime_type",
                        "_size",
                        "duration",
                        "date_modified",
                        "media_type",
                };

                // Rows of size zero are always excluded, and each later clause is joined with AND.
                // For example, images and videos with maxDuration 30000 and no date bound give
                // "_size > 0 AND (media_type=1 OR media_type=3) AND (media_type!=3 OR
                // duration<30000)".
                StringBuilder selectionBuilder = new StringBuilder("_size > 0");
                // An empty id or the all-albums id skips the bucket filter; otherwise rows are
                // limited to that bucket_id.
                if (!TextUtils.isEmpty(albumId) && !Album.ALBUM_ID_ALL.equals(albumId)) {
                    selectionBuilder.append(" AND ").append("bucket_id").append("=").append(albumId);
                }
                // The bound takes rows older than the key, or of the same date with a lower _id than
                // the last row loaded, so no row is repeated or skipped on the next page.
                if (lastDateAdded > 0) {
                    if (selectionBuilder.length() > 0) {
                        selectionBuilder.append(" AND ");
                    }
                    selectionBuilder.append("(").append(MediaStore.MediaColumns.DATE_MODIFIED).append(" < ").append(lastDateAdded)
                            .append(" OR (").append(MediaStore.MediaColumns.DATE_MODIFIED).append(" = ").append(lastDateAdded)
                            .append(" AND _id < ").append(lastLoadedId).append("))");
                }
                // With neither flag set, no media_type clause is added, so rows of any media type
                // pass.
                if (includeImages || includeVideos) {
                    if (selectionBuilder.length() > 0) {
                        selectionBuilder.append(" AND ");
                    }
                    selectionBuilder.append("(");
                    if (includeImages) {
                        selectionBuilder.append("media_type=1");
                    }
                    if (includeVideos) {
                        if (includeImages) {
                            selectionBuilder.append(" OR ");
                        }
                        selectionBuilder.append("media_type=3");
                    }
                    selectionBuilder.append(")");
                }

                // Only videos are limited by length, since rows of other types pass this clause; a
                // maxDuration of zero or less leaves the clause out.
                if (maxDuration > 0) {
                    if (selectionBuilder.length() > 0) {
                        selectionBuilder.append(" AND ");
                    }
                    selectionBuilder.append("(");
                    selectionBuilder.append("media_type!=3 OR duration<").append(maxDuration);
                    selectionBuilder.append(')');
                }
                Cursor cursor = null;

                // From API 29 the row limit goes in a query-args Bundle; older versions append it
                // to the sort order string.
                if (Build.VERSION.SDK_INT >= 29) {
                    final Bundle bundle = new Bundle();
                    bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selectionBuilder.toString());
                    bundle.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, MediaStore.MediaColumns.DATE_MODIFIED + " DESC, _id DESC");
                    bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, pageSize);
                    cursor = resolver.query(MediaStore.Files.getContentUri("external"), PROJECTION, bundle, null);
                } else {
                    cursor = resolver.query(MediaStore.Files.getContentUri("external"),
                            PROJECTION, selectionBuilder.toString(), null, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC, _id DESC limit " + pageSize);
                }

                if (cursor != null) {
                    // An empty result skips the loop but still closes the cursor below.
                    if (cursor.moveToFirst()) {
                        int idIndex = cursor.getColumnIndexOrThrow("_id");
                        int dateAddedIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED);
                        int mimeTypeIndex = cursor.getColumnIndexOrThrow("mime_type");
                        int sizeIndex = cursor.getColumnIndexOrThrow("_size");
                        int durationIndex = cursor.getColumnIndexOrThrow("duration");

                        do {
                            items.add(new Item(cursor.getLong(idIndex), cursor.getString(mimeTypeIndex), cursor.getLong(sizeIndex), cursor.getLong(durationIndex), cursor.getLong(dateAddedIndex)));
                            // After the loop this holds the id of the page's last row, the oldest
                            // one, which is the same row whose key the paging library passes to
                            // the next loadAfter.
                            lastLoadedId = cursor.getLong(idIndex);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
            } catch (Throwable e) {
                // Any failure, including a missing column, is recorded and the rows read so far
                // are returned instead of an error.
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            return items;
        }

        /**
         * Loads at most params.requestedLoadSize rows after the last row loaded, whose date is the
         * key in params.key.
         */
        @Override
        public void loadAfter(LoadParams<Long> params, LoadCallback<Item> callback) {
            callback.onResult(loadItems(params.key, params.requestedLoadSize));
        }

        @Override
        public void loadBefore(LoadParams<Long> params, LoadCallback<Item> callback) {
            // Pages are only appended: the list starts at the newest row, so nothing comes before
            // it.
            callback.onResult(Collections.emptyList());
        }

        @Override
        public void loadInitial(LoadInitialParams<Long> params, LoadInitialCallback<Item> callback) {
            // A key of -1 leaves out the date bound, so the first page starts at the newest row.
            callback.onResult(loadItems(-1L, params.requestedLoadSize));
        }

        @Override
        public Long getKey(Item item) {
            // The key is the item's date value alone; rows that share a date are told apart by
            // lastLoadedId instead.
            return item.getDateAdded();
        }
    }
}
