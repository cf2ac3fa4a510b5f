package app.midi.ui

import app.engine.StageViewModel
import kotlinx.coroutines.delay

class PollingLoop(private val poller: StageViewModel)
{
    suspend operator fun invoke()
    {
        // Refreshes once a second for as long as the coroutine runs
        while (true)
        {
            // Refreshes before the first delay, so the first refresh happens immediately.
            poller.refreshCatalog()
            delay(1000L)
        }
    }
}
