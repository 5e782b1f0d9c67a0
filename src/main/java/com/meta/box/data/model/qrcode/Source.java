package com.meta.box.data.model.qrcode;

/** Where a decoded QR code came from: a camera frame or a picture picked from the library. */
public enum Source {
    Camera,
    Library
}
