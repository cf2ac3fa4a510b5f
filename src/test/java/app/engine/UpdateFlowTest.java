/*
 * Drives the update flow against a local PackTestSupport.Server with Robolectric. The installed
 * package and the downloaded archive are both signed through shadowed SigningInfo, and the server
 * returns latest.json and the APK. The tests cover the offer shown on the settings screen, the
 * handoff to the installer, a check that finds nothing newer, a failed check, each way a download
 * can be refused, cancellation, and the result reported after returning from the installer.
 * awaitGate lets the background check or download finish by idling the main looper until the
 * update gate clears.
 */
package app.engine;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

import androidx.activity.compose.ComposeRoot;

import app.actionmode.SwitchTask;
import com.brinorio.obystage.StartedApp;
import presets.UpdateInfo;
import presets.UpdateState;
import presets.UpdateStatus;
import app.pack.PackTestSupport;

@RunWith(RobolectricTestRunner.class)
public class UpdateFlowTest {
    private static final String PKG = "com.brinorio.obystage";
    private static final String APK_URL = "https://updates.example/stage/app-2.apk";
    private static final byte[] OWN_CERT = {1, 2, 3};
    /**
     * "contenido del apk " is 18 ASCII bytes, so the payload is 18*20000 = 360000 bytes.
     */
    private final byte[] apk = "contenido del apk ".repeat(20000).getBytes(UTF_8);
    private Application app;
    private PackTestSupport.Server server;
    private StageViewModel vm;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        signedBy(shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(PKG), OWN_CERT);
        archive(2, OWN_CERT);
        server = new PackTestSupport.Server(443);
        server.files.put("/stage/app-2.apk", apk);
        vm = new StageViewModel(app);
    }

    @After
    public void tearDown() {
        // Closing the server frees port 443 for the next test's setUp.
        server.close();
    }

    /**
     * Robolectric's SigningInfo has no public setter, so the single signature is set through its
     * shadow.
     */
    private static void signedBy(PackageInfo info, byte[] cert) {
        SigningInfo signing = new SigningInfo();
        ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(new Signature[]{new Signature(cert)});
        info.signingInfo = signing;
    }

    /** What the package manager reads from the downloaded archive. */
    private void archive(int versionCode, byte[] cert) {
        // Registered against the download path, so the archive info that the update code reads for
        // that file is the version and certificate given here.
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.setLongVersionCode(versionCode);
        signedBy(info, cert);
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(downloaded().getAbsolutePath(), info);
    }

    private File downloaded() {
        // The file name uses the version name "2.0" from the release, not the version code.
        return new File(app.getCacheDir(), "updates/update-2.0.apk");
    }

    /**
     * Size and sha256 always match the APK that is served, so only versionCode changes between
     * tests.
     */
    private void serveLatest(int versionCode) throws Exception {
        server.files.put("/stage/latest.json", ("{\"schemaVersion\":1,\"latest\":{\"versionName\":\"2.0\",\"versionCode\":"
                + versionCode + ",\"apk\":{\"url\":\"" + APK_URL + "\",\"sizeBytes\":" + apk.length + ",\"sha256\":\""
                + PackTestSupport.sha256(apk) + "\"}}}").getBytes(UTF_8));
    }

    private static UpdateInfo release(long size, String sha) {
        // Built directly instead of fetched, so a test can give a wrong size or hash while keeping
        // the same URL.
        return new UpdateInfo(1, PKG, "2.0", 2, 0, "", size, sha, APK_URL, null, false, "web-only", Collections.emptyList());
    }

    /** Runs the main looper until the update gate is free: the check or the download has ended. */
    private void awaitGate() throws InterruptedException {
        // Gives up after 30 seconds. Every pass first idles the main looper so that posted results
        // get applied, and then reads vm.updateGate.a_3 while holding the vm.updateGate.b lock.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (vm.updateGate.b) {
                if (!vm.updateGate.a_3) {
                    return;
                }
            }
            assertTrue("update still running", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    @Test
    public void theSettingsShowANewerReleaseAndItsButtonHandsTheVerifiedApkToTheInstaller() throws Exception {
        // Served before StartedApp is built, because the release must already be AVAILABLE when
        // the constructor returns.
        serveLatest(2);
        StartedApp started = new StartedApp();
        assertEquals(UpdateStatus.AVAILABLE, started.viewModel.updateState.getValue());
        ComposeRoot root = ComposeRoot.of(started.activity.get());
        root.compose();
        root.press("Ajustes");
        root.compose();
        assertTrue(root.texts().toString(), root.texts().containsAll(Arrays.asList("Versi\u00f3n 2.0 disponible.",
                "Instalada 1.0 \u00b7 Disponible 2.0", "Lista para descargar", "Descargar e instalar")));

        // One press downloads and verifies the APK, then launches the installer. The state ends in
        // AWAITING_INSTALL_CONFIRMATION.
        root.press("Descargar e instalar");
        StartedApp.await(() -> started.viewModel.updateState.getValue() == UpdateStatus.AWAITING_INSTALL_CONFIRMATION);
        root.compose();
        assertTrue(root.texts().contains("Confirma la instalaci\u00f3n en Android"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The APK is passed through a content URI under the PKG + ".updates" authority. It is not
        // a file path, and the read grant in the flags lets the installer open it.
        assertEquals("content://" + PKG + ".updates/updates/update-2.0.apk", intent.getData().toString());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The pending version is stored so that onPendingUpdate can later tell whether the install
        // happened.
        assertEquals(2, started.viewModel.prefs.getInt("pendingUpdateVersion", 0));
        root.dispose();
        started.close();
    }

    @Test
    public void theSameVersionIsNotOfferedAndAFailedCheckSaysWhy() throws Exception {
        // Version code 1 equals the installed version, so nothing is offered and the state stays
        // IDLE.
        serveLatest(1);
        vm.checkForUpdates();
        awaitGate();
        assertFalse(((UpdateState) vm.updateInfo.getValue()).available);
        assertEquals(UpdateStatus.IDLE, vm.updateState.getValue());
        assertEquals("Ya tienes la versi\u00f3n m\u00e1s reciente (1.0).", vm.updateStatus.getValue());

        // A schemaVersion other than 1 makes the check fail, and the reason is shown in the
        // status.
        server.files.put("/stage/latest.json", "{\"schemaVersion\":2}".getBytes(UTF_8));
        vm.checkForUpdates();
        awaitGate();
        assertEquals(UpdateStatus.IDLE, vm.updateState.getValue());
        assertEquals("No se pudo comprobar: schemaVersion no soportada: 2", vm.updateStatus.getValue());
    }

    /**
     * Marks the release as available, then runs ViewModelTask 22 against it. Every refusal must
     * end FAILED with the given message prefix, leave no downloaded file and launch no installer.
     */
    private void assertRefused(UpdateInfo release, String message) throws InterruptedException {
        vm.updateInfo.setValue(new UpdateState(true, release));
        new ViewModelTask(vm, 22).execute();
        awaitGate();
        assertEquals(UpdateStatus.FAILED, vm.updateState.getValue());
        assertTrue((String) vm.updateStatus.getValue(), ((String) vm.updateStatus.getValue()).startsWith(message));
        assertFalse(downloaded().exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aBadDownloadIsRefusedWithTheCodesMessageAndDeleted() throws Exception {
        String sha = PackTestSupport.sha256(apk);
        // While the path is in server.cut the transfer fails, and only the generic prefix is
        // checked.
        server.cut.add("/stage/app-2.apk");
        assertRefused(release(apk.length, sha), "Actualizaci\u00f3n fallida: ");
        server.cut.clear();
        // The declared size is one byte more than what is served.
        assertRefused(release(apk.length + 1, sha), "Actualizaci\u00f3n fallida: tama\u00f1o inesperado");
        // The hash of a single zero byte cannot match the 360000-byte payload.
        assertRefused(release(apk.length, PackTestSupport.sha256(new byte[1])), "Actualizaci\u00f3n fallida: SHA-256 no coincide");
        // The size and hash are correct now, so only the archive certificate {9}, which differs
        // from OWN_CERT, stops the install.
        archive(2, new byte[]{9});
        assertRefused(release(apk.length, sha),
                "Actualizaci\u00f3n fallida: la firma del APK no coincide con la de la app instalada");
    }

    @Test
    public void aCancelledDownloadIsDiscarded() throws Exception {
        // The state is set to DOWNLOADING first. ViewModelTask 21 then only shows "Cancelando…",
        // and the state changes once SwitchTask 5 runs and the looper idles.
        vm.updateState.setValue(UpdateStatus.DOWNLOADING);
        new ViewModelTask(vm, 21).execute();
        assertEquals("Cancelando\u2026", vm.updateStatus.getValue());
        new SwitchTask(5, vm, release(apk.length, PackTestSupport.sha256(apk))).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UpdateStatus.CANCELLED, vm.updateState.getValue());
        assertEquals("Descarga cancelada. Puedes reintentarlo.", vm.updateStatus.getValue());
        assertFalse(downloaded().exists());
    }

    @Test
    public void theResumeReportsWhetherThePendingVersionGotInstalled() {
        // The hash "0" is never checked on this path, because no download runs.
        UpdateState found = new UpdateState(true, release(apk.length, "0"));
        vm.updateInfo.setValue(found);
        vm.prefs.edit().putInt("pendingUpdateVersion", 2).apply();
        // The installed version 1 is still below the pending version 2, so the install counts as
        // failed. The found release is kept, so the user can retry.
        vm.onPendingUpdate(1, 2);
        assertEquals(UpdateStatus.FAILED, vm.updateState.getValue());
        assertEquals("La instalaci\u00f3n no se complet\u00f3 o se cancel\u00f3. Puedes reintentarlo.", vm.updateStatus.getValue());
        assertEquals(found, vm.updateInfo.getValue());
        assertFalse(vm.prefs.contains("pendingUpdateVersion"));

        vm.prefs.edit().putInt("pendingUpdateVersion", 2).apply();
        // The installed version has reached the pending version, so the release offer is cleared.
        // In both cases the pending key is removed.
        vm.onPendingUpdate(2, 2);
        assertEquals(UpdateStatus.INSTALLED, vm.updateState.getValue());
        assertEquals("Actualizaci\u00f3n instalada correctamente (v2).", vm.updateStatus.getValue());
        assertNull(vm.updateInfo.getValue());
        assertFalse(vm.prefs.contains("pendingUpdateVersion"));
    }
}
