package app.progress;

/**
 * Progress of an archive task. state is 1 when ready and 2 while busy; completed and total are
 * byte counts.
 */
public final class TaskProgress {
    public int state;
    public long completed;
    public long total;
}
