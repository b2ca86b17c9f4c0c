/*
 * Holds one process-wide string. Fetcher.fetch returns it once it is set; otherwise it posts
 * FetchRunnable to the main looper, blocks until a value comes through a SynchronousQueue, and
 * caches that value. The static accessors can also read or replace the cache directly.
 */
package com.pelrotor.android.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.SynchronousQueue;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValueCache {

    /**
     * Shared by all callers. Null means not yet fetched, and setting it back to null makes the
     * next fetch post to the main looper again.
     */
    private static String cachedValue;
    public static final Fetcher fetcher = new Fetcher(null);

    public static final String getTag() {
        return TAG;
    }

    public static final String getCachedValue() {
        return cachedValue;
    }

    public static final void setCachedValue(String value) {
        cachedValue = value;
    }

    private static final String TAG;

    public static final class Fetcher {
        public final String fetch(Context context) {
            try {
                Intrinsics.checkParameterIsNotNull(context, "context");
                if (getCachedValue() != null) {
                    String cached = getCachedValue();
                    if (cached == null) {
                        Intrinsics.throwNpe();
                    }
                    return cached;
                } else {
                    // take() waits until another thread puts a value. The runnable runs on the
                    // main looper, so calling fetch on the main thread would keep it from running
                    // while take() waits.
                    SynchronousQueue<String> queue = new SynchronousQueue<>();
                    (new Handler(Looper.getMainLooper())).post(new FetchRunnable(context, queue));
                    // SynchronousQueue rejects null elements, so the taken value is non-null and
                    // later calls return it from the cache.
                    setCachedValue(queue.take());
                    String fetched = getCachedValue();
                    if (fetched == null) {
                        Intrinsics.throwNpe();
                    }

                    return fetched;
                }
            } catch (Throwable thrown) {
                // rethrow always throws, so this throw is never reached; it only lets the compiler
                // see the catch branch end.
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable (including checked ones from queue.take()) without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private Fetcher() {
        }

        public Fetcher(DefaultConstructorMarker marker) {
            this();
        }

    }

    static {
        // Runs after the fetcher field initializer above, so fetcher is non-null and TAG becomes
        // "Fetcher".
        TAG = fetcher.getClass().getSimpleName();
    }
}
