package com.alvovan.lib.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.bumptech.glide.request.RequestOptions

object FallbackImages {

    /**
     * A plain grey shown while a cover loads and when it cannot be loaded.
     */
    fun getLoadingFallback(): RequestOptions = RequestOptions()
            .placeholder(ColorDrawable(Color.LTGRAY))
            .error(ColorDrawable(Color.LTGRAY))
}
