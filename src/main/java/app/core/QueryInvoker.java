/*
 * Function1 that casts its argument to QueryNode.Group.Holder and runs the stored query on it
 * through QueryFunctions.run; any other argument type throws ClassCastException.
 */
package app.core;

public class QueryInvoker implements Function1 {
    public final String query;

    public QueryInvoker(String query) {
        this.query = query;
    }

    @Override
    public Object invoke(Object holder) {
        return QueryFunctions.run(this.query, (QueryNode.Group.Holder) holder);
    }
}
