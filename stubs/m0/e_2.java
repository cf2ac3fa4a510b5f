package m0;

/** Stand-in for androidx.compose.material3.tokens.ColorSchemeKeyTokens (the tokens the screens use). */
public enum e_2 {
    Primary,
    OnPrimary,
    Surface,
    OnSurface,
    OnSurfaceVariant,
    Outline,
    Error
}
