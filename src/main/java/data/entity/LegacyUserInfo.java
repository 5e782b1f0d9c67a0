/*
 * Room entity for the meta_user table, keyed by primaryId, holding one user's profile: identity
 * strings, age, gender, birth, binding flags for account, ID card, phone, QQ and WeChat, and a
 * guest flag. Every field except nickname is final, so only the nickname can change after
 * construction. equals, hashCode and toString each cover all sixteen fields in declared order,
 * with null-safe handling of the strings.
 */
package data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "meta_user")
public final class LegacyUserInfo {
    /**
     * The no-argument constructor sets this key to 1, so every default-built instance carries the
     * same primary key.
     */
    @PrimaryKey
    public final int primaryId;
    public final String uuid;
    public final String account;
    public final int age;
    public final String avatar;
    public final boolean bindAccount;
    public final boolean bindIdCard;
    public final boolean bindPhone;
    public final boolean bindQQ;
    public final boolean bindWeChat;
    public final String birth;
    public final int gender;
    public final boolean isGuest;
    public final String metaNumber;
    public final String signature;
    /**
     * This is the only mutable field, and equals and hashCode include it. Changing it on an object
     * held in a HashSet, or used as a HashMap key, leaves the object filed under its old hash.
     */
    public String nickname;

    /**
     * Builds an instance with primaryId 1, every string null, every number 0 and every flag false.
     */
    public LegacyUserInfo() {
        this(1, null, null, 0, null, false, false, false, false, false, null, 0, false, null, null, null);
    }

    public LegacyUserInfo(int primaryId, String uuid, String account, int age, String avatar, boolean bindAccount,
                          boolean bindIdCard, boolean bindPhone, boolean bindQQ, boolean bindWeChat, String birth,
                          int gender, boolean isGuest, String metaNumber, String signature, String nickname) {
        this.primaryId = primaryId;
        this.uuid = uuid;
        this.account = account;
        this.age = age;
        this.avatar = avatar;
        this.bindAccount = bindAccount;
        this.bindIdCard = bindIdCard;
        this.bindPhone = bindPhone;
        this.bindQQ = bindQQ;
        this.bindWeChat = bindWeChat;
        this.birth = birth;
        this.gender = gender;
        this.isGuest = isGuest;
        this.metaNumber = metaNumber;
        this.signature = signature;
        this.nickname = nickname;
    }

    /**
     * Returns false at the first mismatching field. Strings go through Objects.equals, so two
     * nulls count as equal. The instanceof check also rejects null.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LegacyUserInfo)) {
            return false;
        }
        LegacyUserInfo legacyUserInfo = (LegacyUserInfo) other;
        if (primaryId != legacyUserInfo.primaryId) {
            return false;
        }
        if (!Objects.equals(uuid, legacyUserInfo.uuid)) {
            return false;
        }
        if (!Objects.equals(account, legacyUserInfo.account)) {
            return false;
        }
        if (age != legacyUserInfo.age) {
            return false;
        }
        if (!Objects.equals(avatar, legacyUserInfo.avatar)) {
            return false;
        }
        if (bindAccount != legacyUserInfo.bindAccount) {
            return false;
        }
        if (bindIdCard != legacyUserInfo.bindIdCard) {
            return false;
        }
        if (bindPhone != legacyUserInfo.bindPhone) {
            return false;
        }
        if (bindQQ != legacyUserInfo.bindQQ) {
            return false;
        }
        if (bindWeChat != legacyUserInfo.bindWeChat) {
            return false;
        }
        if (!Objects.equals(birth, legacyUserInfo.birth)) {
            return false;
        }
        if (gender != legacyUserInfo.gender) {
            return false;
        }
        if (isGuest != legacyUserInfo.isGuest) {
            return false;
        }
        if (!Objects.equals(metaNumber, legacyUserInfo.metaNumber)) {
            return false;
        }
        if (!Objects.equals(signature, legacyUserInfo.signature)) {
            return false;
        }
        if (!Objects.equals(nickname, legacyUserInfo.nickname)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is added and the sum is multiplied by 31, so earlier fields are weighted by
        // higher powers of 31, and int overflow wraps silently. Null strings add 0, true flags add
        // 1 and false flags add 0.
        int result = primaryId * 31;
        // For primaryId 2 and a null uuid, the running value is 62 after the previous line and
        // 1922 after this one.
        result = (result + (uuid == null ? 0 : uuid.hashCode())) * 31;
        // account is added and multiplied, then age is added and multiplied again, folding two
        // fields into one line; birth and gender are folded the same way below.
        result = ((result + (account == null ? 0 : account.hashCode())) * 31 + age) * 31;
        result = (result + (avatar == null ? 0 : avatar.hashCode())) * 31;
        result = (result + (bindAccount ? 1 : 0)) * 31;
        result = (result + (bindIdCard ? 1 : 0)) * 31;
        result = (result + (bindPhone ? 1 : 0)) * 31;
        result = (result + (bindQQ ? 1 : 0)) * 31;
        result = (result + (bindWeChat ? 1 : 0)) * 31;
        result = ((result + (birth == null ? 0 : birth.hashCode())) * 31 + gender) * 31;
        result = (result + (isGuest ? 1 : 0)) * 31;
        result = (result + (metaNumber == null ? 0 : metaNumber.hashCode())) * 31;
        result = (result + (signature == null ? 0 : signature.hashCode())) * 31;
        // nickname, the last field, is added without a final multiplication.
        return result + (nickname == null ? 0 : nickname.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LegacyUserInfoEntity(primaryId=");
        sb.append(primaryId);
        sb.append(", uuid=");
        sb.append(uuid);
        sb.append(", account=");
        sb.append(account);
        sb.append(", age=");
        sb.append(age);
        sb.append(", avatar=");
        sb.append(avatar);
        sb.append(", bindAccount=");
        sb.append(bindAccount);
        sb.append(", bindIdCard=");
        sb.append(bindIdCard);
        sb.append(", bindPhone=");
        sb.append(bindPhone);
        sb.append(", bindQQ=");
        sb.append(bindQQ);
        sb.append(", bindWeChat=");
        sb.append(bindWeChat);
        sb.append(", birth=");
        sb.append(birth);
        sb.append(", gender=");
        sb.append(gender);
        sb.append(", isGuest=");
        sb.append(isGuest);
        sb.append(", metaNumber=");
        sb.append(metaNumber);
        sb.append(", signature=");
        sb.append(signature);
        sb.append(", nickname=");
        sb.append(nickname);
        sb.append(')');
        return sb.toString();
    }
}
