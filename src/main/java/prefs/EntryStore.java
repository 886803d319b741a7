package prefs;

/**
 * The entry store that each plain WrappedHelper role (see WrappedHelper(int), e.g. the session helper) keeps
 * beside its set of started activities. Nothing in the SDK reads it.
 */
public final class EntryStore {
}
