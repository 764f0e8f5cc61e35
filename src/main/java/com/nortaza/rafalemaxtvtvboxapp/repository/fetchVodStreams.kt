/*
 * Awaits the VOD streams with the credentials and replaces whatever the holder held before.
 */
package com.nortaza.rafalemaxtvtvboxapp.repository

import kotlin.jvm.internal.Ref

suspend fun fetchVodStreams(response: Ref.ObjectRef<Any?>, repository: ImportDataRepository, username: String, password: String) {
    response.element = repository.authRepo.getVodStreams(username, password)
}
