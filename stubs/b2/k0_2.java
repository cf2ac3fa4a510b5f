package b2;

/** Stand-in for the ui.layout type ProfileInstallerCallback takes and ignores. */
public class k0_2 {
    public k0_2() {
    }
}
