/*
 * Awaits the series streams using the credentials and stores the result, untyped, in the
 * caller-owned holder.
 */
package com.nortaza.rafalemaxtvtvboxapp.repository

import kotlin.jvm.internal.Ref

suspend fun fetchSeriesStreams(response: Ref.ObjectRef<Any?>, repository: ImportDataRepository, username: String, password: String) {
    response.element = repository.authRepo.getSeriesStreams(username, password)
}
