/*
 * Describes one piece of device media by its store id, display name and content URI, plus size,
 * duration and date added, and carries it between Android components as a Parcelable. The public
 * constructor derives the URI from the media type that MimeTypes reads from the name. The Parcel
 * constructor and writeToParcel move the six fields in one fixed order. equals compares all six
 * fields, and hashCode folds in the same fields so that equal items hash alike.
 */
package com.mingle.twine.gallery.entity;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import media.MimeTypes;

public class Item implements Parcelable {

    public final long mediaId;
    public final String displayName;
    public final Uri contentUri;
    public long size;
    public long duration; // in ms
    public long dateAdded;

    /**
     * Null displayName or contentUri values match only each other, so two items with null names
     * are equal when the other fields agree.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Item)) {
            return false;
        }
        Item item = (Item) other;
        if (mediaId != item.mediaId) {
            return false;
        }
        if (displayName == null) {
            if (item.displayName != null) {
                return false;
            }
        } else if (!displayName.equals(item.displayName)) {
            return false;
        }
        if (contentUri == null) {
            if (item.contentUri != null) {
                return false;
            }
        } else if (!contentUri.equals(item.contentUri)) {
            return false;
        }
        if (size != item.size) {
            return false;
        }
        if (duration != item.duration) {
            return false;
        }
        if (dateAdded != item.dateAdded) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-31 fold as String.hashCode over the fields that equals checks.
        // A null displayName is skipped rather than mixed in, so equal items still hash equally.
        int result = 1;
        result = result * 31 + Long.valueOf(mediaId).hashCode();
        if (displayName != null) {
            result = result * 31 + displayName.hashCode();
        }
        result = result * 31 + contentUri.hashCode();
        result = result * 31 + Long.valueOf(size).hashCode();
        result = result * 31 + Long.valueOf(duration).hashCode();
        result = result * 31 + Long.valueOf(dateAdded).hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order must match the read order in Item(Parcel). Changing one without the
        // other shifts every later value.
        dest.writeLong(mediaId);
        dest.writeString(displayName);
        dest.writeParcelable(contentUri, 0);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeLong(dateAdded);
    }

    public Item(long mediaId, String displayName, long size, long duration, long dateAdded) {
        this.mediaId = mediaId;
        this.displayName = displayName;

        // displayName is assigned above because isImage and isVideo read it. The branch picks the
        // images, video or generic files table, and withAppendedId adds mediaId as the last path
        // segment. For example, an image with id 42 ends in .../images/media/42.
        Uri contentUri;
        if (isImage()) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (isVideo()) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Files.getContentUri("external");
        }
        this.contentUri = ContentUris.withAppendedId(contentUri, mediaId);
        this.size = size;
        this.duration = duration;
        this.dateAdded = dateAdded;
    }

    private Item(Parcel source) {
        mediaId = source.readLong();
        displayName = source.readString();
        // Uri's own class loader is passed so the Uri written by writeToParcel can be rebuilt.
        contentUri = source.readParcelable(Uri.class.getClassLoader());
        size = source.readLong();
        duration = source.readLong();
        dateAdded = source.readLong();
    }

    public Uri getUri() {
        return contentUri;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public boolean isGif() {
        return MimeTypes.isGif(displayName);
    }

    public boolean isImage() {
        return MimeTypes.isImage(displayName);
    }

    public boolean isVideo() {
        return MimeTypes.isVideo(displayName);
    }

    /**
     * Parcel uses this to rebuild single items and item arrays written by writeToParcel.
     */
    public static final Creator<Item> CREATOR = new Creator<Item>() {

        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

}
