package com.alvovan.lib.server.responses

/**
 * Answer of the album download-path request, which nothing sends.
 */
class AlbumDownloadPathResponse
