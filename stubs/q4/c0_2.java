package q4;

/** Stand-in for an R8-merged static holder; M is the app's pack download status text (download.DownloadProgress). */
public final class c0_2 {
    private c0_2() {
    }

    public static String M(android.content.Context context, String packId) {
        return download.DownloadProgress.statusText(context, packId);
    }
}
