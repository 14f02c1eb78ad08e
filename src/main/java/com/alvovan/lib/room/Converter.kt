package com.alvovan.lib.room

import androidx.room.TypeConverter
import com.alvovan.lib.enums.CoverTypeEnum

class Converter {


    private fun  <T : Enum<T>> T.toInt(): Int {
        return this.ordinal
    }

    private inline fun<reified T : Enum<T>> Int.toEnum() : T {
        return enumValues<T>()[this]
    }




    /**
     * Stored as the ordinal, so reordering CoverTypeEnum constants changes what saved rows mean.
     * Null is saved as 0 and reads back as the first constant.
     */
    @TypeConverter
    fun categoriesToInt(value: CoverTypeEnum?): Int {
        return value?.let { it.ordinal }?:0
    }

    @TypeConverter
    fun intToCategories(value: Int) : CoverTypeEnum {
        return CoverTypeEnum.values()[value]
    }


}
