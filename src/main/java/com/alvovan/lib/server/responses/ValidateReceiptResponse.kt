package com.alvovan.lib.server.responses

/**
 * Answer of the receipt validation request, which nothing sends.
 */
class ValidateReceiptResponse
