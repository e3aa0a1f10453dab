package com.mingle.twine.gallery.entity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * One MediaStore bucket (folder) of photos and videos, as a row of the album cursor: its bucket id,
 * cover URI, display name and media count. The album of id ALBUM_ID_ALL stands for every bucket.
 */
public class Album {

    public static final String ALBUM_ID_ALL = String.valueOf(-1);
    /** Cursor columns beside MediaStore's bucket_id and bucket_display_name. */
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_COUNT = "count";

    private final String id;
    private final Uri cover;
    private final String displayName;
    private final long count;

    public Album(String id, Uri cover, String displayName, long count) {
        this.id = id;
        this.cover = cover;
        this.displayName = displayName;
        this.count = count;
    }

    public static Album fromCursor(Cursor cursor) {
        String cover = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URI));
        return new Album(
                cursor.getString(cursor.getColumnIndexOrThrow("bucket_id")),
                cover != null ? Uri.parse(cover) : null,
                cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name")),
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_COUNT)));
    }

    public String getId() {
        return id;
    }

    public Uri getCover() {
        return cover;
    }

    public long getCount() {
        return count;
    }

    /**
     * The bucket's name. The all-media album has no bucket name of its own and shows the name its
     * cursor row gives it.
     */
    public String getDisplayName(Context context) {
        return displayName;
    }
}
