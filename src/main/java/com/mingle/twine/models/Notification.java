/*
 * The row fields map one-to-one onto getters and setters, and info holds a typed payload whose
 * concrete class depends on the notification kind. The NotificationInfo subclasses add only
 * read-only fields, which JSON parsing fills. ReceivedMessageInfo alone has a constructor, so it
 * is the one kind the app can build itself, and that constructor stamps its own type.
 */
package com.mingle.twine.models;

import com.google.gson.annotations.SerializedName;

/**
 * One in-app notification, a row of the notification table: conversationId is its groupId column,
 * timestamp its time column and info its data column (NotificationInfoConverter).
 */
public class Notification {
    /**
     * This id is a long, while conversationId and the user ids in the payloads are ints.
     */
    private long id;
    private int conversationId;
    private String message;
    private long timestamp;
    /**
     * A new instance starts unread, because the field defaults to false.
     */
    private boolean read;
    private NotificationInfo info;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getConversationId() {
        return conversationId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public NotificationInfo getInfo() {
        return info;
    }

    public void setInfo(NotificationInfo info) {
        this.info = info;
    }

    /**
     * The "type" field picks the subclass when the converter reads it back.
     */
    public static class NotificationInfo {
        /**
         * The field is protected so that a subclass constructor can set it, as ReceivedMessageInfo
         * does; the other subclasses get it only from parsed JSON.
         */
        protected String type;

        public String getType() {
            return type;
        }
    }

    public static class LikeInfo extends NotificationInfo {
        @SerializedName("user_id")
        private int userId;

        public int getUserId() {
            return userId;
        }
    }

    /**
     * WhoLikedMeInfo and WhoViewedMeInfo have the same single count field, so the type string is
     * the only thing that tells them apart.
     */
    public static class WhoLikedMeInfo extends NotificationInfo {
        private int count;

        public int getCount() {
            return count;
        }
    }

    public static class WhoViewedMeInfo extends NotificationInfo {
        private int count;

        public int getCount() {
            return count;
        }
    }

    /**
     * Uses the same user_id key as LikeInfo and adds avatar_url; only the type string separates
     * the two.
     */
    public static class HiInfo extends NotificationInfo {
        @SerializedName("user_id")
        private int userId;
        @SerializedName("avatar_url")
        private String avatarUrl;

        public int getUserId() {
            return userId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }

    /**
     * Both user ids arrive as the payload gives them; nothing here says which one is the current
     * user.
     */
    public static class MatchedInfo extends NotificationInfo {
        @SerializedName("first_user_id")
        private int firstUserId;
        @SerializedName("second_user_id")
        private int secondUserId;
        @SerializedName("avatar_url")
        private String avatarUrl;

        public int getFirstUserId() {
            return firstUserId;
        }

        public int getSecondUserId() {
            return secondUserId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }

    /**
     * A received inbox message: userId is the sender's user id, senderId the sender's inbox user
     * id, name the conversation's name and imageUrl its avatar.
     */
    public static class ReceivedMessageInfo extends NotificationInfo {
        /**
         * The payload carries its own conversation_id, separate from the outer row's
         * conversationId field.
         */
        @SerializedName("conversation_id")
        private int conversationId;
        @SerializedName("user_id")
        private int userId;
        @SerializedName("sender_id")
        private int senderId;
        private String name;
        private String message;
        @SerializedName("image_url")
        private String imageUrl;

        public ReceivedMessageInfo(int conversationId, int userId, int senderId, String name,
                                   String message, String imageUrl) {
            // The constructor stamps the type, so an instance built in app code keeps its kind
            // through storage without the caller setting it.
            this.type = "inbox_message_created";
            this.conversationId = conversationId;
            this.userId = userId;
            this.senderId = senderId;
            this.name = name;
            this.message = message;
            this.imageUrl = imageUrl;
        }

        public int getConversationId() {
            return conversationId;
        }

        public int getUserId() {
            return userId;
        }

        public int getSenderId() {
            return senderId;
        }

        public String getName() {
            return name;
        }

        public String getMessage() {
            return message;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
