package dispatch

/** One dispatch waiting to run; TaskRunnable kind 17 runs it and then clears it. */
class PendingDispatch(@Volatile var pending: Runnable? = null)
