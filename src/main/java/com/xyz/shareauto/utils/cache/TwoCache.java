/*
 * Holds a pair of independently typed mutable values; each slot is set and read on its own, and
 * the no-argument constructor leaves both null.
 */
package com.xyz.shareauto.utils.cache;

/**
 * 缓存2个数据
 */

public class TwoCache<C1, C2> {

    private C1 one;
    private C2 two;


    public TwoCache() {
    }

    public TwoCache(C1 one, C2 two) {
        this.one = one;
        this.two = two;
    }


    public C1 getOne() {
        return one;
    }

    public void setOne(C1 one) {
        this.one = one;
    }

    public C2 getTwo() {
        return two;
    }

    public void setTwo(C2 two) {
        this.two = two;
    }
}
