package typing

import com.ly123.tes.mgs.quavonia.ITypingStatusListener
import java.util.concurrent.CopyOnWriteArrayList

/** The listeners told who is typing; safe to change while they are being told. */
object MetaTypingListeners {
    val listeners = CopyOnWriteArrayList<ITypingStatusListener>()
}
