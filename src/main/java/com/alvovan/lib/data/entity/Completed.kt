package com.alvovan.lib.data.entity

/**
 * A course's "completed" value, which the server may send in any JSON form; CompletedAdapter
 * reads it. Nothing reads its content.
 */
class Completed
