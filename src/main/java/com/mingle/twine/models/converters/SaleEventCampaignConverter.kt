/*
 * Keeps a SaleEventCampaign as JSON in one Room column and rebuilds it from that text when the row
 * is loaded. The two functions undo each other, and null passes through unchanged.
 */
package com.mingle.twine.models.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mingle.twine.models.SaleEventCampaign

class SaleEventCampaignConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun serializeSaleEventCampaign(saleEventCampaign: SaleEventCampaign?): String? {
            return if (saleEventCampaign != null) {
                Gson().toJson(saleEventCampaign)
            } else {
                null
            }
        }

        @TypeConverter
        @JvmStatic
        fun deserializeSaleEventCampaign(s: String?): SaleEventCampaign? {
            return if (s != null) {
                // The token resolves to SaleEventCampaign, so Gson builds that class directly from
                // the stored JSON object.
                val type = object : TypeToken<SaleEventCampaign>() {}.type
                Gson().fromJson(s, type)
            } else {
                null
            }
        }
    }
}
