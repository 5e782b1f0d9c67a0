/*
 * TypeToken subclass that carries TTaiConfig as a type for Gson parsing.
 */
package com.meta.box.data.repository;

import com.google.gson.reflect.TypeToken;
import com.meta.box.data.model.ttai.TTaiConfig;

public final class EditorRepository$getCachePlazaImageUrl$2 extends TypeToken<TTaiConfig> {
}
