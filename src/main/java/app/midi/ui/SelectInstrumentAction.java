/*
 * Acts on a catalog instrument by type: 1 makes it the active instrument, and 0 or any other value
 * asks the view model to download its pack by entry id. Activation looks the id up in the view
 * model's current catalog items, so it checks the latest install state rather than the captured
 * item's state.
 */
package app.midi.ui;

import app.audio.PendingResult;
import app.catalog.CatalogItem;
import app.catalog.InstallState;
import app.engine.StageViewModel;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectInstrumentAction implements Function0 {
    public final int type;
    public final StageViewModel controller;
    public final CatalogItem instrument;

    public SelectInstrumentAction(StageViewModel stageViewModel, CatalogItem catalogItem, int i) {
        this.type = i;
        this.controller = stageViewModel;
        this.instrument = catalogItem;
    }

    @Override
    public final Object invoke() {
        Object candidate;
        Unit unit = Unit.INSTANCE;
        CatalogItem catalogItem = this.instrument;
        StageViewModel stageViewModel = this.controller;
        switch (this.type) {
            case 0:
                stageViewModel.downloadPack(catalogItem.entry.id);
                break;
            case 1:
                stageViewModel.getClass();
                String str = catalogItem.entry.id;
                // A linear search finds the first item with an equal id; when none matches,
                // candidate stays null and nothing happens.
                Iterator it = stageViewModel.getCatalogItems().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                    if (((CatalogItem) candidate).entry.id.equals(str)) {
                        break;
                    }
                }
                CatalogItem match = (CatalogItem) candidate;
                if (match != null) {
                    InstallState state = match.state;
                    // Only ACTIVE, INSTALLED or UPDATE_AVAILABLE items can be activated, and any
                    // other state posts a notice to download first.
                    if (state != InstallState.ACTIVE && state != InstallState.INSTALLED && state != InstallState.UPDATE_AVAILABLE) {
                        stageViewModel.postNotice("Ese instrumento no está instalado; descárgalo primero.");
                    } else if (!str.equals(stageViewModel.getActiveInstrument())) {
                        // PendingResult is submitted to the audio engine first; then the id is
                        // stored, saved under "activeInstrument" and copied to the sample bank,
                        // and the catalog is refreshed before the notice.
                        stageViewModel.audioEngine.commands.submit(PendingResult.INSTANCE);
                        stageViewModel.activeInstrument.setValue(str);
                        stageViewModel.prefs.edit().putString("activeInstrument", str).apply();
                        stageViewModel.sampleBank.instrumentName = str;
                        stageViewModel.refreshCatalog();
                        stageViewModel.postNotice("Instrumento activo: ".concat(match.entry.title));
                    }
                }
                break;
            default:
                // Same download as type 0.
                stageViewModel.downloadPack(catalogItem.entry.id);
                break;
        }
        return unit;
    }
}
