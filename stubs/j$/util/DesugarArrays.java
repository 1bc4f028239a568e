// Stand-in for the desugared-library name j$.util.DesugarArrays (no artifact holds j$.*): delegates to java.util.Arrays.
package j$.util;

import java.util.Arrays;
import java.util.stream.IntStream;

public final class DesugarArrays {

    private DesugarArrays() {
    }

    public static IntStream stream(int[] array) {
        return Arrays.stream(array);
    }
}
