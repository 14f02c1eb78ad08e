/*
 * Maps rating screen variants to a numeric id and a string resource; label reads that resource
 * through the application context on each access.
 */
package com.alvovan.lib.enums

import android.util.SparseArray
import androidx.annotation.StringRes
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.R
import java.util.Random

enum class RatingScreenType(val id: Int, @StringRes val resId: Int) {
  FullscreenKidVariant(0, R.string.value_rating_screen_fullscreen_push_kids);

  val label: String
    get() = AlvoVanApplication.getAppContext().resources.getString(resId)

  companion object {
    // Built once when the companion loads, keyed by id; a duplicate id would keep the last entry
    // put.
    private val LOOKUP_MAP = SparseArray<RatingScreenType>()

    init {
      for (ratingScreenType in values()) {
        LOOKUP_MAP.put(ratingScreenType.id, ratingScreenType)
      }
    }


    // Ids missing from the map, such as 5, fall back to FullscreenKidVariant instead of failing.
    operator fun get(id: Int): RatingScreenType {
      return LOOKUP_MAP[id] ?: FullscreenKidVariant
    }


    val random = Random()

    fun random(): RatingScreenType {
      return if (random.nextInt(3) == 0) FullscreenKidVariant else FullscreenKidVariant
    }
  }

}
