// Stand-in for the Scanner SDK (com.shouzhong.scanner): one read of the camera or of a picture.
// type 1 is the front of an ID card (data holds what was read), 2 its back, anything else nothing.
package com.shouzhong.scanner;

public class Result {
    public int type;
    public String data;

    @Override
    public String toString() {
        return "Result{type=" + type + ", data=" + data + "}";
    }
}
