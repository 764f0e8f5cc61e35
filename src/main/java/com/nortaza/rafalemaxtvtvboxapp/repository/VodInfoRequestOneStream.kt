/*
 * Like vodInfoRequest, but calls vodInfoOneStream with a string stream ID and token, and stores
 * the result in response.
 */
package com.nortaza.rafalemaxtvtvboxapp.repository

import kotlin.jvm.internal.Ref

suspend fun vodInfoRequestOneStream(
    repository: ImportDataRepository,
    response: Ref.ObjectRef<Any?>,
    streamID: String,
    oneStreamToken: String
) {
    response.element = repository.authRepo.vodInfoOneStream(streamID, oneStreamToken)
}
