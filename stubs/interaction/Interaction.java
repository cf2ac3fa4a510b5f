package interaction;

/** Renamed spelling of androidx.compose.foundation.interaction.Interaction. */
public class Interaction {
    public Interaction() {
    }
}
