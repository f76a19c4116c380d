package quad;

import app.licensing.QuadView;

/**
 * Holds a quad view, or none.
 */
public class QuadHolder
{
    /**
     * Null after the no-argument constructor; subclasses assign it themselves.
     */
    protected QuadView quad;

    QuadHolder(QuadView quad) { this.quad = quad; }
    QuadHolder() { this.quad = null; }
}
