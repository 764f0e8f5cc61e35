/*
 * Awaits the VOD streams for the token and passes the result back through the shared holder's
 * element.
 */
package com.nortaza.rafalemaxtvtvboxapp.repository

import kotlin.jvm.internal.Ref

suspend fun fetchVodStreamsOneStreamAPI(response: Ref.ObjectRef<Any?>, repository: ImportDataRepository, oneStreamToken: String) {
    response.element = repository.authRepo.getVodStreamsOneStreamAPI(oneStreamToken)
}
