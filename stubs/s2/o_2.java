package s2;

/** Stand-in for the ui.text font interface ProfileInstallerCallback carries as a marker. */
public interface o_2 {
}
