package work

import executors.SimpleExecutor

import java.util.concurrent.Executor

/** Runs each task at once on the calling thread: [SimpleExecutor] under the name MultiCallback2 uses. */
object InlineExecutor : Executor by SimpleExecutor.INSTANCE
