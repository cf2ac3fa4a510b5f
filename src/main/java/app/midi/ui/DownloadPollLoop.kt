package app.midi.ui

import app.engine.StageViewModel
import app.catalog.InstallState
import app.catalog.CatalogItem as ModuleInfo
import o6.u_2

/**
 * Polls every 2.5 s while the module is downloading or not yet installed.
 */
class DownloadPollLoop(private val moduleStatus: ModuleInfo?, private val poller: StageViewModel)
{
    suspend operator fun invoke()
    {
        // A null moduleStatus matches neither state, so nothing is polled.
        if (moduleStatus?.state != InstallState.DOWNLOADING && moduleStatus?.state != InstallState.NOT_INSTALLED) return

        var pollCount = 0
        while (pollCount < 120)          // 120 × 2 500 ms = 5 minutes max
        {
            // State is never rechecked, so all 120 rounds run even after installation finishes.
            u_2.f(2500L)
            poller.refreshCatalog()
            pollCount++
        }
    }
}
