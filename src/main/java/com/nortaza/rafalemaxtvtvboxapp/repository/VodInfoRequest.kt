/*
 * Fetches VOD info for one stream from authRepo using the credentials, and returns it by writing
 * into the caller's reference.
 */
package com.nortaza.rafalemaxtvtvboxapp.repository

import kotlin.jvm.internal.Ref

suspend fun vodInfoRequest(
    repository: ImportDataRepository,
    response: Ref.ObjectRef<Any?>,
    username: String,
    password: String,
    streamID: Int
) {
    response.element = repository.authRepo.vodInfo(
        username,
        password,
        streamID
    )
}
