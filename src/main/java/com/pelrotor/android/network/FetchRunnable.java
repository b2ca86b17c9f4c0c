package com.pelrotor.android.network;

import android.content.Context;
import android.webkit.WebView;

import java.util.concurrent.SynchronousQueue;

// Runs on the main thread, where a WebView may be made, and hands its user-agent string to the waiting fetcher.
final class FetchRunnable implements Runnable {
    private final Context context;
    private final SynchronousQueue<String> queue;

    FetchRunnable(Context context, SynchronousQueue<String> queue) {
        this.context = context;
        this.queue = queue;
    }

    @Override
    public void run() {
        try {
            queue.put(new WebView(context).getSettings().getUserAgentString());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
