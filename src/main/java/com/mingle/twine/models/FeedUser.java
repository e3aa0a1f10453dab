/*
 * Models one user profile in a feed: profile fields that Gson maps from JSON, photo and video
 * lists with a primary photo and video, interaction info, and client-side flags for list rows and
 * caching. The object moves between Android components as a Parcelable, so writeToParcel and the
 * Parcel constructor must read and write the same fields in the same order. The static
 * arrangeFeeds reorders a newly loaded page so users with a primary video are spread among the
 * other users. It checks the tail of the already loaded feed to decide whether the page should
 * open with one extra non-video user. The media helpers find the primary media in one of two ways:
 * through the stored primary objects, or by matching the primary ids against the lists. Identity
 * uses id, inbox user id and name, while isSameProfile compares only the displayed fields.
 */
package com.mingle.twine.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.annotations.SerializedName;

import app.support.CacheFileHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.Stack;

public class FeedUser implements Parcelable {

  /**
   * These status values are matched against user_status with equalsIgnoreCase, so letter case in
   * the server value does not matter. A null status matches none of them.
   */
  private static final String STATUS_BANNED = "banned";
  private static final String STATUS_DELETED = "deleted";
  private static final String STATUS_SCAMMED = "scammed";
  /**
   * This is 30 minutes, which is 1,800,000 milliseconds.
   */
  public static final long VALID_CACHE_TIME_IN_MILLISECONDS = DateUtils.MINUTE_IN_MILLIS * 30;

  public static final int SAY_HI_COUNT_MAX = 10;

  /**
   * The Parcelable factory. createFromParcel goes through the protected Parcel constructor, which
   * reads fields in the order writeToParcel wrote them.
   */
  public static final Creator<FeedUser> CREATOR = new Creator<FeedUser>() {
    @Override
    public FeedUser createFromParcel(Parcel in) {
      return new FeedUser(in);
    }

    @Override
    public FeedUser[] newArray(int size) {
      return new FeedUser[size];
    }
  };

  private String name;
  private String gender;
  private String location;
  private String religion;
  @SerializedName("occupation")
  private String profession;

  @SerializedName("about_you")
  private String aboutMe;
  @SerializedName("looking_for")
  private String lookingFor;
  @SerializedName("height_cm")
  private float heightCm;
  @SerializedName("height_inches")
  private float heightInches;

  @SerializedName("body_type")
  private String bodyType;
  @SerializedName("ethnicities_info")
  private ArrayList<String> ethnicities;
  @SerializedName("marital_status")
  private String maritalStatus;
  @SerializedName("have_children")
  private String haveChildren;
  @SerializedName("want_children")
  private String wantChildren;
  @SerializedName("interested_ins")
  private ArrayList<String> interestedIns;
  @SerializedName("education")
  private String education;
  @SerializedName("ispeak_languages")
  private ArrayList<String> languagesIKnow;

  @SerializedName("zodiac")
  private String zodiac;
  @SerializedName("personality_type")
  private String personalityType;
  @SerializedName("love_languages")
  private ArrayList<String> loveLanguages;
  @SerializedName("drink")
  private String drink;
  @SerializedName("smoke")
  private String smoke;
  @SerializedName("favorite_pets")
  private ArrayList<String> favoritePets;
  @SerializedName("exercise")
  private String exercise;
  @SerializedName("dietary_preference")
  private String dietaryPreference;
  @SerializedName("sleeping_habit")
  private String sleepingHabit;

  /**
   * The three fields id, inbox_user_id and name together decide equality in equals and hashCode.
   */
  private int id;
  private int inbox_user_id;
  /**
   * Zero means no primary is set. getPhotoOrVideoUrl skips a kind whose id is 0, and
   * findPrimaryPhoto and findPrimaryVideo match list entries against these ids.
   */
  private int primary_video_id = 0;
  private int primary_photo_id = 0;
  private int year_of_birth;
  @SerializedName("i_am_here_for")
  private ArrayList<String> iAmHereFor;
  private ArrayList<UserPhoto> photos;
  private ArrayList<UserVideo> videos;

  @SerializedName("labels")
  private ArrayList<UserTag> tags;
  @SerializedName("questions_and_answers")
  private ArrayList<UserQuestionAnswer> questionsAndAnswers;

  /**
   * Holds the raw status string behind isBanned, isDeleted and isScammed.
   */
  private String user_status;

  @SerializedName("is_verified")
  private boolean verified;
  private boolean is_matched;
  private UserPhoto primary_photo;
  private UserVideo primary_video;
  private UserSetting user_setting;
  @SerializedName("test_mode_info")
  private TestModeInfo testModeInfo;
  @SerializedName("interaction_info")
  private InteractionInfo interactionInfo;
  /**
   * The fields from here to loadedTime carry no SerializedName. They are client-side state, still
   * written to and read from the Parcel along with the profile data.
   */
  private boolean isFlagged = false;
  private boolean isLoading;
  private boolean isHeader;
  private boolean isFooter;
  private boolean isWatched;
  private boolean unview_feed;
  private boolean reminded;
  private boolean isTempObject;
  private long cacheTime;
  private long loadedTime;

  @SerializedName("unlock_fan_visible")
  private boolean unlockFanVisible;
  @SerializedName("unlock_who_viewed_me_visible")
  private boolean unlockViewedMeVisible;
  @SerializedName("is_online")
  private boolean online;

  /**
   * Splits the page into users with a primary video and all others, keeping input order in each
   * group. It then rebuilds the page as up to two non-video users followed by one video user.
   * Example with M1..M5 and V1,V2 and no lead user: the loop gives M1 M2 V1 M3 M4 V2, then M5.
   * Every input user appears exactly once. If either group is empty, the same feeds list object is
   * returned unchanged.
   */
  public static ArrayList<FeedUser> arrangeFeeds(ArrayList<FeedUser> feeds, ArrayList<FeedUser> loadedFeed) {
    // When true, one non-video user is placed ahead of the interleaved sequence.
    boolean shouldReverseOrder = false;
    // The page size is captured before bucketing. It sets how many trailing loaded users are
    // scanned and the capacity of the result.
    int feedSize = feeds.size();
    Queue<FeedUser> mediaFeed = new LinkedList<>();
    Queue<FeedUser> videoFeed = new LinkedList<>();
    int i = 0;
    // Users with neither a primary photo nor a primary video go to mediaFeed, because only
    // hasVideosWithPrimary decides the bucket.
    while (i < feeds.size()) {
      if (feeds.get(i).hasVideosWithPrimary()) {
        videoFeed.add(feeds.get(i));
      } else {
        mediaFeed.add(feeds.get(i));
      }
      i++;
    }

    // Interleaving needs both kinds, so a one-kind page keeps its server order.
    if (mediaFeed.isEmpty() || videoFeed.isEmpty()) {
      return feeds;
    }
    /*
     * Decide from the tail of the already loaded feed whether the new page
     * should start with one extra non-video user.
     */
    if (loadedFeed != null && loadedFeed.size() > 2) {
      if (loadedFeed.get(loadedFeed.size() - 1).hasPhotosWithPrimary()) {//last user has a primary photo
        if (!loadedFeed.get(loadedFeed.size() - 2).hasVideosWithPrimary()) {//second-to-last user has no primary video
          // The scan runs only when the loaded feed holds at least as many users as the new page.
          // With fewer, shouldReverseOrder stays false.
          if (loadedFeed.size() >= feedSize) {
            // addAll pushes in list order, so pop returns the last loaded user first. Each loop
            // pass pops two users, so the checked pairs are (last, second-to-last),
            // (third-to-last, fourth-to-last), and so on, and the pairs never overlap.
            Stack<FeedUser> feedUsersToCheck = new Stack<>();
            feedUsersToCheck.addAll(loadedFeed.subList(loadedFeed.size() - feedSize, loadedFeed.size()));
            // The scan ends at the first pair whose first user has a video, which keeps the order.
            // It also ends at the first photo-then-video pair, which sets the lead flag. If the
            // stack runs out first, the flag stays false.
            while (!feedUsersToCheck.isEmpty()) {
              FeedUser currentFeedUser = feedUsersToCheck.pop();
              FeedUser nextFeedUser = null;
              if (!feedUsersToCheck.isEmpty()) {
                nextFeedUser = feedUsersToCheck.pop();
              }
              //current user has a video: keep the order
              if (currentFeedUser.hasVideosWithPrimary()) {
                break;
              }

              //current user has a photo and the next one has a video: reverse the order
              if (currentFeedUser.hasPhotosWithPrimary() && nextFeedUser != null && nextFeedUser.hasVideosWithPrimary()) {
                shouldReverseOrder = true;
                break;
              }
            }
          }
        } else {
          //second-to-last user has a video
          shouldReverseOrder = true;
        }
      }
    }

    //re-build arrangement result.
    ArrayList<FeedUser> arrangedFeed = new ArrayList<>(feedSize);
    // mediaFeed is non-empty here because of the earlier check, so poll returns a user, not null.
    if (shouldReverseOrder) {
      arrangedFeed.add(mediaFeed.poll());
    }
    // A pair of media users is taken only while more than two remain, so the last two are held
    // back. Once two or fewer remain, video users are added back to back. Example with a lead
    // user, M1..M5 and V1,V2: the result is M1, M2 M3 V1, V2, M4 M5.
    while (!videoFeed.isEmpty()) {
      if (mediaFeed.size() > 2) {
        //load 2 media users to place in between video
        arrangedFeed.add(mediaFeed.poll());
        arrangedFeed.add(mediaFeed.poll());
      }
      //load 1 video user to place in between media
      arrangedFeed.add(videoFeed.poll());
    }
    //load rest of media user
    arrangedFeed.addAll(mediaFeed);
    // The result is a new list. The caller's feeds list is not modified on this path.
    return arrangedFeed;
  }

  /**
   * This returns false when interactionInfo is null. Otherwise it reports the liked flag.
   */
  public boolean isInteractionActive() {
    return interactionInfo != null && interactionInfo.getLiked();
  }

  public boolean isInteractionSaved() {
    return interactionInfo != null && interactionInfo.getSaidHi();
  }

  /**
   * Compares the fields shown for a user to tell whether the profile changed.
   */
  public boolean isSameProfile(FeedUser feedUser) {
    // Unlike equals, this ignores ids and checks name, birth year, location, interaction info and
    // both unlock flags. A change in any other field, such as photos, still counts as the same
    // profile. It reads feedUser's fields directly, so a null argument throws.
    return CacheFileHelper.areEqual(name, feedUser.name)
        && year_of_birth == feedUser.year_of_birth
        && CacheFileHelper.areEqual(location, feedUser.location)
        && CacheFileHelper.areEqual(interactionInfo, feedUser.interactionInfo)
        && CacheFileHelper.areEqual(unlockFanVisible, feedUser.unlockFanVisible)
        && CacheFileHelper.areEqual(unlockViewedMeVisible, feedUser.unlockViewedMeVisible);
  }

  /**
   * Prefers the stored primary video object's large thumbnail, then the primary photo's medium
   * URL, and returns an empty string when neither object is set. It does not consult the id fields
   * or the media lists.
   */
  public String getPrimaryMediaUrl() {
    UserVideo primaryVideo = this.primary_video;
    if (primaryVideo != null) {
      return primaryVideo.getLargeThumbnailUrl();
    }
    UserPhoto primaryPhoto = this.primary_photo;
    if (primaryPhoto != null) {
      return primaryPhoto.getMediumProfileUrl();
    }
    return "";
  }

  @Override
  public boolean equals(Object o) {
    // A null argument fails instanceof, so equals returns false without a separate null check.
    if (!(o instanceof FeedUser)) {
      return false;
    }
    FeedUser feedUser = (FeedUser) o;
    // This side compares the raw name field with the other side's display name, which turns a null
    // or empty name into an empty string.
    return id == feedUser.getId()
        && inbox_user_id == feedUser.getInboxUserId()
        && CacheFileHelper.areEqual(name, feedUser.getDisplayName());
  }

  @Override
  public int hashCode() {
    // Built from the fields equals compares, so equal users hash alike.
    return Objects.hash(id, inbox_user_id, getDisplayName());
  }

  public String getDisplayName() {
    // A null or empty name both become an empty string, so callers can use the result without a
    // null check.
    return TextUtils.isEmpty(name) ? "" : name;
  }

  /**
   * An empty InteractionInfo is created first when none is present, so the flag always has an
   * object to be stored on.
   */
  public void setInteractionActive(boolean active) {
    if (interactionInfo == null) {
      interactionInfo = new InteractionInfo();
    }
    interactionInfo.setSaidHi(active);
  }

  /**
   * Looks up the primary video by primary_video_id in the videos list and falls back to the photo
   * lookup. It returns null when neither id matches a list entry.
   */
  public UserMedia getPrimaryMedia() {
    UserMedia primaryVideo = findPrimaryVideo();
    return primaryVideo != null ? primaryVideo : findPrimaryPhoto();
  }

  /**
   * Unlike getPrimaryMediaUrl, this prefers the photo: it uses the small profile URL of the photo
   * whose id equals primary_photo_id. It falls back to the large thumbnail of the matching video.
   * Each kind is tried only when its id is non-zero and its URL is non-empty. Otherwise the result
   * is an empty string.
   */
  public String getPhotoOrVideoUrl() {
    String imageUrl = "";
    if (getPrimaryPhotoId() != 0 && !TextUtils.isEmpty(UserPhoto.getSmallProfileUrlOrEmpty(findPrimaryPhoto()))) {
      imageUrl = UserPhoto.getSmallProfileUrlOrEmpty(findPrimaryPhoto());
    } else if (getPrimaryVideoId() != 0 && !TextUtils.isEmpty(UserVideo.getLargeThumbnailUrlOrEmpty(findPrimaryVideo()))) {
      imageUrl = UserVideo.getLargeThumbnailUrlOrEmpty(findPrimaryVideo());
    }
    return imageUrl;
  }

  /**
   * This counts calendar years only. It subtracts the birth year from the current year and ignores
   * month and day, so before the birthday the result is one year more than the exact age. An unset
   * birth year of 0 returns the current year itself.
   */
  public int getAge() {
    return Calendar.getInstance().get(Calendar.YEAR) - year_of_birth;
  }

  public String getLocationOrDefault(String defaultText) {
    return !TextUtils.isEmpty(getLocation()) ? getLocation() : defaultText;
  }

  /**
   * Videos are added first, with the primary video at index 0 followed by the other non-null
   * videos. When there is no primary video, the whole videos list is copied as is, including any
   * null entries. The primary photo is then inserted at index 0, ahead of every video, and the
   * other photos are appended at the end. Example: with videos V1,V2 (primary V2) and photos P1,P2
   * (primary P1), the result is P1, V2, V1, P2.
   */
  public List<UserMedia> getMediaList() {
    List<UserMedia> mediaList = new ArrayList<>();
    if (!CollectionUtils.isEmpty(videos)) {
      int videosSize = videos.size();
      UserMedia video = getPrimaryVideo();
      if (video != null) {
        mediaList.add(0, video);
        for (int i = 0; i < videosSize; i++) {
          // Entries are skipped by id, not by reference, so a list copy of the primary with the
          // same id is not added twice.
          if (videos.get(i) != null && videos.get(i).getId() != video.getId()) {
            mediaList.add(videos.get(i));
          }
        }
      } else {
        mediaList.addAll(videos);
      }
    }

    if (!CollectionUtils.isEmpty(photos)) {
      int photoSize = photos.size();
      UserMedia photo = getPrimaryPhoto();
      if (photo != null) {
        mediaList.add(0, photo);
        for (int i = 0; i < photoSize; i++) {
          if (photos.get(i) != null && photos.get(i).getId() != photo.getId()) {
            mediaList.add(photos.get(i));
          }
        }
      } else {
        mediaList.addAll(photos);
      }
    }
    return mediaList;
  }

  public void setInteractionSaved(boolean saved) {
    if (interactionInfo == null) {
      interactionInfo = new InteractionInfo();
    }
    interactionInfo.setLiked(saved);
  }

  /**
   * The order of writes here is the format. Each write must match a read at the same position in
   * the Parcel constructor, so a field added to one must be added to the other at the same spot.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.user_status);
    dest.writeInt(this.inbox_user_id);
    dest.writeInt(this.primary_video_id);
    dest.writeInt(this.primary_photo_id);
    dest.writeString(this.name);
    dest.writeInt(this.year_of_birth);
    dest.writeString(this.gender);
    dest.writeString(this.location);
    dest.writeString(this.aboutMe);
    dest.writeString(this.lookingFor);
    dest.writeFloat(this.heightInches);
    dest.writeFloat(this.heightCm);
    dest.writeString(this.religion);
    dest.writeString(this.profession);
    dest.writeParcelable(this.primary_photo, flags);
    dest.writeParcelable(this.primary_video, flags);
    dest.writeTypedList(this.photos);
    dest.writeTypedList(this.videos);
    dest.writeTypedList(this.questionsAndAnswers);
    dest.writeTypedList(this.tags);
    dest.writeStringList(this.iAmHereFor);
    dest.writeString(this.bodyType);
    dest.writeStringList(this.ethnicities);
    dest.writeString(this.maritalStatus);
    dest.writeString(this.haveChildren);
    dest.writeString(this.wantChildren);
    dest.writeStringList(this.interestedIns);
    dest.writeString(this.education);
    dest.writeStringList(this.languagesIKnow);
    dest.writeString(this.zodiac);
    dest.writeString(this.personalityType);
    dest.writeStringList(this.loveLanguages);
    dest.writeString(this.drink);
    dest.writeString(this.smoke);
    dest.writeStringList(this.favoritePets);
    dest.writeString(this.exercise);
    dest.writeString(this.dietaryPreference);
    dest.writeString(this.sleepingHabit);
    dest.writeParcelable(this.user_setting, flags);
    dest.writeParcelable(this.testModeInfo, flags);
    dest.writeParcelable(this.interactionInfo, flags);
    // Booleans are written as one byte, 1 or 0. The constructor reads them back as true for any
    // non-zero byte.
    dest.writeByte((byte) (this.verified ? 1 : 0));
    dest.writeByte((byte) (this.unlockFanVisible ? 1 : 0));
    dest.writeByte((byte) (this.unlockViewedMeVisible ? 1 : 0));
    dest.writeByte((byte) (this.is_matched ? 1 : 0));
    dest.writeByte((byte) (this.isFlagged ? 1 : 0));
    dest.writeByte((byte) (this.isLoading ? 1 : 0));
    dest.writeByte((byte) (this.isHeader ? 1 : 0));
    dest.writeByte((byte) (this.isFooter ? 1 : 0));
    dest.writeByte((byte) (this.isWatched ? 1 : 0));
    dest.writeLong(this.cacheTime);
    dest.writeLong(this.loadedTime);
    dest.writeByte((byte) (this.unview_feed ? 1 : 0));
    dest.writeByte((byte) (this.reminded ? 1 : 0));
    dest.writeByte((byte) (this.isTempObject ? 1 : 0));
    dest.writeByte((byte) (this.online ? 1 : 0));
  }

  /**
   * Gson and the callers use this no-argument constructor. Fields left unset keep their Java
   * defaults, such as 0 for the primary ids.
   */
  public FeedUser() {
  }

  /**
   * Returns the first non-null photo whose id equals primary_photo_id. It returns null when the
   * list is null or nothing matches, including when the id is 0 and no photo has id 0.
   */
  private UserPhoto findPrimaryPhoto() {
    if (photos != null) {
      for (UserPhoto photo : photos) {
        if (photo != null && photo.getId() == primary_photo_id) {
          return photo;
        }
      }
    }
    return null;
  }

  /**
   * This is the video counterpart of findPrimaryPhoto. It returns the first non-null video whose
   * id equals primary_video_id, or null.
   */
  private UserVideo findPrimaryVideo() {
    if (videos != null) {
      for (UserVideo video : videos) {
        if (video != null && video.getId() == primary_video_id) {
          return video;
        }
      }
    }
    return null;
  }

  /**
   * This reads back what writeToParcel wrote, in exactly the same sequence. Reading out of order
   * would assign values to the wrong fields or fail.
   */
  protected FeedUser(Parcel in) {
    this.id = in.readInt();
    this.user_status = in.readString();
    this.inbox_user_id = in.readInt();
    this.primary_video_id = in.readInt();
    this.primary_photo_id = in.readInt();
    this.name = in.readString();
    this.year_of_birth = in.readInt();
    this.gender = in.readString();
    this.location = in.readString();
    this.aboutMe = in.readString();
    this.lookingFor = in.readString();
    this.heightInches = in.readFloat();
    this.heightCm = in.readFloat();
    this.religion = in.readString();
    this.profession = in.readString();
    // Nested Parcelables are read with their own class's loader so the Parcel can rebuild the
    // right type.
    this.primary_photo = in.readParcelable(UserPhoto.class.getClassLoader());
    this.primary_video = in.readParcelable(UserVideo.class.getClassLoader());
    // A typed list written as null comes back as null, so the photos and videos lists may be null
    // after unparceling.
    this.photos = in.createTypedArrayList(UserPhoto.CREATOR);
    this.videos = in.createTypedArrayList(UserVideo.CREATOR);
    this.questionsAndAnswers = in.createTypedArrayList(UserQuestionAnswer.CREATOR);
    this.tags = in.createTypedArrayList(UserTag.CREATOR);
    this.iAmHereFor = in.createStringArrayList();
    this.bodyType = in.readString();
    this.ethnicities = in.createStringArrayList();
    this.maritalStatus = in.readString();
    this.haveChildren = in.readString();
    this.wantChildren = in.readString();
    this.interestedIns = in.createStringArrayList();
    this.education = in.readString();
    this.languagesIKnow = in.createStringArrayList();
    this.zodiac = in.readString();
    this.personalityType = in.readString();
    this.loveLanguages = in.createStringArrayList();
    this.drink = in.readString();
    this.smoke = in.readString();
    this.favoritePets = in.createStringArrayList();
    this.exercise = in.readString();
    this.dietaryPreference = in.readString();
    this.sleepingHabit = in.readString();
    this.user_setting = in.readParcelable(UserSetting.class.getClassLoader());
    this.testModeInfo = in.readParcelable(TestModeInfo.class.getClassLoader());
    this.interactionInfo = in.readParcelable(InteractionInfo.class.getClassLoader());
    this.verified = in.readByte() != 0;
    this.unlockFanVisible = in.readByte() != 0;
    this.unlockViewedMeVisible = in.readByte() != 0;
    this.is_matched = in.readByte() != 0;
    this.isFlagged = in.readByte() != 0;
    this.isLoading = in.readByte() != 0;
    this.isHeader = in.readByte() != 0;
    this.isFooter = in.readByte() != 0;
    this.isWatched = in.readByte() != 0;
    this.cacheTime = in.readLong();
    this.loadedTime = in.readLong();
    this.unview_feed = in.readByte() != 0;
    this.reminded = in.readByte() != 0;
    this.isTempObject = in.readByte() != 0;
    this.online = in.readByte() != 0;
  }

  public InteractionInfo getInteractionInfo() {
    return interactionInfo;
  }

  /**
   * This returns the same object as getInteractionInfo.
   */
  public InteractionInfo getInteraction() {
    return interactionInfo;
  }

  /**
   * This is the same test as isInteractionActive: the liked flag, false when interactionInfo is
   * null.
   */
  public boolean isLiked() {
    return isInteractionActive();
  }

  public String getThumbnail() {
    return getPrimaryMediaUrl();
  }

  public boolean isDeleted() {
    return STATUS_DELETED.equalsIgnoreCase(user_status);
  }

  public void setPersonalityType(String personalityType) {
    this.personalityType = personalityType;
  }

  public ArrayList<String> getInterestedIns() {
    return interestedIns;
  }

  public boolean isFlagged() {
    return isFlagged;
  }

  public void setPhotos(ArrayList<UserPhoto> photos) {
    this.photos = photos;
  }

  public ArrayList<String> getIspeakLanguages() {
    return languagesIKnow;
  }

  public ArrayList<String> getLanguagesIKnow() {
    return languagesIKnow;
  }

  public void setPrimaryPhoto(UserPhoto primary_photo) {
    this.primary_photo = primary_photo;
  }

  public long getLoadedTime() {
    return loadedTime;
  }

  public boolean isFooter() {
    return isFooter;
  }

  public void setPrimaryPhotoId(int primary_photo_id) {
    this.primary_photo_id = primary_photo_id;
  }

  public String getLocation() {
    return location;
  }

  public void setPrimaryVideo(UserVideo primary_video) {
    this.primary_video = primary_video;
  }

  public String getLookingFor() {
    return lookingFor;
  }

  public boolean isHeader() {
    return isHeader;
  }

  public void setPrimaryVideoId(int primary_video_id) {
    this.primary_video_id = primary_video_id;
  }

  public ArrayList<String> getLoveLanguages() {
    return loveLanguages;
  }

  public void setProfession(String profession) {
    this.profession = profession;
  }

  public String getMaritalStatus() {
    return maritalStatus;
  }

  public void setQuestionAnswers(ArrayList<UserQuestionAnswer> questionsAndAnswers) {
    this.questionsAndAnswers = questionsAndAnswers;
  }

  public boolean isLoading() {
    return isLoading;
  }

  public void setReligion(String religion) {
    this.religion = religion;
  }

  public String getPersonalityType() {
    return personalityType;
  }

  /**
   * This checks only that the list exists and a primary object is set. An empty list with a
   * primary still counts. arrangeFeeds sorts users by this and by hasVideosWithPrimary.
   */
  public boolean hasPhotosWithPrimary() {
    return getPhotos() != null && getPrimaryPhoto() != null;
  }

  public void setReminded(boolean reminded) {
    this.reminded = reminded;
  }

  public ArrayList<UserPhoto> getPhotos() {
    return photos;
  }

  public boolean isReminded() {
    return reminded;
  }

  public void setSleepingHabit(String sleepingHabit) {
    this.sleepingHabit = sleepingHabit;
  }

  public UserPhoto getPrimaryPhoto() {
    return primary_photo;
  }

  public boolean isScammed() {
    return STATUS_SCAMMED.equalsIgnoreCase(user_status);
  }

  public void setSmoke(String smoke) {
    this.smoke = smoke;
  }

  public boolean isTempObject() {
    return isTempObject;
  }

  public void setTags(ArrayList<UserTag> tags) {
    this.tags = tags;
  }

  public boolean isUnlockFanVisible() {
    return unlockFanVisible;
  }

  public void setTempObject(boolean tempObject) {
    isTempObject = tempObject;
  }

  public boolean isUnlockViewedMeVisible() {
    return unlockViewedMeVisible;
  }

  public void setTestModeInfo(TestModeInfo testModeInfo) {
    this.testModeInfo = testModeInfo;
  }

  public boolean isUnviewFeed() {
    return unview_feed;
  }

  public void setUnlockFanVisible(boolean unlockFanVisible) {
    this.unlockFanVisible = unlockFanVisible;
  }

  public boolean isVerified() {
    return verified;
  }

  public void setUnlockViewedMeVisible(boolean unlockViewedMeVisible) {
    this.unlockViewedMeVisible = unlockViewedMeVisible;
  }

  public int getPrimaryPhotoId() {
    return primary_photo_id;
  }

  /**
   * Like hasPhotosWithPrimary, this requires a non-null videos list and a set primary video
   * object, even if the list is empty. arrangeFeeds uses it to put users in the video group.
   */
  public boolean hasVideosWithPrimary() {
    return getVideos() != null && getPrimaryVideo() != null;
  }

  public void setUnviewFeed(boolean unviewFeed) {
    this.unview_feed = unviewFeed;
  }

  public UserVideo getPrimaryVideo() {
    return primary_video;
  }

  public boolean isWatched() {
    return isWatched;
  }

  public void setUserSetting(UserSetting user_setting) {
    this.user_setting = user_setting;
  }

  public boolean isMatched() {
    return is_matched;
  }

  public void setUserStatus(String user_status) {
    this.user_status = user_status;
  }

  public int getPrimaryVideoId() {
    return primary_video_id;
  }

  public void setAboutMe(String aboutMe) {
    this.aboutMe = aboutMe;
  }

  public void setVerified(boolean verified) {
    this.verified = verified;
  }

  public String getProfession() {
    return profession;
  }

  public void setBodyType(String bodyType) {
    this.bodyType = bodyType;
  }

  public void setVideos(ArrayList<UserVideo> videos) {
    this.videos = videos;
  }

  public void setCacheTime(long cacheTime) {
    this.cacheTime = cacheTime;
  }

  public void setWantChildren(String wantChildren) {
    this.wantChildren = wantChildren;
  }

  public void setDietaryPreference(String dietaryPreference) {
    this.dietaryPreference = dietaryPreference;
  }

  public void setWatched(boolean watched) {
    isWatched = watched;
  }

  public ArrayList<UserQuestionAnswer> getQuestionAnswers() {
    return questionsAndAnswers;
  }

  public ArrayList<UserQuestionAnswer> getQuestionsAndAnswers() {
    return questionsAndAnswers;
  }

  /**
   * This builds a fresh list through getMediaList on every call.
   */
  public List<UserMedia> getUserMedias() {
    return getMediaList();
  }

  public void setDrink(String drink) {
    this.drink = drink;
  }

  public void setYearOfBirth(int year_of_birth) {
    this.year_of_birth = year_of_birth;
  }

  public void setEducation(String education) {
    this.education = education;
  }

  public void setZodiac(String zodiac) {
    this.zodiac = zodiac;
  }

  public void setEthnicities(ArrayList<String> ethnicities) {
    this.ethnicities = ethnicities;
  }

  public String getReligion() {
    return religion;
  }

  public void setExercise(String exercise) {
    this.exercise = exercise;
  }

  public String getSleepingHabit() {
    return sleepingHabit;
  }

  public void setFavoritePets(ArrayList<String> favoritePets) {
    this.favoritePets = favoritePets;
  }

  /**
   * Returns 0 because no file descriptors are written to the Parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  public void setFlagged(boolean flagged) {
    isFlagged = flagged;
  }

  public void setFooter(boolean footer) {
    isFooter = footer;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public String getSmoke() {
    return smoke;
  }

  public void setHaveChildren(String haveChildren) {
    this.haveChildren = haveChildren;
  }

  public String getAboutMe() {
    return aboutMe;
  }

  public ArrayList<UserTag> getTags() {
    return tags;
  }

  public void setHeader(boolean header) {
    isHeader = header;
  }

  public void setHeightCm(float heightCm) {
    this.heightCm = heightCm;
  }

  public String getBodyType() {
    return bodyType;
  }

  public void setHeightInches(float heightInches) {
    this.heightInches = heightInches;
  }

  public long getCacheTime() {
    return cacheTime;
  }

  public void setIAmHereFor(ArrayList<String> iAmHereFor) {
    this.iAmHereFor = iAmHereFor;
  }

  public String getDietaryPreference() {
    return dietaryPreference;
  }

  public TestModeInfo getTestModeInfo() {
    return testModeInfo;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setInboxUserId(int inbox_user_id) {
    this.inbox_user_id = inbox_user_id;
  }

  public String getDrink() {
    return drink;
  }

  public UserSetting getUserSetting() {
    return user_setting;
  }

  public void setInteractionInfo(InteractionInfo interactionInfo) {
    this.interactionInfo = interactionInfo;
  }

  public String getEducation() {
    return education;
  }

  public String getUserStatus() {
    return user_status;
  }

  public void setInterestedIns(ArrayList<String> interestedIns) {
    this.interestedIns = interestedIns;
  }

  public ArrayList<String> getEthnicities() {
    return ethnicities;
  }

  public ArrayList<UserVideo> getVideos() {
    return videos;
  }

  public void setMatched(boolean matched) {
    is_matched = matched;
  }

  public String getExercise() {
    return exercise;
  }

  public void setLanguagesIKnow(ArrayList<String> languagesIKnow) {
    this.languagesIKnow = languagesIKnow;
  }

  public ArrayList<String> getFavoritePets() {
    return favoritePets;
  }

  public String getWantChildren() {
    return wantChildren;
  }

  public String getGender() {
    return gender;
  }

  public int getYearOfBirth() {
    return year_of_birth;
  }

  public void setLoadedTime(long loadedTime) {
    this.loadedTime = loadedTime;
  }

  public String getHaveChildren() {
    return haveChildren;
  }

  public void setLoading(boolean loading) {
    isLoading = loading;
  }

  public float getHeightCm() {
    return heightCm;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public float getHeightInches() {
    return heightInches;
  }

  public void setLookingFor(String lookingFor) {
    this.lookingFor = lookingFor;
  }

  public ArrayList<String> getIAmHereFor() {
    return iAmHereFor;
  }

  public void setLoveLanguages(ArrayList<String> loveLanguages) {
    this.loveLanguages = loveLanguages;
  }

  public int getId() {
    return id;
  }

  public String getZodiac() {
    return zodiac;
  }

  public void setMaritalStatus(String maritalStatus) {
    this.maritalStatus = maritalStatus;
  }

  public int getInboxUserId() {
    return inbox_user_id;
  }

  public boolean isBanned() {
    return STATUS_BANNED.equalsIgnoreCase(user_status);
  }

  public String getName() {
    return name;
  }

  public boolean isOnline() {
    return online;
  }

  public void setName(String name) {
    this.name = name;
  }
}
