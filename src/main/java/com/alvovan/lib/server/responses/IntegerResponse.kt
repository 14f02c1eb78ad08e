package com.alvovan.lib.server.responses

/**
 * An answer carrying a number as its data; nobody reads it.
 */
class IntegerResponse
