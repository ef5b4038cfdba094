/*
 * Holds two shared thread types, computation built with the number 1 and io with 2, plus one
 * ThreadScheduler, all created once when the class loads.
 */
package ir.dorravo.threading;

import org.jetbrains.annotations.NotNull;

public final class Schedulers2 {

    @NotNull
    public static final Schedulers2 INSTANCE = new Schedulers2();

    @NotNull
    public static final ThreadType computation = new ThreadType("computation thread", 1);

    @NotNull
    public static final ThreadType io = new ThreadType("io thread", 2);

    @NotNull
    public static final ThreadScheduler scheduler = new ThreadScheduler();

}
