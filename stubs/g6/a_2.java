package g6;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Stand-in for kotlin.jvm.internal.markers.KMappedMarker under its obfuscated name. */
public interface a_2 extends KMappedMarker {
}
