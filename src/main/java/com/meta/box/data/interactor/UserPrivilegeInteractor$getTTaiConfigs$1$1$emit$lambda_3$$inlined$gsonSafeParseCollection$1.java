/*
 * Gson type token for a list of AdBlackGemaInfo, keeping the element type that a plain class
 * literal would lose.
 */
package com.meta.box.data.interactor;

import com.google.gson.reflect.TypeToken;
import com.meta.box.data.model.privilege.AdBlackGemaInfo;

import java.util.List;

public final class UserPrivilegeInteractor$getTTaiConfigs$1$1$emit$lambda_3$$inlined$gsonSafeParseCollection$1
  extends TypeToken<List<? extends AdBlackGemaInfo>>
{
}
