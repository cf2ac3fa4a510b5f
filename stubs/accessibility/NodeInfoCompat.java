package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/** Renamed spelling of androidx.core.view.accessibility.AccessibilityNodeInfoCompat: wrapped is the platform node info. */
public class NodeInfoCompat {
    public final AccessibilityNodeInfo wrapped;

    public NodeInfoCompat(AccessibilityNodeInfo wrapped) {
        this.wrapped = wrapped;
    }
}
