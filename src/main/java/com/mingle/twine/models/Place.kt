/*
 * Serializable place with id, name, country code, coordinates and location text, compared and
 * hashed by all six fields.
 */
package com.mingle.twine.models

import java.io.Serializable

class Place : Serializable {
    private var id: Int = 0
    /**
     * lateinit: reading name, country_code or location before they are set throws, and equals,
     * hashCode and toString read all three.
     */
    lateinit var name: String
    private lateinit var country_code: String
    var longitude: Float = 0F
    var latitude: Float = 0F
    lateinit var location: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Place) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (country_code != other.country_code) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with Float.hashCode below.
        if (longitude.compareTo(other.longitude) != 0) return false
        if (latitude.compareTo(other.latitude) != 0) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + country_code.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + location.hashCode()
        return result
    }

    override fun toString(): String {
        return "Place(id=$id, name=$name, country_code=$country_code, longitude=$longitude, latitude=$latitude, location=$location)"
    }
}
