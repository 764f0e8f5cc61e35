/*
 * Awaits the VOD category list for the given token and writes it into the caller's shared holder.
 */
package com.nortaza.rafalemaxtvtvboxapp.repository

import kotlin.jvm.internal.Ref

suspend fun fetchMovieCategoriesOneStreamAPI(response: Ref.ObjectRef<Any?>, repository: ImportDataRepository, oneStreamToken: String) {
    response.element = repository.authRepo.getVodCategoriesOneStreamAPI(oneStreamToken)
}
