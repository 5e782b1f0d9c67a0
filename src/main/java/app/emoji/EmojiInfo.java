/*
 * Value object for one emoji entry, whose equality, hash and text form are all derived from code,
 * strId and isDelete.
 */
package app.emoji;

public final class EmojiInfo {
    public int code;
    public boolean isDelete;
    public int strId;

    public EmojiInfo(int code, int strId, boolean isDelete) {
        this.code = code;
        this.strId = strId;
        this.isDelete = isDelete;
    }

    // set bits of mask leave an argument at its default: 2 for strId, 4 for isDelete
    public EmojiInfo(int code, int strId, boolean isDelete, int mask) {
        // For example, mask 6 sets strId to 0 and isDelete to false, ignoring the values passed
        // in; no other bit has any effect.
        if((mask & 2) != 0) {
            strId = 0;
        }
        if((mask & 4) != 0) {
            isDelete = false;
        }
        this.code = code;
        this.strId = strId;
        this.isDelete = isDelete;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof EmojiInfo)) {
            return false;
        }
        if(this.code != ((EmojiInfo)other).code) {
            return false;
        }
        // Two entries are equal only when all three fields match, which keeps equals consistent
        // with hashCode.
        return this.strId == ((EmojiInfo)other).strId ? this.isDelete == ((EmojiInfo)other).isDelete : false;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31; for code 1, strId 2 and isDelete true the result
        // is (31 + 2) * 31 + 1 = 1024.
        return (this.code * 0x1F + this.strId) * 0x1F + (this.isDelete ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("EmojiInfo(code=");
        builder.append(this.code);
        builder.append(", strId=");
        builder.append(this.strId);
        builder.append(", isDelete=");
        builder.append(this.isDelete);
        builder.append(')');
        return builder.toString();
    }
}
