/*
 * Stores a Notification.NotificationInfo in a Room column as JSON and rebuilds the right subclass
 * on read. Parsing reads the text twice: first as a tree to find its "type" member, then into the
 * chosen class. Null maps to null both ways.
 */
package com.mingle.twine.models.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mingle.twine.models.Notification

class NotificationInfoConverter {
    companion object {
        // Picks the concrete info class from the "type" field of the JSON
        @TypeConverter
        @JvmStatic
        fun parseNotificationInfo(s: String?): Notification.NotificationInfo? {
            return if (s != null) {
                // This call throws if the text is malformed, or if it is valid JSON but not an
                // object.
                val json = JsonParser.parseString(s).asJsonObject
                // A missing "type" member yields null here and falls through to the base
                // NotificationInfo class.
                when (json.get("type")?.asString) {
                    "like" -> Gson().fromJson(s, Notification.LikeInfo::class.java)
                    "who_liked_me" -> Gson().fromJson(s, Notification.WhoLikedMeInfo::class.java)
                    "hi" -> Gson().fromJson(s, Notification.HiInfo::class.java)
                    "who_viewed_me" -> Gson().fromJson(
                        s, Notification.WhoViewedMeInfo::class.java
                    )
                    "matched" -> Gson().fromJson(s, Notification.MatchedInfo::class.java)
                    "inbox_message_created" -> Gson().fromJson(
                        s, Notification.ReceivedMessageInfo::class.java
                    )
                    else -> Gson().fromJson(s, Notification.NotificationInfo::class.java)
                }
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun serializeNotificationInfo(notificationInfo: Notification.NotificationInfo?): String? {
            return if (notificationInfo != null) {
                // Gson writes the fields of the object's runtime class. The object comes back as
                // that subclass only if its JSON holds a matching "type" value.
                Gson().toJson(notificationInfo)
            } else {
                null
            }
        }
    }
}
