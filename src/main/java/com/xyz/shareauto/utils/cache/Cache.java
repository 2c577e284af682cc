/*
 * Holds one mutable value of any type; the no-argument constructor leaves it null until set.
 */
package com.xyz.shareauto.utils.cache;

/**
 * 缓存一个数据
 */

public class Cache<T> {

    private T cache;

    public Cache() {
    }

    public Cache(T cache) {
        this.cache = cache;
    }

    public T getCache() {
        return cache;
    }

    public void setCache(T cache) {
        this.cache = cache;
    }
}
