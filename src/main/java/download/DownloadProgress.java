/*
 * Holds the current download's pack id, done and total counts in static volatile fields, so the
 * worker writing them and the view model reading them see the latest values without locks;
 * statusText turns the pack's background work state into text.
 */
package download;

import android.content.Context;
import java.util.List;

/**
 * Progreso de la descarga de pack en curso en este proceso: el worker lo marca al empezar,
 * cada aviso de progreso lo actualiza y el view model lo lee.
 */
public final class DownloadProgress {

    public static volatile String packId;

    public static volatile long done;

    public static volatile long total;

    public static volatile boolean hasProgress;

    private DownloadProgress() {
    }

    /**
     * The state of the pack's download work ("pack-download-<packId>") as text: "en cola",
     * "descargando", "completada", "error: <message>", "cancelada", or "" without such work.
     */
    public static String statusText(Context context, String packId) {
        List infos;
        try {
            // Any exception during the lookup, interruption included, gives "" as if no work
            // existed.
            infos = (List) r4.q_2.S(context).T("pack-download-".concat(packId)).e.get();
        } catch (Exception e) {
            return "";
        }
        if (infos.isEmpty()) {
            return "";
        }
        // Only the first entry is read when several share the name.
        q4.b0_2 info = (q4.b0_2) infos.get(0);
        switch (info.l) {
            case q4.b0_2.ENQUEUED:
            case q4.b0_2.BLOCKED:
                return "en cola";
            case q4.b0_2.RUNNING:
                return "descargando";
            case q4.b0_2.SUCCEEDED:
                return "completada";
            case q4.b0_2.FAILED:
                // The message is what info.output.c gives for the "error" key.
                return "error: " + info.output.c("error");
            default:
                return "cancelada";
        }
    }
}
