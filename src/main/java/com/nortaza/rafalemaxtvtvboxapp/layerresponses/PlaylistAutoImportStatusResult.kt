package com.nortaza.rafalemaxtvtvboxapp.layerresponses

/** What the user's import status asks for. */
sealed class PlaylistAutoImportStatusResult {
    data object NoContentDownloadedInPlaylist : PlaylistAutoImportStatusResult()
    data object ProceedToImport : PlaylistAutoImportStatusResult()
    data object ProceedToDashboard : PlaylistAutoImportStatusResult()
}
