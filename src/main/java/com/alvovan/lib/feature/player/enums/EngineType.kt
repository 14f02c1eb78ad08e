package com.alvovan.lib.feature.player.enums

/**
 * The engine that runs a slide; Slide.engineType holds its name.
 */
enum class EngineType {
    None,
    Puzzle,
    Questions,
    SaySomething,
    Soundboard,
    Video,
    TalkType;

    companion object {
        /**
         * An unknown or empty name gives None, a slide that only needs a tap.
         */
        fun fromString(name: String): EngineType = values().firstOrNull { it.name == name } ?: None
    }
}
