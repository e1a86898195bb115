/*
 * Base for annotated members that take parameters, keeping per-parameter annotation sets next to
 * the member-level ones. Subclasses supply invocation with zero, one or many arguments and the
 * parameter count, classes and types; createParameter joins one index's type, the inherited
 * typeResolver and its annotations into a ParameterInfo.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;

public abstract class ParameterizedMember extends AnnotatedMemberBase {
    public final AnnotationSet[] parameters;

    public ParameterizedMember(TypeResolver typeResolver, AnnotationSet annotations, AnnotationSet[] parameters) {
        super(typeResolver, annotations);
        this.parameters = parameters;
    }

    public ParameterizedMember(ParameterizedMember base, AnnotationSet[] parameters) {
        super(base);
        this.parameters = parameters;
    }

    public abstract Object invoke() throws IllegalAccessException, InstantiationException, InvocationTargetException;

    public abstract Object invokeWithArg(Object arg) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    public abstract Object invokeWithArgs(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    public final ParameterInfo createParameter(int index) {
        return new ParameterInfo(this, this.getParameterType(index), this.typeResolver, this.getParameterAt(index), index);
    }

    public abstract int getParameterCount();

    public abstract Class getParameterClass(int index);

    /**
     * Tolerant lookup: a null array or an index outside 0..length-1 yields null instead of
     * throwing.
     */
    public final AnnotationSet getParameterAt(int index) {
        AnnotationSet[] params = this.parameters;
        if (params == null) return null;
        if (index < 0) return null;
        if (index >= params.length) return null;
        return params[index];
    }

    public abstract TypeDescriptor getParameterType(int index);

    /**
     * Unlike getParameterAt this writes straight into the array, so a null array or bad index
     * throws; since the constructors store the array by reference, any member sharing it sees the
     * change.
     */
    public ParameterInfo replaceParameter(int index, AnnotationSet annotations) {
        this.parameters[index] = annotations;
        return this.createParameter(index);
    }
}
