// Replaces the maker's library.
package de.norrerex.atlantis.trident;

import java.util.concurrent.CompletableFuture;

public class Trident {

    private static final CompletableFuture<Void> CONTEXT = new CompletableFuture<>();

    public static void registerModLoadingContext() {
        CONTEXT.complete(null);
    }

    public static void enqueue(Runnable task) {
        if (CONTEXT.isDone()) {
            task.run();
        } else {
            CONTEXT.thenRun(task);
        }
    }
}
