/*
 * Base for a pipeline step that keeps the two bounds from and to. Subclasses define process, which
 * works on a Painter.
 */
package pipeline;

import graphics.Painter;

public abstract class Step {
	public final int from;
	public final int to;
	
	public Step(int from, int to){
		this.from = from;
		this.to = to;
	}

	public abstract void process(Painter painter);
}
