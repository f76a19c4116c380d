/*
 * Builds the body that links a WeChat account to a user, with the account id and owner id in a
 * nested object under "we_chat_account". The factory builds both layers, and equality passes from
 * the wrapper down to the nested data.
 */
package api.request

import com.google.gson.annotations.SerializedName

class WeChatAccountRequest(@SerializedName("we_chat_account") private val account: WeChatAccountRequestData) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeChatAccountRequest) return false
        if (account != other.account) return false
        return true
    }

    override fun hashCode(): Int {
        return account.hashCode()
    }

    override fun toString(): String {
        return "WeChatAccountRequest(account=$account)"
    }

    companion object {
        /**
         * Argument order matters: weChatId becomes account_id and userId becomes owner_id, and
         * since both are plain strings, swapping them still compiles.
         */
        fun createWeChatAccountRequest(weChatId: String, userId: String) =
                WeChatAccountRequest(WeChatAccountRequestData(weChatId, userId))
    }

    class WeChatAccountRequestData(
            @SerializedName("account_id") private val accountId: String,
            @SerializedName("owner_id") private val ownerId: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeChatAccountRequestData) return false

            if (accountId != other.accountId) return false
            if (ownerId != other.ownerId) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash depends on field order, so swapping accountId and ownerId usually changes
            // it, which fits equals comparing the fields by position.
            var result = accountId.hashCode()
            result = 31 * result + ownerId.hashCode()
            return result
        }

        override fun toString(): String {
            return "WeChatAccountRequestData(accountId=$accountId, ownerId=$ownerId)"
        }
    }
}
