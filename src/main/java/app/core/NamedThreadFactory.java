/*
 * Creates threads from the JDK default factory, wrapping each Runnable in a qca with 0. Every
 * thread from one instance gets the same fixed name.
 */
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.core.qca;
import app.core.vl6;

public class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory;

    public final String threadName;

    public NamedThreadFactory(String name) {
        this.defaultFactory = Executors.defaultThreadFactory();
        vl6.j(name, "Name must not be null");
        this.threadName = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = this.defaultFactory.newThread(new qca(r, 0));
        thread.setName(this.threadName);
        return thread;
    }
}
