/*
 * Awaits movie image data for the TMDB ID, using the app's TMDB key and language "en", then stores
 * it in the caller's holder.
 */
package com.nortaza.rafalemaxtvtvboxapp.repository

import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import kotlin.jvm.internal.Ref

suspend fun requestTMDBMovieTitleImage(response: Ref.ObjectRef<Any?>, repository: ImportDataRepository, tmdbId: String) {
    response.element = repository.authRepo.getMovieImages(tmdbId, AppConst.TMDB_API_KEY, "en")
}
