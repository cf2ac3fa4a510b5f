package presets.model

/** A preset file that cannot be read: its id and why. */
data class PresetFile(
    @JvmField val name: String,
    @JvmField val message: String,
)
