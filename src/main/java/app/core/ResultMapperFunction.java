/*
 * Stateless Function1 singleton that casts its argument to ResultAccessToken and returns the
 * result of ResultMapper.map on it.
 */
package app.core;

public class ResultMapperFunction implements Function1 {
    public static final ResultMapperFunction INSTANCE = new ResultMapperFunction();

    @Override
    public Object invoke(Object value) {
        return ResultMapper.map((ResultAccessToken) value);
    }
}
