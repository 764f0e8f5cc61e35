/*
 * Awaits the series categories for the token; if the call throws, the holder keeps its previous
 * value.
 */
package com.nortaza.rafalemaxtvtvboxapp.repository

import kotlin.jvm.internal.Ref

suspend fun fetchSeriesCategoriesOneStreamAPI(response: Ref.ObjectRef<Any?>, repository: ImportDataRepository, oneStreamToken: String) {
    response.element = repository.authRepo.getSeriesCategoriesOneStreamAPI(oneStreamToken)
}
