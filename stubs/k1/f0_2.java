package k1;

import java.util.List;

/** Stand-in for androidx.compose.ui.graphics.RadialGradient (a Brush). */
public class f0_2 {
    /**
     * The colours, centre and radius are not kept here, while Compose's RadialGradient stores them
     * to build its shader.
     */
    public f0_2(List<?> colors, long center, float radius) {
    }
}
