package executors;

/** Runs each task at once on the calling thread. */
public enum SimpleExecutor implements TaskExecutor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
