// Stand-in for the Scanner SDK (com.shouzhong.scanner): the overlay that frames the area to read.
package com.shouzhong.scanner;

import android.graphics.Rect;

public interface IViewFinder {
    Rect getFramingRect();
}
