package presets.model

/** A preset in the list: its file id, its display name, and whether it is the factory default. */
data class Preset(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val locked: Boolean,
)
