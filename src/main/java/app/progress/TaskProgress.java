package app.progress;

/**
 * Progress of an archive task. state is 1 when ready and 2 while busy; completed and total are
 * only zeroed before an extraction (nothing counts or reads them).
 */
public final class TaskProgress {
    public int state;
    public long completed;
    public long total;
}
