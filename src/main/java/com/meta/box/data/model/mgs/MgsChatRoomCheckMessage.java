/*
 * Mutable holder for a chat room message, nested in levels. At the top are the room id, game id
 * and an ImMsg. An ImMsg holds an object name and an ImContent, and the ImContent holds text, an
 * extra string and an ImUser with gender, id, name and portrait. Every field starts null except
 * objectName. Nothing is created automatically, so getImMsg, getImContent and getImUser return
 * null until the matching setter is called, and code reading nested values must check each level.
 */
package com.meta.box.data.model.mgs;

import kotlin.jvm.internal.Intrinsics;

public final class MgsChatRoomCheckMessage {
    private String chatroomId;
    private String gameId;
    private ImMsg imMsg;

    /**
     * Message envelope pairing a type tag with its content, and both can be replaced after
     * creation.
     */
    public static final class ImMsg {
        private ImContent imContent;
        /**
         * The only field with a preset value; it keeps it unless setObjectName replaces it.
         */
        private String objectName = "RC:TxtMsg";

        /**
         * Message body; content, extra and imUser all accept null through their setters.
         */
        public static final class ImContent {
            private String content;
            private String extra;
            private ImUser imUser;

            /**
             * Sender profile of four plain strings with no validation.
             */
            public static final class ImUser {
                private String gender;
                private String id;
                private String name;
                private String portrait;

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
            // Unlike every other setter in this file, this one throws on null, which keeps
            // objectName non-null.
            Intrinsics.checkNotNullParameter(objectName, "<set-?>");
            this.objectName = objectName;
        }
    }

    public final String getChatroomId() {
        return this.chatroomId;
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final ImMsg getImMsg() {
        return this.imMsg;
    }

    public final void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public final void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public final void setImMsg(ImMsg imMsg) {
        this.imMsg = imMsg;
    }
}
