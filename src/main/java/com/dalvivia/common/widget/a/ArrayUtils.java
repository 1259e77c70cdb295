package com.dalvivia.common.widget.a;

import android.util.Pair;

import java.util.Arrays;

/**
 * Description: Helper class used to format Arrays
 */
public class ArrayUtils {

    /**
     * Used to count array's dimensions.
     * @param array
     *            The object to get it's dimensions count.
     * @return
     *            The dimensions count.
     */
    public static int countDimensions(final Object array) {
        int dim = 0;
        // For an array, Object.toString starts with the class name, which has one '[' per
        // dimension. An int[][] gives "[[I@..." and therefore 2. A null argument throws
        // NullPointerException.
        final String str = array.toString();

        for (int i = 0; i < str.length() && str.charAt(i) == '['; i++) {
            dim++;
        }

        return dim;
    }

    /**
     * Used to format a 2-D array in to a String.
     *
     * @param twoDArr
     *            The 2-D array to format
     * @return A formatted 2-D array inside a Pair, first param is a Pair of
     *         its dimensions, second is the formatted string.
     */
    public static Pair<Pair<Integer, Integer>, String> format2DArray(final Object twoDArr) {
        final StringBuilder builder = new StringBuilder();
        int w, h;

        if (twoDArr instanceof int[][]) {
            int[][] ints = (int[][]) twoDArr;
            w = ints.length;
            // Only the first row sets h, so rows of other lengths are not reflected. An empty
            // outer array reports 0 x 0.
            h = (w == 0) ? 0 : ints[0].length;

            for (int[] array : ints) {
                // Each row becomes one line, ending in a newline.
                builder.append(formatArray(array).second + "\n");
            }
        } else if (twoDArr instanceof byte[][]) {
            byte[][] bytes = (byte[][]) twoDArr;
            w = bytes.length;
            h = (w == 0) ? 0 : bytes[0].length;

            for (byte[] array : bytes) {
                builder.append(formatArray(array).second + "\n");
            }
        } else if (twoDArr instanceof short[][]) {
            short[][] shorts = (short[][]) twoDArr;
            w = shorts.length;
            h = (w == 0) ? 0 : shorts[0].length;

            for (short[] array : shorts) {
                builder.append(formatArray(array).second + "\n");
            }
        } else if (twoDArr instanceof long[][]) {
            long[][] longs = (long[][]) twoDArr;
            w = longs.length;
            h = (w == 0) ? 0 : longs[0].length;

            for (long[] array : longs) {
                builder.append(formatArray(array).second + "\n");
            }
        } else if (twoDArr instanceof float[][]) {
            float[][] floats = (float[][]) twoDArr;
            w = floats.length;
            h = (w == 0) ? 0 : floats[0].length;

            for (float[] array : floats) {
                builder.append(formatArray(array).second + "\n");
            }
        } else if (twoDArr instanceof double[][]) {
            double[][] doubles = (double[][]) twoDArr;
            w = doubles.length;
            h = (w == 0) ? 0 : doubles[0].length;

            for (double[] array : doubles) {
                builder.append(formatArray(array).second + "\n");
            }
        } else if (twoDArr instanceof boolean[][]) {
            boolean[][] booleans = (boolean[][]) twoDArr;
            w = booleans.length;
            h = (w == 0) ? 0 : booleans[0].length;

            for (boolean[] array : booleans) {
                builder.append(formatArray(array).second + "\n");
            }
        } else if (twoDArr instanceof char[][]) {
            char[][] chars = (char[][]) twoDArr;
            w = chars.length;
            h = (w == 0) ? 0 : chars[0].length;

            for (char[] array : chars) {
                builder.append(formatArray(array).second + "\n");
            }
        } else {
            // Object arrays of any element type land here through array covariance. Any other
            // argument throws ClassCastException.
            Object[][] objects = (Object[][]) twoDArr;
            w = objects.length;
            h = (w == 0) ? 0 : objects[0].length;

            for (Object[] array : objects) {
                builder.append(formatArray(array).second + "\n");
            }
        }

        return Pair.create(Pair.create(w, h), builder.toString());
    }

    /**
     * Used to format a one dimensional array in to a String.
     * @param  array
     *            The object to format.
     * @return
     *            A Pair that it's first param is the array length , second is
     *            the formatted array.
     */
    public static Pair formatArray(final Object array) {
        StringBuilder builder = new StringBuilder("[");
        int n;

        if (array instanceof int[]) {
            int[] ints = (int[]) array;
            n = ints.length;

            for (int i : ints) {
                builder.append(i + ",\t");
            }
        } else if (array instanceof byte[]) {
            byte[] bytes = (byte[]) array;
            n = bytes.length;

            for (byte i : bytes) {
                builder.append(i + ",\t");
            }
        } else if (array instanceof short[]) {
            short[] shorts = (short[]) array;
            n = shorts.length;

            for (short i : shorts) {
                builder.append(i + ",\t");
            }
        } else if (array instanceof long[]) {
            long[] longs = (long[]) array;
            n = longs.length;

            for (long i : longs) {
                builder.append(i + ",\t");
            }
        } else if (array instanceof float[]) {
            float[] floats = (float[]) array;
            n = floats.length;

            for (float i : floats) {
                builder.append(i + ",\t");
            }
        } else if (array instanceof double[]) {
            double[] doubles = (double[]) array;
            n = doubles.length;

            for (double i : doubles) {
                builder.append(i + ",\t");
            }
        } else if (array instanceof boolean[]) {
            boolean[] booleans = (boolean[]) array;
            n = booleans.length;

            for (boolean i : booleans) {
                builder.append(i + ",\t");
            }
        } else if (array instanceof char[]) {
            char[] chars = (char[]) array;
            n = chars.length;

            for (char i : chars) {
                builder.append(i + ",\t");
            }
        } else {
            // A multidimensional array is an Object[], so it lands here and each row goes through
            // ObjectFormatter.format. A non-array throws ClassCastException.
            Object[] objects = (Object[]) array;
            n = objects.length;

            for (Object i : objects) {
                builder.append(ObjectFormatter.format(i) + ",\t");
            }
        }

        // replace the trailing ",\t" with the closing bracket; an empty array has none
        if (builder.length() > 1) {
            // For {1, 2} the builder holds "[1,\t2,\t", and replacing its last two characters
            // gives "[1,\t2]".
            builder.replace(builder.length() - 2, builder.length(), "]");
        } else {
            builder.append("]");
        }

        // first is the element count, boxed as an Integer.
        return Pair.create(n, builder.toString());
    }

    /**
     * A helper method to detect if a given object is an array.
     *
     * @param a Target object.
     * @return true if it's an array, false otherwise.
     */
    public static boolean isArray(final Object a) {
        // A null argument throws NullPointerException.
        return a.getClass().isArray();
    }

    /**
     * Simple helper method to get the one dimensional array's element type code.
     *
     * @param possibleElementArr The array to get it's element type.
     * @return A character represents the array's element type, returns '\0' if it isn't an array.
     */
    public static char getElementTypeCode(final Object possibleElementArr) {
        char arrTypeCode = '\0';

        if (isArray(possibleElementArr)){
            final String temp = possibleElementArr.toString();
            final int index1 = temp.lastIndexOf("[");
            final int index2 = index1 + 1;
            // Reads the character after the last '[' in the class name: "[[I@..." gives 'I', and
            // an object array "[Ljava.lang.String;@..." gives 'L'. For a multidimensional array
            // this is the innermost element type.
            arrTypeCode = temp.substring(index2, index2 + 1).charAt(0);
        }

        return arrTypeCode;
    }

    /**
     * Formats arrays of any dimension (all elements must be the same type);
     * a non-array object is appended via its toString().
     *
     * @param builder Instance of StringBuilder.
     * @param array Target array.
     */
    private static void appendArray(final StringBuilder builder, final Object array) {
        if (!isArray(array)) {
            builder.append(array.toString());
        } else {
            // A one-dimensional array is printed whole with Arrays.toString, one line per array.
            if (countDimensions(array) == 1) {
                switch (getElementTypeCode(array)) {
                    case 'I':
                        builder.append(Arrays.toString((int[]) array)).append("\n");
                        break;
                    case 'B':
                        builder.append(Arrays.toString((byte[]) array)).append("\n");
                        break;
                    case 'S':
                        builder.append(Arrays.toString((short[]) array)).append("\n");
                        break;
                    case 'J':
                        builder.append(Arrays.toString((long[]) array)).append("\n");
                        break;
                    case 'F':
                        builder.append(Arrays.toString((float[]) array)).append("\n");
                        break;
                    case 'D':
                        builder.append(Arrays.toString((double[]) array)).append("\n");
                        break;
                    case 'Z':
                        builder.append(Arrays.toString((boolean[]) array)).append("\n");
                        break;
                    case 'C':
                        builder.append(Arrays.toString((char[]) array)).append("\n");
                        break;
                    case 'L':
                        builder.append(Arrays.toString((Object[]) array)).append("\n");
                        break;
                    default:
                        break;
                }
            } else {
                // Arrays of two or more dimensions are Object[] whose elements are subarrays.
                // Recursing prints each innermost array on its own line. A null subarray throws
                // NullPointerException.
                for (int i = 0; i < ((Object[]) array).length; i++) {
                    appendArray(builder, ((Object[]) array)[i]);
                }
            }
        }
    }

    /**
     * A more general solution to format any dimension's arrays.
     *
     * @param generalArray
     *            The object to format.
     * @return a formatted string.
     */
    public static String deepFormat(final Object generalArray) {
        StringBuilder builder = new StringBuilder();

        // A non-array argument is returned as its toString, so null throws NullPointerException.
        appendArray(builder, generalArray);

        return builder.toString();
    }
}
