package fileio;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for the line-collecting lambda of kotlin.io readLines under a renamed class: adds each line to the list. */
public final class LineCollector implements Function1<String, Unit> {
    public final ArrayList<String> lines;

    public LineCollector(int kind, ArrayList<String> lines) {
        this.lines = lines;
    }

    @Override
    public Unit invoke(String line) {
        lines.add(line);
        return Unit.INSTANCE;
    }
}
