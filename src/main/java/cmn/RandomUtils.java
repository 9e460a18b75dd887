package cmn;

import java.util.Random;

/**
 * Shared source of random numbers.
 */
public final class RandomUtils {
    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /**
     * Returns a uniform value in [0, n); n must be positive.
     */
    public static int nextInt(int n) {
        // An n of zero or less throws IllegalArgumentException.
        return RANDOM.nextInt(n);
    }
}
