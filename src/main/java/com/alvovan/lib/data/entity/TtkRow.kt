package com.alvovan.lib.data.entity

import com.alvovan.lib.server.entities.ModelBase

/**
 * One section of a library page: a title, an id, an optional audio and its items. Rows come from
 * the server's market page, or are built locally under the names of the two constructors below.
 */
data class TtkRow(
    val content: List<ModelBase>? = null,
    val title: String = "",
    val id: Int = 0,
    val audio: String? = null,
    val type: String? = null,
    val ignoreSpaceAfterSection: Boolean = false
) {
    /**
     * A course row of a learning plan: its units, the course's title and id, and the unit type.
     * code and typeId are not kept.
     */
    constructor(list: List<ModelBase>, title: String, code: String?, typeId: Int, typeTitle: String, sectionPositionId: Int) :
            this(content = list, title = title, id = sectionPositionId, type = typeTitle)

    /**
     * The row of learning plans on the home page, with its (local) id.
     * sectionOriginalWrapper is not kept.
     */
    constructor(curriculumsList: List<CurriculumMetadata>, sectionName: String, id: Int, sectionOriginalWrapper: Boolean) :
            this(content = curriculumsList, title = sectionName, id = id)
}
