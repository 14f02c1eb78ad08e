package com.alvovan.lib.server

/**
 * A content language: abbreviation is its language code ("en"), description its region ("US").
 */
class Language(val id: Int, val abbreviation: String, val title: String, val description: String)
