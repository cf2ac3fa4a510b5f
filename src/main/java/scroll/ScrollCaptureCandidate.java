/*
 * Immutable record of one scroll-capture candidate: its node, nesting depth, bounds in the window
 * and coordinates. CandidateSelector reads the depth and bounds height from it, and
 * ScrollCaptureDispatch collects candidates into a vector.
 */
package scroll;

import geometry.NodeState;

import positioning.Coordinates;

import layout.IdleState;

/** Candidato a captura de desplazamiento: nodo, profundidad, límites en la ventana y coordenadas. */
public final class ScrollCaptureCandidate {
    public final IdleState node;
    public final int depth;
    public final NodeState viewportBounds;
    public final Coordinates coordinates;

    public ScrollCaptureCandidate(IdleState node, int depth, NodeState viewportBounds, Coordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBounds = viewportBounds;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        // Here viewportBounds is printed under the label viewportBoundsInWindow.
        return "ScrollCaptureCandidate(node=" + node + ", depth=" + depth + ", viewportBoundsInWindow=" + viewportBounds
                + ", coordinates=" + coordinates + ")";
    }
}
