/*
 * Bundles several callback roles in one class, whose int code is fixed by the constructor and
 * selects behaviour. Code 0 silences both profile-install reports, any other code logs them under
 * the ProfileInstaller tag, and code 13 changes toString. The three view-model factory methods all
 * end in t2.b_2.e for the Java class, ignoring creation extras, and c builds a
 * FrameworkSQLiteOpenHelper from a create request. A static helper does piecewise-linear
 * interpolation over lookup tables.
 */
package app.dalnobex;

import android.util.Log;

import androidx.lifecycle.u0_2;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import b2.k0_2;

import j.l0_2;
import j.s0_2;
import j.s_2;

import java.util.Arrays;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ProfileInstallerCallback implements u0_2, ProfileInstallerListener, CoroutineContext.Key, h4.c_2, s2.o_2 {

    public static ProfileInstallerCallback instance;
    public final int diagnosticCode;

    /**
     * Any code is accepted. A code of 0 turns off logging in reportCompressed and reportResult,
     * and 13 changes toString.
     */
    public ProfileInstallerCallback(int i) {
        this.diagnosticCode = i;
    }

    public ProfileInstallerCallback(k0_2 installConfig) {
        this.diagnosticCode = 14;
    }

    public ProfileInstallerCallback() {
        this.diagnosticCode = 28;
        new s_2(16);
        long[] emptyGroups = s0_2.a;
        new l0_2();
    }

    /**
     * Looks up the absolute value in x, which binarySearch needs sorted ascending, maps it onto y,
     * then restores the sign, so negative inputs mirror positive ones. Example: with x={1,2} and
     * y={10,20}, value -1.5 lies between indices 0 and 1 at fraction 0.5, giving -(10+0.5*10) =
     * -15. Below x[0] the line runs from (0,0), so 0.5 gives 5, and an exact hit such as 2 returns
     * 20 directly.
     */
    public static final float interpolate(float value, float[] x, float[] y) {
        float absoluteValue = Math.abs(value);
        float signum = Math.signum(value);
        int index = Arrays.binarySearch(x, absoluteValue);
        if (index >= 0) {
            return signum * y[index];
        }
        // On a miss, binarySearch returns -(insertion point)-1, so this recovers the insertion
        // point. For 1.5 in {1,2} the search returns -2, which gives 1.
        int insertionPoint = Math.abs(index) - 1;
        int lowerIndex = insertionPoint - 1;
        // Past the last entry, the line from the origin through the last point is extended: with
        // last point (2,20), value 4 gives (20/2)*4 = 40. Here value keeps its own sign, so no
        // signum is needed. A last x of 0 returns 0 rather than dividing by zero.
        if (lowerIndex >= x.length - 1) {
            float residX = x[x.length - 1];
            float residY = y[x.length - 1];
            if (residX == 0.0f) {
                return 0.0f;
            }
            return (residY / residX) * value;
        }
        float lowerY;
        float lowerX;
        float upperY;
        float upperX;
        if (lowerIndex == -1) {
            lowerX = 0.0f;
            lowerY = 0.0f;
            upperX = x[0];
            upperY = y[0];
        } else {
            lowerX = x[lowerIndex];
            lowerY = y[lowerIndex];
            upperX = x[insertionPoint];
            upperY = y[insertionPoint];
        }
        // The fraction is clamped to [0,1] and forced to 0 when two neighbouring x entries are
        // equal, which avoids dividing by zero on duplicate breakpoints.
        return signum * (((upperY - lowerY) * Math.max(0.0f, Math.min(1.0f, lowerX == upperX ? 0.0f : (absoluteValue - lowerX) / (upperX - lowerX)))) + lowerY);
    }

    private final void onInstallNoop() {
    }

    private final void onOperationNoop(int code, Object result) {
    }

    @Override // androidx.lifecycle.u0_2
    public androidx.lifecycle.s0_2 a(Class cls) {
        return t2.b_2.e(cls);
    }

    @Override // androidx.lifecycle.u0_2
    public androidx.lifecycle.s0_2 b(KClass kClass, y3.c_2 creationExtras) {
        // After the Kotlin class is converted to its Java class, d drops the extras and calls a,
        // so creation depends only on the class.
        return d(JvmClassMappingKt.getJavaClass(kClass), creationExtras);
    }

    @Override // h4.c_2
    public h4.d_2 c(h4.b_2 createRequest) {
        return new FrameworkSQLiteOpenHelper(createRequest.a, createRequest.b, createRequest.c, createRequest.d, createRequest.e);
    }

    @Override // androidx.lifecycle.u0_2
    public androidx.lifecycle.s0_2 d(Class cls, y3.c_2 creationExtras) {
        return a(cls);
    }

    @Override // app.dalnobex.ProfileInstallerListener
    public void reportCompressed() {
        // Only code 0 suppresses the message; every other code logs it at debug level.
        switch (this.diagnosticCode) {
            case 0:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
        }
    }

    @Override // app.dalnobex.ProfileInstallerListener
    public void reportResult(int code, Object result) {
        switch (this.diagnosticCode) {
            case 0:
                break;
            default:
                String message;
                // Codes outside the listed ones, 9 included, produce an empty message that is
                // still logged.
                switch (code) {
                    case 1:
                        message = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        message = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        message = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        message = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        message = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        message = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        message = "";
                        break;
                }
                // Failure results carry a Throwable and are logged as errors
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", message);
                    break;
                }
                // For codes 6 to 8 the result object must be a Throwable or null, or this cast
                // throws ClassCastException.
                Log.e("ProfileInstaller", message, (Throwable) result);
                break;
        }
    }

    public String toString() {
        return this.diagnosticCode != 13 ? super.toString() : "CompositionErrorContext";
    }
}
