/*
 * An age group as the server sends it: a numeric id and a display title.
 */
package com.alvovan.lib.server

class AgeGroup(val id: Int, val title: String)
