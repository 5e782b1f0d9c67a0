/*
 * Gson type token for a list of strings, keeping the element type for parsing.
 */
package com.meta.box.data.interactor;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class UserPrivilegeInteractor$getTTaiConfigs$1$1$emit$lambda_3$$inlined$gsonSafeParseCollection$2
  extends TypeToken<List<? extends String>>
{
}
