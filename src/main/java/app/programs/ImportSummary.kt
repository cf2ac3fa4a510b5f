package app.programs

/** The outcome of a programs import: how many were saved, renamed or skipped, and the errors. */
data class ImportSummary(
    @JvmField val imported: Int,
    @JvmField val renamed: Int,
    @JvmField val skipped: Int,
    @JvmField val errors: List<String>,
)
