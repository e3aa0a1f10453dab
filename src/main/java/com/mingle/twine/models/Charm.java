/*
 * Holds one Serializable charm record, with the payload's snake_case fields plus a verified flag
 * mapped by @SerializedName. updateFromUser refreshes the name and picture from a FeedUser, using
 * two private builders to choose a photo or video thumbnail URL. Identity and content are kept
 * apart: equals and hashCode use only id, while isContentEqual and isSummaryEqual compare the
 * displayed fields.
 */
package com.mingle.twine.models;

import com.google.gson.annotations.SerializedName;

import app.support.CacheFileHelper;

import java.io.Serializable;

public class Charm implements Serializable {

    private int id;
    private String name;
    private String message;
    private String profile_photo_url;
    private int user_id;
    private String latest_charmed_at;
    private int unviewed_charms_count;
    private String created_at;
    private int receiver_id;
    private int rewardable_coins;
    private int received_rewardable_coins;
    private String updated_at;
    private String summary_message;
    @SerializedName("user_verified")
    private boolean userVerified;
    private String viewed_at;

    /**
     * Returns the medium photo URL when a primary photo exists and its URL differs from
     * profile_photo_url, ignoring case. Otherwise it returns the large video thumbnail if a
     * primary video exists and that URL differs, and an empty string in every other case. The
     * video is tried both when there is no photo and when the photo URL already matches. For
     * example, a matching photo URL with no video gives "", which updateFromUser then stores. A
     * null profile_photo_url never matches, because equalsIgnoreCase(null) is false.
     */
    private String buildPhotoUrl(FeedUser user) {
        if (user.getPrimaryPhoto() != null
                && !UserPhoto.getMediumProfileUrlOrEmpty(user.getPrimaryPhoto())
                .equalsIgnoreCase(profile_photo_url)) {
            return UserPhoto.getMediumProfileUrlOrEmpty(user.getPrimaryPhoto());
        } else if (user.getPrimaryVideo() != null) {
            if (!UserVideo.getLargeThumbnailUrlOrEmpty(user.getPrimaryVideo())
                    .equalsIgnoreCase(profile_photo_url)) {
                return UserVideo.getLargeThumbnailUrlOrEmpty(user.getPrimaryVideo());
            }
        }
        return "";
    }

    /**
     * Makes the same choice as buildPhotoUrl but with the small photo URL; the video branch still
     * uses the large thumbnail.
     */
    private String buildAlternatePhotoUrl(FeedUser user) {
        if (user.getPrimaryPhoto() != null
                && !UserPhoto.getSmallProfileUrlOrEmpty(user.getPrimaryPhoto())
                .equalsIgnoreCase(profile_photo_url)) {
            return UserPhoto.getSmallProfileUrlOrEmpty(user.getPrimaryPhoto());
        } else if (user.getPrimaryVideo() != null) {
            if (!UserVideo.getLargeThumbnailUrlOrEmpty(user.getPrimaryVideo())
                    .equalsIgnoreCase(profile_photo_url)) {
                return UserVideo.getLargeThumbnailUrlOrEmpty(user.getPrimaryVideo());
            }
        }
        return "";
    }

    /**
     * A null user leaves the charm unchanged. Otherwise name is always overwritten, and primary
     * picks the medium or small photo builder.
     */
    public void updateFromUser(FeedUser user, boolean primary) {
        if (user != null) {
            name = user.getDisplayName();
            if (primary) {
                profile_photo_url = buildPhotoUrl(user);
            } else {
                profile_photo_url = buildAlternatePhotoUrl(user);
            }
        }
    }

    /**
     * charm must not be null, because charm.name is read first. id, message, user_id, receiver_id,
     * updated_at and userVerified are left out, so charms that differ only in those fields count
     * as having equal content.
     */
    public boolean isContentEqual(Charm charm) {
        return CacheFileHelper.areEqual(name, charm.name)
                && CacheFileHelper.areEqual(viewed_at, charm.viewed_at)
                && CacheFileHelper.areEqual(profile_photo_url, charm.profile_photo_url)
                && CacheFileHelper.areEqual(created_at, charm.created_at)
                && received_rewardable_coins == charm.received_rewardable_coins
                && CacheFileHelper.areEqual(latest_charmed_at, charm.latest_charmed_at)
                && rewardable_coins == charm.rewardable_coins
                && unviewed_charms_count == charm.unviewed_charms_count
                && isSummaryEqual(charm);
    }

    /**
     * Two charms are equal when their ids match, whatever their other fields. hashCode returns the
     * id, which keeps it consistent with this method.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Charm)) {
            return false;
        }
        Charm charm = (Charm) object;
        return this.id == charm.getId();
    }

    @Override
    public int hashCode() {
        return id;
    }

    public void setReceiverId(int receiverId) {
        this.receiver_id = receiverId;
    }

    public void setRewardableCoins(int rewardableCoins) {
        this.rewardable_coins = rewardableCoins;
    }

    public void setSummaryMessage(String summary) {
        this.summary_message = summary;
    }

    public void setUnviewedCharmsCount(int unviewedCharmsCount) {
        this.unviewed_charms_count = unviewedCharmsCount;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updated_at = updatedAt;
    }

    public void setUserVerified(boolean userVerified) {
        this.userVerified = userVerified;
    }

    public void setUserId(int userId) {
        this.user_id = userId;
    }

    public void setViewedAt(String viewedAt) {
        this.viewed_at = viewedAt;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public String getLatestCharmedAt() {
        return latest_charmed_at;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getProfilePhotoUrl() {
        return profile_photo_url;
    }

    public int getReceivedRewardableCoins() {
        return received_rewardable_coins;
    }

    public int getReceiverId() {
        return receiver_id;
    }

    public int getRewardableCoins() {
        return rewardable_coins;
    }

    public String getSummaryMessage() {
        return summary_message;
    }

    public int getUnviewedCharmsCount() {
        return unviewed_charms_count;
    }

    public String getUpdatedAt() {
        return updated_at;
    }

    public int getUserId() {
        return user_id;
    }

    public String getViewedAt() {
        return viewed_at;
    }

    /**
     * A null argument gives false rather than throwing.
     */
    public boolean isSummaryEqual(Charm charm) {
        if (charm != null) {
            return CacheFileHelper.areEqual(summary_message, charm.getSummaryMessage());
        }
        return false;
    }

    public boolean isUserVerified() {
        return userVerified;
    }

    public void setCreatedAt(String createdAt) {
        this.created_at = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatestCharmedAt(String latestCharmedAt) {
        this.latest_charmed_at = latestCharmedAt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profile_photo_url = profilePhotoUrl;
    }

    public void setReceivedRewardableCoins(int receivedRewardableCoins) {
        this.received_rewardable_coins = receivedRewardableCoins;
    }
}
