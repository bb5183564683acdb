// Replaces the maker's library.
package de.norrerex.atlantis.util.concurrency;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class AtlantisThreadPool extends ScheduledThreadPoolExecutor {

    private AtlantisThreadPool(String name, int size, boolean daemon) {
        super(size, new ThreadFactoryBuilder().setNameFormat(name + "-%d").setDaemon(daemon).build());
    }

    public static AtlantisThreadPool createNewThreadPool(String name, int size, boolean daemon) {
        return new AtlantisThreadPool(name, size, daemon);
    }

    public void setSize(int size) {
        setCorePoolSize(size);
    }
}
