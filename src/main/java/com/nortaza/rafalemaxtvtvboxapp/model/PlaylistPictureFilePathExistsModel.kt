/*
 * Carries a file together with a flag for whether it exists; it starts as false with no file.
 */
package com.nortaza.rafalemaxtvtvboxapp.model

import java.io.File

class PlaylistPictureFilePathExistsModel(
    var isFileExists: Boolean = false,
    var filePath: File? = null
)
