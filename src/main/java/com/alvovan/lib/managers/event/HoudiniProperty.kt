package com.alvovan.lib.managers.event

import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication

/**
 * The analytics value telling whether a slide is a Houdini slide.
 */
fun toHoudiniProperty(isHoudini: Boolean): Any =
    AlvoVanApplication.getStr(if (isHoudini) R.string.value_yes else R.string.value_no)
