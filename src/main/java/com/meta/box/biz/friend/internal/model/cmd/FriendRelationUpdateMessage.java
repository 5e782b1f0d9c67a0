/*
 * Holds a friend-relation update message. It has a type string that is checked non-null at
 * construction and never changes. It also has a FriendRelationInfo payload that may be null and
 * can be replaced through its setter.
 */
package com.meta.box.biz.friend.internal.model.cmd;

import kotlin.jvm.internal.Intrinsics;

public final class FriendRelationUpdateMessage
{
  private final String type;
  private FriendRelationInfo userInfoUpdate;
  
  public FriendRelationUpdateMessage(String type, FriendRelationInfo userInfoUpdate)
  {
    Intrinsics.checkNotNullParameter(type, "type");
    this.type = type;
    this.userInfoUpdate = userInfoUpdate;
  }
  
  public final String getType()
  {
    return this.type;
  }
  
  public final FriendRelationInfo getUserInfoUpdate()
  {
    return this.userInfoUpdate;
  }
  
  public final void setUserInfoUpdate(FriendRelationInfo userInfoUpdate)
  {
    this.userInfoUpdate = userInfoUpdate;
  }
}
