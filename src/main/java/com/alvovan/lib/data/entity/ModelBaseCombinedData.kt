package com.alvovan.lib.data.entity

/**
 * Payload of AlbumAndCourseResponse; nothing reads its content.
 */
class ModelBaseCombinedData
