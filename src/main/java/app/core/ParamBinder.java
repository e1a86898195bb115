/*
 * Function adapter that fixes a param name and resolves each incoming Query.Param.Value for it
 * through QueryResolver.resolveParam.
 */
package app.core;

public class ParamBinder implements Function1 {
    public final String param;

    public ParamBinder(String param) {
        this.param = param;
    }

    @Override
    public Object invoke(Object value) {
        // An argument that is not a Query.Param.Value throws ClassCastException.
        return QueryResolver.resolveParam(this.param, (Query.Param.Value) value);
    }
}
