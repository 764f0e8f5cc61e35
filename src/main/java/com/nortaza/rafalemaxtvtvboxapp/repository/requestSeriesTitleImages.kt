/*
 * Awaits series image data for the TMDB ID, using the app's TMDB key and language code "en", then
 * stores it in the holder.
 */
package com.nortaza.rafalemaxtvtvboxapp.repository

import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import kotlin.jvm.internal.Ref

suspend fun requestSeriesTitleImages(response: Ref.ObjectRef<Any?>, repository: ImportDataRepository, tmdbID: String) {
    response.element = repository.authRepo.getSeriesImages(tmdbID, AppConst.TMDB_API_KEY, "en")
}
