// Stand-in for the Branch deep-link SDK (stubs/branch): a failed session.
package io.branch.referral

class BranchError(val message: String, val errorCode: Int) {
    override fun toString(): String = message
}
