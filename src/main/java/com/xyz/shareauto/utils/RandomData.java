/*
 * Random helpers built on Math.random(): strings drawn from fixed character sets, integer, long
 * and float values in a range, and one entry from a fixed image address list.
 */
package com.xyz.shareauto.utils;

public class RandomData {
    private static final String sAlphas = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final String sChChars = "零一二三四五六七八九十甲乙丙丁";
    private static final String[] sImages = {
            "http://img1.ali213.net/picfile/News/2014/11/28/584_2014112881319206.jpg",
            "http://img1.ali213.net/picfile/News/2014/11/28/584_2014112881321446.jpg",
            "http://img1.ali213.net/picfile/News/2014/11/28/584_2014112881320475.jpg",
            "http://img1.ali213.net/picfile/News/2014/11/28/584_2014112881301540.jpg"
    };

    private static String randomString(int length, String chars) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // getRandomPos keeps each index in [0, length), so charAt stays inside the set.
            builder.append(chars.charAt(getRandomPos(chars.length())));
        }
        return builder.toString();
    }

    public static String randomAlpha(int length) {
        return randomString(length, sAlphas);
    }

    public static String randomCh(int length) {
        return randomString(length, sChChars);
    }

    public static int getRandomPos(int max) {
        return (int) (Math.random() * max);
    }

    public static int randomInt(int min, int max) {
        // Both ends are inclusive. For min 1 and max 3 the product lies in [0,3), adding 1 gives
        // [1,4), and truncation yields 1, 2 or 3.
        return (int) (min + Math.random() * (max - min + 1));
    }

    public static long randomLong(long min, long max) {
        return (long) (min + Math.random() * (max - min + 1));
    }

    public static float randomFloat(float min, float max) {
        // Unlike the integer versions, max is excluded here, so the result lies in [min, max).
        return (float) (min + Math.random() * (max - min));
    }

    public static String randowImage() {
        return sImages[getRandomPos(sImages.length)];
    }
}
