package app.patch

/**
 * Kotlin's named form of Patch.copy: every field not named keeps this patch's value, and the
 * version always does.
 */
fun Patch.copy(
    name: String = this.name,
    grandOn: Boolean = this.grandOn,
    grandVolume: Float = this.grandVolume,
    eqOn: Boolean = this.eqOn,
    eqLow: Float = this.eqLow,
    eqMid: Float = this.eqMid,
    eqHigh: Float = this.eqHigh,
    eqPresence: Float = this.eqPresence,
    filterOn: Boolean = this.filterOn,
    cutoffHz: Float = this.cutoffHz,
    resonance: Float = this.resonance,
    reverbOn: Boolean = this.reverbOn,
    reverbAmount: Float = this.reverbAmount,
    grandOctave: Int = this.grandOctave,
    master: Float = this.master,
): Patch = Patch.copy(
    this, name, grandOn, grandVolume, eqOn, eqLow, eqMid, eqHigh, eqPresence, filterOn, cutoffHz, resonance,
    reverbOn, reverbAmount, grandOctave, master, 0,
)
