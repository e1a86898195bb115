/*
 * A singleton function that casts its argument to ResultValue and returns ResultMappings.map of
 * it.
 */
package app.core;

public class ResultMapper implements Function1 {

    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public Object invoke(Object result) {
        return ResultMappings.map((ResultValue) result);
    }
}
