package com.alvovan.lib.enums

/**
 * Progress spinner states. The Overlaying pair also covers (or uncovers) the screen behind it.
 */
enum class SpinnerMode {
    Visible, Gone, VisibleOverlaying, GoneOverlaying
}
