package concurrent;

/** Receives the completer of a new future; the returned object tags the future in its text. */
public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer);
}
