// Stand-in for the Kwai (Kuaishou) open SDK's BaseResp (com.kwai.opensdk.sdk.model.base): the answer to a
// request, with its error code and message.
package com.kwai.opensdk.sdk.model.base;

public class BaseResp {
    public int errorCode;
    public String errorMsg;
    public String transaction;
    public String platform;
    private final String command;

    public BaseResp(String command, int errorCode, String errorMsg, String transaction) {
        this.command = command;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.transaction = transaction;
    }

    public String getCommand() {
        return command;
    }
}
