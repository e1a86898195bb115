/*
 * Keeps a chain of parsing contexts, each node holding a parent, a key label, a value and a source
 * location. Child nodes are opened with openBlock or openList, which first bump this node's
 * inherited index. parent() walks back up the chain and builds a fresh root when none is stored.
 */
package app.core;

public class ChainedContext extends ParsingContext {
    public final ParsingContext parent;
    public final SourceLocation mode;
    public String label;
    public Object value;

    public ChainedContext(ParsingContext context, Object source) {
        super(context);
        // For a ChainedContext argument, copy() returns that node's stored parent, so the new node
        // records its grandparent rather than the argument itself.
        parent = context.copy();
        label = context.getKey();
        value = context.getValue();
        // Only a SourceContext can supply a start location for source; any other context gets
        // SourceLocation.NONE.
        if (context instanceof SourceContext) {
            mode = ((SourceContext) context).startLocation(source);
        } else {
            mode = SourceLocation.NONE;
        }
    }

    public static ChainedContext fromNullable(ParsingContext context) {
        // Null yields an empty root with no parent, null label and value, and mode NONE.
        if (context == null) {
            return new ChainedContext();
        }
        return new ChainedContext(context, null);
    }

    @Override
    public String getKey() {
        return label;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public ParsingContext copy() {
        return parent;
    }

    @Override
    public void setValue(Object updatedValue) {
        value = updatedValue;
    }

    /**
     * Increments this node's index before building a type 1 child whose own index starts at -1;
     * openList does the same with type 2.
     */
    public ChainedContext openBlock() {
        index++;
        return new ChainedContext(this, 1, -1);
    }

    public ChainedContext openList() {
        index++;
        return new ChainedContext(this, 2, -1);
    }

    /**
     * A chained parent is returned as is; a plain one is wrapped in a new node that keeps this
     * node's mode, so each call returns a different object.
     */
    public ChainedContext parent() {
        if (parent instanceof ChainedContext) {
            return (ChainedContext)parent;
        }
        if (parent == null) {
            return new ChainedContext();
        }
        return new ChainedContext(parent, mode);
    }

    public void setName(String name) {
        label = name;
    }

    public void incrementDepth() {
        index += 1;
    }

    public ChainedContext(ParsingContext context, SourceLocation tabStop) {
        super(context);
        parent = context.copy();
        label = context.getKey();
        value = context.getValue();
        mode = tabStop;
    }

    public ChainedContext() {
        super(0, -1);
        mode = SourceLocation.NONE;
        parent = null;
    }

    /**
     * Child nodes inherit mode but not label or value, which stay null until setName or setValue
     * is called.
     */
    public ChainedContext(ChainedContext parentContext, int type, int index) {
        super(type, index);
        parent = parentContext;
        mode = parentContext.mode;
    }
}
