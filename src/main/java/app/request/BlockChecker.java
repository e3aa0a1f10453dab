package app.request;

import java.util.Arrays;

/**
 * Operations on the int arrays of user ids the user model keeps (blocked users, reminded users).
 * A null array counts as empty.
 */
public final class BlockChecker {

    private BlockChecker() {
    }

    public static boolean contains(int[] ids, int id) {
        if (ids != null) {
            for (int value : ids) {
                if (value == id) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isBlocked(int[] blockedIds, int userId) {
        return contains(blockedIds, userId);
    }

    /** A copy of ids with id added at the end. */
    public static int[] addId(int[] ids, int id) {
        int[] source = ids != null ? ids : new int[0];
        int[] result = Arrays.copyOf(source, source.length + 1);
        result[source.length] = id;
        return result;
    }

    /** A copy of ids without any occurrence of id. */
    public static int[] remove(int[] ids, int id) {
        if (ids == null) {
            return new int[0];
        }
        int[] result = new int[ids.length];
        int count = 0;
        for (int value : ids) {
            if (value != id) {
                result[count++] = value;
            }
        }
        return Arrays.copyOf(result, count);
    }

    public static int[] removeId(int[] ids, int id) {
        return remove(ids, id);
    }
}
