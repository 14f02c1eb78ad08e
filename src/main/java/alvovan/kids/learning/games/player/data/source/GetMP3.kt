package alvovan.kids.learning.games.player.data.source

/**
 * Recordings are played and fetched as mp3: a trailing extension of three or four letters becomes
 * ".mp3", so "q1.wav" gives "q1.mp3".
 */
fun getMP3(path: String): String = path.replace(Regex("\\.[a-zA-Z][a-zA-Z][a-zA-Z][a-zA-Z]?$"), ".mp3")
