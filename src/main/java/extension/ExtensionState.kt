package extension

/** The input panel's state, as RongExtension.getRongExtensionState hands it out. */
interface ExtensionState

/** The one state RongExtension creates: it carries nothing of its own. */
class DefaultExtensionState : ExtensionState
