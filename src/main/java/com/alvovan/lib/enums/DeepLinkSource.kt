package com.alvovan.lib.enums

/**
 * Where a deep link came from: another app (EXTERNAL) or a page shown inside the app (INTERNAL).
 */
enum class DeepLinkSource {
    EXTERNAL, INTERNAL
}
