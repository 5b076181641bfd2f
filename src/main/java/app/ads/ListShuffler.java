package app.ads;

import java.util.List;
import java.util.ListIterator;
import java.util.Random;
import java.util.RandomAccess;

public class ListShuffler {

    /**Randomly permute the specified list using the specified source of
     * randomness.  All permutations occur with equal likelihood
     * assuming that the source of randomness is fair.<p>
     *
     * <p>This implementation traverses the list backwards, from the last
     * element up to the second, repeatedly swapping a randomly selected element
     * into the "current position".  Elements are randomly selected from the
     * portion of the list that runs from the first element to the current
     * position, inclusive.<p>
     *
     * <p>This method runs in linear time.  If the specified list does not
     * implement the {@link RandomAccess} interface and is large enough
     * for its size to exceed a few elements, it is copied into an array for
     * the purpose of this operation, and copied back into the list, once
     * the shuffling is complete.  (This prevents linear time operation
     * from being reduced to quadratic time due to the fact that {@code list.get(index)}
     * for a {@code List} in general runs in linear time.)<p>
     *
     * @param list The list to be shuffled.
     * @param rng A source of randomness to control the shuffle.
     */
    private static void shuffleInPlace(List<?> list, Random rng) {

        int size = list.size();
        // Lists under 5 elements take the in-place path even without RandomAccess, since the
        // quadratic cost stays small at that size.
        if (size < 5 || list instanceof RandomAccess) {
            // nextInt(i) picks from 0 to i-1, which includes the current slot, and that is needed
            // for uniform results. Example: size 3 gives 3×2 = 6 outcomes, one per permutation.
            // Empty and single-element lists are left unchanged.
            for (int i=size; i>1; i--)
                swapListElements(list, i-1, rng.nextInt(i));
        } else {
            // Write-back goes through ListIterator.set, so an unmodifiable list throws
            // UnsupportedOperationException after the copy has been shuffled.
            Object[] arr = list.toArray();

            // Shuffle array
            for (int i=size; i>1; i--)
                swapArrayElements(arr, i-1, rng.nextInt(i));

            // Dump array back into list
            // instead of using a raw type here, it's possible to capture
            // the wildcard but it will require a call to a supplementary
            // private method
            ListIterator it = list.listIterator();
            // The array holds exactly size elements, so next() is called once per element and
            // never runs past the end unless the list changes meanwhile.
            for (Object e : arr) {
                it.next();
                it.set(e);
            }
        }
    }

    /**Randomly permute the specified list using the specified source of
     * randomness.  All permutations occur with equal likelihood
     * assuming that the source of randomness is fair.<p>
     *
     * <p>This implementation traverses the list backwards, from the last
     * element up to the second, repeatedly swapping a randomly selected element
     * into the "current position".  Elements are randomly selected from the
     * portion of the list that runs from the first element to the current
     * position, inclusive.<p>
     *
     * <p>This method runs in linear time.  If the specified list does not
     * implement the {@link RandomAccess} interface and is large enough
     * for its size to exceed a few elements, it is copied into an array for
     * the purpose of this operation, and copied back into the list, once
     * the shuffling is complete.  (This prevents linear time operation
     * from being reduced to quadratic time due to the fact that {@code list.get(index)}
     * for a {@code List} in general runs in linear time.)<p>
     *
     * <p> Note that this method uses a default source of randomness
     * thus making the outcome entirely unpredictable.
     * </p>
     *
     * @param list The list to be shuffled.
     */
    public static void shuffle(List<?> list) {
        // A new unseeded Random is made on each call, so results cannot be reproduced through this
        // method.
        shuffleInPlace(list,  new Random());
    }

    /**@param list - a list in which elements should be swapped
     * @param i - index of the first element to be swapped
     * @param j - index of the second element to be swapped
     */
    private static void swapListElements(List<?> list, int i, int j) {
        ((List) list).set(i, ((List) list).set(j, list.get(i)));
    }

    /**
     * When i equals j, the array is left unchanged.
     */
    private static void swapArrayElements(Object[] list, int i, int j) {
        Object temp = list[i];
        list[i] = list[j];
        list[j] = temp;
    }
}
