/*
 * Room type converters. The cover type enum is stored as its ordinal. Lists and settings objects
 * are stored as JSON text through one shared Gson instance, and each pair must read back what it
 * writes.
 */
package com.alvovan.lib.room

import androidx.room.TypeConverter
import com.alvovan.lib.enums.CoverTypeEnum
import com.alvovan.lib.feature.player.entity.ActivitySettings
import com.alvovan.lib.feature.player.entity.Layer
import com.alvovan.lib.feature.player.entity.PathPoint
import com.alvovan.lib.feature.player.entity.ShapeSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converter {


    private fun  <T : Enum<T>> T.toInt(): Int {
        return this.ordinal
    }

    private inline fun<reified T : Enum<T>> Int.toEnum() : T {
        return enumValues<T>()[this]
    }




    /**
     * A null cover type is stored as 0, so it reads back as the first constant, not null. Because
     * ordinals are stored, reordering the enum constants changes the meaning of existing rows.
     */
    @TypeConverter
    fun coverTypeToInt(value: CoverTypeEnum?): Int {
        return value?.let { it.ordinal }?:0
    }

    @TypeConverter
    fun intToCoverType(value: Int) : CoverTypeEnum {
        // A stored value outside the constant range throws ArrayIndexOutOfBoundsException.
        return CoverTypeEnum.values()[value]
    }


    // The game tables keep lists and settings as JSON text.
    private val gson = Gson()

    @TypeConverter
    fun longListToString(value: List<Long>): String = gson.toJson(value)

    /**
     * The TypeToken keeps the element type, so Gson builds a List of Long values rather than
     * guessing the number type.
     */
    @TypeConverter
    fun stringToLongList(value: String): List<Long> =
        gson.fromJson(value, object : TypeToken<List<Long>>() {}.type)

    @TypeConverter
    fun layersToString(value: List<Layer>): String = gson.toJson(value)

    @TypeConverter
    fun stringToLayers(value: String): List<Layer> =
        gson.fromJson(value, object : TypeToken<List<Layer>>() {}.type)

    @TypeConverter
    fun pathToString(value: List<PathPoint>): String = gson.toJson(value)

    @TypeConverter
    fun stringToPath(value: String): List<PathPoint> =
        gson.fromJson(value, object : TypeToken<List<PathPoint>>() {}.type)

    @TypeConverter
    fun activitySettingsToString(value: ActivitySettings): String = gson.toJson(value)

    /**
     * A plain class token is enough for the non-generic settings types.
     */
    @TypeConverter
    fun stringToActivitySettings(value: String): ActivitySettings =
        gson.fromJson(value, ActivitySettings::class.java)

    @TypeConverter
    fun shapeSettingsToString(value: ShapeSettings): String = gson.toJson(value)

    @TypeConverter
    fun stringToShapeSettings(value: String): ShapeSettings =
        gson.fromJson(value, ShapeSettings::class.java)
}
