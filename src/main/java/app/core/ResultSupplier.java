/*
 * Wraps a result owner as a no-argument action. invoke returns ResultOwner.computeResult for that
 * owner.
 */
package app.core;

public class ResultSupplier implements Action0 {
    public final ResultOwner source;

    public ResultSupplier(ResultOwner source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return ResultOwner.computeResult(this.source);
    }
}
