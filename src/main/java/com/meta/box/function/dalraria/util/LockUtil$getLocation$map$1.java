/*
 * Gson TypeToken subclass that captures the generic type Map<String, ? extends String>, so Gson
 * can read a JSON object into a map of strings.
 */
package com.meta.box.function.dalraria.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class LockUtil$getLocation$map$1 extends TypeToken<Map<String, ? extends String>> {
}
