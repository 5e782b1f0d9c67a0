@file:JvmName("ProcessSets")

package cg

/**
 * One type standing for both given types: a startup task filtered by it runs in a process of
 * either (StartupProject.matchesProcess looks the current type up among its children).
 */
fun successorProcesses(first: ProcessType2, second: ProcessType2): ProcessType2 =
    ProcessType2("${first.desc}|${second.desc}").apply {
        children.add(first)
        children.addAll(first.children)
        children.add(second)
        children.addAll(second.children)
    }
