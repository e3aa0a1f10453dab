package com.mingle.inbox.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import app.date.IsoDateParser;

/**
 * One chat message as the server stores it. The kind is message_type: "text", "sticker" (the
 * sticker image at sticker_url), "giphy" (the GIF at media_url) or "photo" (photo.url). status is 1
 * once the other side has read it, 0 before. The sender is filled in from the conversation's users
 * by the inbox manager (the server names it by sender_id only).
 */
public class InboxMessage implements Serializable {

    /** A media attachment: its URL and caption. */
    public static class Media implements Serializable {
        private String url;
        private String caption;

        public Media() {
        }

        public Media(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public String getCaption() {
            return caption;
        }
    }

    private long id;
    @SerializedName("conversation_id")
    private int conversationId;
    @SerializedName("sender_id")
    private int senderId;
    private String text;
    @SerializedName("message_type")
    private String messageType;
    @SerializedName("sticker_url")
    private String stickerUrl;
    @SerializedName("media_url")
    private String mediaUrl;
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    private Media photo;
    private Media video;
    private Media audio;
    @SerializedName("flash_duration")
    private int flashDuration;
    @SerializedName("expires_at")
    private long expiresAt;
    @SerializedName("created_at")
    private String createdAt;
    private boolean read;
    private boolean reported;
    private transient InboxUser sender;

    public long getId() {
        return id;
    }

    public int getConversationId() {
        return conversationId;
    }

    public int getSenderId() {
        return senderId;
    }

    public InboxUser getSender() {
        return sender;
    }

    public void setSender(InboxUser sender) {
        this.sender = sender;
    }

    /** 1 once read by the other side, 0 before. */
    public int getStatus() {
        return read ? 1 : 0;
    }

    public String getText() {
        return text;
    }

    public String getMessageType() {
        return messageType;
    }

    /** "giphy" for a GIF; null for the other kinds. */
    public String getMediaType() {
        return "giphy".equals(messageType) ? messageType : null;
    }

    public String getStickerUrl() {
        return stickerUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public Media getPhoto() {
        return photo;
    }

    public String getPhotoUrl() {
        return photo != null ? photo.getUrl() : null;
    }

    public String getPhotoCaption() {
        return photo != null ? photo.getCaption() : null;
    }

    public Media getVideo() {
        return video;
    }

    public String getVideoCaption() {
        return video != null ? video.getCaption() : null;
    }

    public Media getAudio() {
        return audio;
    }

    public String getAudioCaption() {
        return audio != null ? audio.getCaption() : null;
    }

    public int getFlashDuration() {
        return flashDuration;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /** created_at in milliseconds, 0 when missing or unreadable. */
    public long getTimestamp() {
        if (TextUtils.isEmpty(createdAt)) {
            return 0;
        }
        try {
            return new IsoDateParser().parse(createdAt).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    /**
     * Same id and same shown content (text, media, read and reported state).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InboxMessage)) return false;
        InboxMessage other = (InboxMessage) o;
        return id == other.id && read == other.read && reported == other.reported
                && Objects.equals(text, other.text) && Objects.equals(stickerUrl, other.stickerUrl)
                && Objects.equals(mediaUrl, other.mediaUrl) && Objects.equals(getPhotoUrl(), other.getPhotoUrl());
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
