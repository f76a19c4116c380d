/*
 * Builds the navigation action from the transaction screen to its info sheet. The title and
 * content are stored in a Bundle under the keys "title" and "content". Two actions are equal when
 * both strings match.
 */
package io.brarorix.pie.payout.ui.transaction

import android.os.Bundle
import androidx.navigation.NavDirections
import io.brarorix.pie.payout.R

class RefundTransactionFragmentDirections {
  companion object {
    public fun actionToRefundTransactionInfo(title: String, content: String): NavDirections =
        ActionRefundTransactionToRefundTransactionInfo(title, content)
  }

  private class ActionRefundTransactionToRefundTransactionInfo(
    private val title: String,
    private val content: String,
  ) : NavDirections {
    /**
     * This id must match an action declared in the navigation graph; otherwise navigation cannot
     * resolve it.
     */
    override val actionId: Int = R.id.action_refundTransaction_to_refundTransactionInfo

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("content", this.content)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionRefundTransactionToRefundTransactionInfo) {
        return false
      }
      if (title != other.title) return false
      if (content != other.content) return false
      return true
    }

    override fun hashCode(): Int {
      var result = title.hashCode()
      // Combines the two string hashes with factor 31; for example, hashes 1 and 2 give 31 * 1 + 2
      // = 33.
      result = 31 * result + content.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionRefundTransactionToRefundTransactionInfo(title=$title, content=$content)"
    }
  }
}
