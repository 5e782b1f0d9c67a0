/*
 * Names each kind of app process as a shared ProcessType2 constant; ProcessKindResolver returns
 * these same instances for the processes it classifies.
 */
package app.cleanup;

import cg.ProcessType2;
import cg.ProcessSets;

/**
 * Fixed process types. allTypes combines all six through ProcessSets.successorProcesses.
 */
public final class ProcessKind {

    public static final ProcessKind INSTANCE = null;
    public static final ProcessType2 hostType = new ProcessType2("HOST");
    public static final ProcessType2 vaXType = new ProcessType2("VA-X");
    public static final ProcessType2 vaPType = new ProcessType2("VA-P");
    public static final ProcessType2 otherType = new ProcessType2("Other");
    public static final ProcessType2 metaVerseType = new ProcessType2("MetaVerse");
    public static final ProcessType2 autoType = new ProcessType2("AUTO");
    /**
     * The nesting folds the types in the order HOST, VA-X, VA-P, Other, MetaVerse, AUTO, with each
     * call joining the running result to the next type.
     */
    public static final ProcessType2 allTypes = ProcessSets.successorProcesses(ProcessSets.successorProcesses(ProcessSets.successorProcesses(ProcessSets.successorProcesses(ProcessSets.successorProcesses(hostType, vaXType), vaPType), otherType), metaVerseType), autoType);
}
