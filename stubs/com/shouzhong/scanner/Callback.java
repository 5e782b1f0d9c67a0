// Stand-in for the Scanner SDK (com.shouzhong.scanner): receives each read of the ScannerView.
package com.shouzhong.scanner;

public interface Callback {
    void result(Result result);
}
