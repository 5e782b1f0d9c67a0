/*
 * An anonymous TypeToken subclass keeps HashMap<String, String> for Gson parsing despite erasure.
 */
package com.meta.box.ui.developer.restart;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class CleanRestartWrapper$checkExternalSdCardEnvConfig$lambda_2$$inlined$gsonSafeParseCollection$1 extends TypeToken<HashMap<String, String>> {
}
