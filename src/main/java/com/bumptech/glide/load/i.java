/*
 * Holds option values in a map keyed by h instances. A lookup falls back to the key's c() result
 * when no value is stored. Equality and hashCode depend only on the map's contents. b feeds every
 * stored entry to a MessageDigest through its key's g method.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

public final class i implements g {
    /**
     * Entries added through e pair each h<T> key with a T value, which is what lets f cast the
     * value back to T.
     */
    private final androidx.collection.a<h<?>, Object> b = new com.bumptech.glide.util.b<>();

    @SuppressWarnings("unchecked")
    private static <T> void f(
            @NonNull h<T> key, @NonNull Object value, @NonNull MessageDigest digest) {
        T castValue = (T) value;
        key.g(castValue, digest);
    }

    @Override
    public void b(@NonNull MessageDigest digest) {
        // Entries are visited by index from 0 to size - 1, and each key and value pair is passed
        // with the digest to that key's g.
        for (int i = 0; i < b.size(); i++) {
            h<?> key = b.f(i);
            Object value = b.j(i);
            f(key, value, digest);
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T c(@NonNull h<T> option) {
        // containsKey is checked rather than testing get for null, so option.c() is only used for
        // keys that have no entry.
        return b.containsKey(option) ? (T) b.get(option) : option.c();
    }

    public void d(@NonNull i other) {
        b.g(other.b);
    }

    @SuppressWarnings("unused")
    @NonNull
    public <T> i e(@NonNull h<T> key, @NonNull T value) {
        // Returns this, so several options can be set in one chained expression.
        b.put(key, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal exactly when their maps are equal, matching hashCode, which also
        // comes from the map alone.
        if (o instanceof i) {
            i other = (i) o;
            return b.equals(other.b);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return b.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + b + '}';
    }

}
