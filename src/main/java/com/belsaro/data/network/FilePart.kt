/*
 * Holds a file's bytes, content type and name for uploadFileCall's multipart request.
 */
package com.belsaro.data.network

class FilePart(
    val data: ByteArray,
    val contentType: String,
    val name: String,
)
