/*
 * Computes growing retry delays: each nextDelay call multiplies the base by multiplier raised to
 * the attempt count, may apply jitter, and clamps the result; reset starts the sequence over.
 */
package app.core;

import java.math.BigDecimal;
import java.math.BigInteger;

public class RetryBackoff {
    public long baseDelay = 100;
    public long maxDelay = 10_000;
    public int attempts;
    public double jitter;
    public int multiplier = 2;

    /**
     * @return the number of attempts made
     */
    public int getAttempts() {
        return attempts;
    }

    /**
     * reset the attempts
     */
    public void reset() {
        this.attempts = 0;
    }

    public long nextDelay() {
        int attempt = attempts;
        attempts = attempt + 1;
        // BigInteger keeps large powers from overflowing before the clamp; base 100, multiplier 2
        // and attempt 3 give 800, while attempt 7 gives 12800, which is clamped to 10000.
        BigInteger delay = BigInteger.valueOf(baseDelay)
                .multiply(BigInteger.valueOf(multiplier).pow(attempt));
        if (jitter != 0) {
            double random = Math.random();
            BigInteger randomDelta = BigDecimal.valueOf(random)
                    .multiply(BigDecimal.valueOf(jitter))
                    .multiply(new BigDecimal(delay))
                    .toBigInteger();
            // An even first decimal digit of the random value subtracts and an odd one adds:
            // random 0.37 with jitter 0.1 on 800 adds 29, giving 829.
            if ((((int) Math.floor(random * 10)) & 1) == 0) {
                delay = delay.subtract(randomDelta);
            } else {
                delay = delay.add(randomDelta);
            }
        }
        // max is applied last, so if maxDelay is below baseDelay, the base delay wins.
        return delay
                .min(BigInteger.valueOf(maxDelay))
                .max(BigInteger.valueOf(baseDelay))
                .longValue();
    }

    public RetryBackoff withMaxDelay(long milliseconds) {
        maxDelay = milliseconds;
        return this;
    }

    public RetryBackoff withBaseDelay(long milliseconds) {
        baseDelay = milliseconds;
        return this;
    }

    public RetryBackoff withJitter(double jitter) {
        // The negated comparisons also reject NaN.
        if (!(jitter >= 0) || !(jitter < 1)) {
            throw new IllegalArgumentException("jitter must be between 0 and 1");
        }
        this.jitter = jitter;
        return this;
    }
}
