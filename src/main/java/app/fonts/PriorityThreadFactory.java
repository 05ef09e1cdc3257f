/*
 * Supplies the threads for FontRequestLoader's executor, each with the given name and an Android
 * process priority that is applied once the thread starts running.
 */
package app.fonts;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {
    public String name;
    public int priority;

    public PriorityThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new PriorityThread(r, name, priority);
    }

    /**
     * Wrapper class that sets priority on the thread before running
     */
    public static class PriorityThread extends Thread {
        public final int priority;

        public PriorityThread(Runnable runnable, String name, int priority) {
            super(runnable, name);
            this.priority = priority;
        }

        @Override
        public void run() {
            // The one-argument setThreadPriority acts on the calling thread, so it has to run here
            // inside the new thread, before the task.
            Process.setThreadPriority(priority);
            super.run();
        }
    }
}
