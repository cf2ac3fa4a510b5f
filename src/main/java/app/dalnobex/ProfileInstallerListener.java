/*
 * Receives profile install reports: a compressed-profile notice, and result codes with a payload.
 */
package app.dalnobex;

public interface ProfileInstallerListener {
    void reportCompressed();

    void reportResult(int code, Object result);
}
