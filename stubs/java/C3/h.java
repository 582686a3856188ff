// Stand-in for Play Services' TaskExecutors: a = the main-thread executor.
package C3;

public final class h {
    public static final j_2 a = new j_2();
}
