package app.midi.ui

import app.engine.StageViewModel
import app.catalog.InstallState
import app.catalog.CatalogItem
import kotlinx.coroutines.delay

/**
 * Polls every 2.5 s while the module is downloading or not yet installed.
 */
class DownloadPollLoop(private val watchedItem: CatalogItem?, private val poller: StageViewModel)
{
    suspend operator fun invoke()
    {
        // A null watchedItem matches neither state, so nothing is polled.
        if (watchedItem?.state != InstallState.DOWNLOADING && watchedItem?.state != InstallState.NOT_INSTALLED) return

        var pollCount = 0
        while (pollCount < 120)          // 120 × 2 500 ms = 5 minutes max
        {
            // State is never rechecked, so all 120 rounds run even after installation finishes.
            delay(2500L)
            poller.refreshCatalog()
            pollCount++
        }
    }
}
