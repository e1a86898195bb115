/*
 * Factory that maps implementation objects onto the interface types used elsewhere. The adapt and
 * wrap methods return their argument unchanged under a wider type. The create methods construct a
 * new implementation from the given class, scope, list or name. The name helpers turn a function
 * object's interface into a short readable string.
 */
package app.core;

import java.util.List;

public class DescriptorFactory {
    public Observable adaptObservable(ObservableImpl observableImpl) {
        return observableImpl;
    }

    public StateHolder adaptStateHolder(FunctionImpl functionImpl) {
        return functionImpl;
    }

    public StreamAdapter adaptStream(StreamImpl streamImpl) {
        return streamImpl;
    }

    public TargetAdapter adaptTarget(TargetAdapterImpl targetAdapterImpl) {
        return targetAdapterImpl;
    }

    public SourceAdapter adaptSource(SourceAdapterImpl sourceAdapterImpl) {
        return sourceAdapterImpl;
    }

    public ListScreenState createSequence(Scope scope, List list, boolean flag) {
        return new SequenceImpl(scope, list, flag);
    }

    public ClassAdapter createAdapter(Class cls) {
        return new ClassAdapterImpl(cls);
    }

    public ObserverAdapter wrapFunction(Observer2 observer2) {
        return observer2;
    }

    public NamedAdapter createNamedAdapter(Class cls, String str) {
        return new NamedAdapterImpl(cls, str);
    }

    /**
     * The text comes from the first generic interface the object's class implements; a class that
     * implements none makes index 0 throw. A parameterized type such as
     * kotlin.jvm.functions.Function1<...> loses its 21-character package prefix and becomes
     * Function1<...>. A non-generic interface prints as "interface ..." and so keeps its full
     * text.
     */
    public String getInterfaceName(FunctionWithArity functionWithArity) {
        String obj = functionWithArity.getClass().getGenericInterfaces()[0].toString();
        if (obj.startsWith("kotlin.jvm.functions.")) {
            return obj.substring(21);
        }
        return obj;
    }

    /**
     * A Lambda is accepted here as a FunctionWithArity, so it gets the same interface-name
     * treatment.
     */
    public String getTypeName(Lambda lambda) {
        return getInterfaceName(lambda);
    }
}
