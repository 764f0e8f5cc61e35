/*
 * Awaits the series streams for the token; the caller should read the holder only after this
 * returns.
 */
package com.nortaza.rafalemaxtvtvboxapp.repository

import kotlin.jvm.internal.Ref

suspend fun fetchSeriesStreamsOneStreamAPI(response: Ref.ObjectRef<Any?>, repository: ImportDataRepository, oneStreamToken: String) {
    response.element = repository.authRepo.getSeriesStreamsOneStreamAPI(oneStreamToken)
}
