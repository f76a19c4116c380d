/*
 * Declares user storage: saving a user, and saving or reading the ids of offers that user has
 * claimed.
 */
package app.repository2

import app.account.User

interface UserDataSource 
{
    fun saveClaimedOfferIds(claimedOfferIds: List<String>)
    fun getClaimedOfferIds(): List<String>
    fun saveUser(user: User)
}
