package com.alvovan.lib.server

/**
 * A named storage path; title is the bucket or key prefix.
 */
class Path(val id: String, val title: String)
