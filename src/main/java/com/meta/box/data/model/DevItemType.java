/*
 * Kinds of developer-screen rows. DeveloperItem uses each kind's ordinal as its view type.
 */
package com.meta.box.data.model;

public enum DevItemType {
    Space,
    Group,
    Jump,
    Env,
    ChangedGlobalEnv,
    BooleanSelect,
    SingleSelect,
    Action
}
