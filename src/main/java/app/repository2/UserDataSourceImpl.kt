/*
 * Persists the user through UserDao. Proofs go to ProofDataSource, and both accounts go through
 * their mappers with user.id as owner. Claimed offer ids are written separately as a JSON string
 * and read back from the stored user row.
 */
package app.repository2

import app.account.User
import app.data.dao.UserDao
import app.mapper.ChargeableAccountMapper
import app.mapper.PayableAccountMapper
import app.mapper.UserMapper
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class UserDataSourceImpl(
    private val userDao: UserDao,
    private val proofDataSource: ProofDataSource,
) : UserDataSource 
{
    override fun saveClaimedOfferIds(claimedOfferIds: List<String>)
    {
        // The ids are encoded as one JSON array string, so an empty list is stored as [].
        val stringIds = Json.encodeToString(ListSerializer(String.serializer()), claimedOfferIds)
        userDao.updateClaimedOfferIds(stringIds)
    }

    // Returns an empty list when no user row exists.
    override fun getClaimedOfferIds(): List<String> = userDao.getUser()?.claimedOfferIds ?: emptyList()

    override fun saveUser(user: User)
    {
        //save the proofs because out entity does not need the user proofs
        proofDataSource.saveUserProofs(user)

        // Each account is optional, so a null account reaches the DAO as null while the user
        // entity is still written.
        val userEntity = UserMapper.toModel(user)
        userDao.insertUserWithAccounts(
            user = userEntity,
            payableAccount = user.payableAccount?.let{PayableAccountMapper.toModel(it, user.id)},
            chargeableAccount = user.chargeableAccount?.let{ChargeableAccountMapper.toModel(it, user.id)},
        )
    }

}
