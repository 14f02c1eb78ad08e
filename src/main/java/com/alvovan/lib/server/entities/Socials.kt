package com.alvovan.lib.server.entities

/**
 * Whether the signed-in user follows the author of an album.
 */
class Socials(val followed: Boolean)
