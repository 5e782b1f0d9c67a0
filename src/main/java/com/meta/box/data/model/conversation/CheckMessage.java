/*
 * Holds a message payload nested three levels deep: a CheckMessage carries a recipient id in
 * toUuid and an ImMsg, the ImMsg carries an objectName and an ImContent, and the ImContent carries
 * text, an extra string and an ImUser with gender, id, name and portrait. Every object is built
 * empty by a no-argument constructor and filled through setters. A caller must therefore create
 * the inner objects and attach them with setImMsg, setImContent and setImUser itself; until then
 * those getters return null.
 */
package com.meta.box.data.model.conversation;

import kotlin.jvm.internal.Intrinsics;

public final class CheckMessage {
    /**
     * Null until setImMsg is called; nothing in this class creates an ImMsg on its own.
     */
    private ImMsg imMsg;
    private String toUuid;

    public static final class ImMsg {
        private ImContent imContent;
        private String objectName;

        public ImMsg() {
            // objectName is the only field in the three classes given a starting value; every
            // other field starts as null.
            this.objectName = "RC:TxtMsg";
        }

        public final ImContent getImContent() {
            return this.imContent;
        }

        public final String getObjectName() {
            return this.objectName;
        }

        public final void setImContent(ImContent imContent) {
            this.imContent = imContent;
        }

        public final void setObjectName(String objectName) {
            // This setter alone routes its argument through i_2.f before storing it; every other
            // setter here stores whatever it is given, null included.
            Intrinsics.checkNotNullParameter(objectName, "<set-?>");
            this.objectName = objectName;
        }

        public static final class ImContent {
            private String content;
            private String extra;
            /**
             * Set separately from content and extra, so an ImContent can carry text with no ImUser
             * attached, and getImUser then returns null.
             */
            private ImUser imUser;

            public static final class ImUser {
                private String gender;
                private String id;
                private String name;
                private String portrait;

                public ImUser() {
                }

                public final String getGender() {
                    return this.gender;
                }

                public final String getId() {
                    return this.id;
                }

                public final String getName() {
                    return this.name;
                }

                public final String getPortrait() {
                    return this.portrait;
                }

                public final void setGender(String gender) {
                    this.gender = gender;
                }

                public final void setId(String id) {
                    this.id = id;
                }

                public final void setName(String name) {
                    this.name = name;
                }

                public final void setPortrait(String portrait) {
                    this.portrait = portrait;
                }
            }

            public ImContent() {
            }

            public final String getContent() {
                return this.content;
            }

            public final String getExtra() {
                return this.extra;
            }

            public final ImUser getImUser() {
                return this.imUser;
            }

            public final void setContent(String content) {
                this.content = content;
            }

            public final void setExtra(String extra) {
                this.extra = extra;
            }

            public final void setImUser(ImUser imUser) {
                this.imUser = imUser;
            }
        }
    }

    public final ImMsg getImMsg() {
        return this.imMsg;
    }

    public final String getToUuid() {
        return this.toUuid;
    }

    public final void setImMsg(ImMsg imMsg) {
        this.imMsg = imMsg;
    }

    public final void setToUuid(String toUuid) {
        this.toUuid = toUuid;
    }
}
