package presets

/** The result of the last update check: the release read, and whether it is newer than the app. */
class UpdateState(@JvmField val available: Boolean, @JvmField val info: UpdateInfo?)
