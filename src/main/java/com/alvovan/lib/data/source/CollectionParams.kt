/*
 * Holds optional identifiers and names for a course and a curriculum; every field defaults to
 * null.
 */
package com.alvovan.lib.data.source

class CollectionParams constructor(val courseId: Long? = null,
                                   val curriculumId: Long? = null,
                                   val courseName: String? = null,
                                   val curriculumName: String? = null)
