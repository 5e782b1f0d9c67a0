// Stand-in for the IM SDK's (com.ly123.tes.mgs.quavonia) command-message listener, which cannot be
// had here: told the raw text of each command (pass-through) message that arrives.
package com.ly123.tes.mgs.quavonia;

public interface ICommandMessageListener {
    void onReceived(String message);
}
