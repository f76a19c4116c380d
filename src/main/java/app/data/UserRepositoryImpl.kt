/*
 * Implements SessionRepository on top of ApiService, UserDao, UserDataSource and ProofDataSource.
 * Most write operations call the API, map the returned user response to a User and save it through
 * updateSession, so the local copy follows the server. Reads build a User from the DAO entity plus
 * its proofs and accounts. Several calls treat API errors that ApiError can interpret as
 * recoverable: they log a NonFatalException and return normally or return an error result, while
 * any other failure is rethrown.
 */
package app.data

import app.account.Address
import app.account.RemoveChargeableAccountResult
import app.account.User
import app.api.ApiService
import app.data.dao.UserDao
import app.model.UserEntity
import app.mapper.ChargeableAccountMapper
import app.mapper.PayableAccountMapper
import app.mapper.UserMapper
import app.mapping2.map
import app.mapping2.mapUpdateResponse
import app.repository.SessionRepository
import app.repository2.ProofDataSource
import app.repository2.UserDataSource
import api.mapping.ApiError
import api.mapping.ErrorType
import api.mapping.formatLocalDate
import api.mapping.toGenderCode
import api.request.SetDeviceRequest
import api.request.UpdateUserRequest
import api.request.UserEmailRequest
import api.request.UserPasswordRequest
import io.brarorix.pie.common.base.logger.NonFatalException
import io.brarorix.pie.common.domain.model.user.Passport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging2.LoggerProvider

internal class UserRepositoryImpl(
    private val pieApi: ApiService,
    private val userDao: UserDao,
    private val userDataSource: UserDataSource,
    private val proofDataSource: ProofDataSource
) : SessionRepository {
    /**
     * Emits Unit each time the DAO's user flow emits, dropping the value, so observers learn only
     * that the stored user changed.
     */
    override fun getSession(): Flow<Unit> {
        return userDao
            .getUserFlow()
            .map { Unit }
    }

    /**
     * Returns null when no user row is stored. Otherwise it assembles the full User through
     * toUser.
     */
    override fun getCurrentSession(): User? {
        val userSelect = userDao.getUser()

        return userSelect?.let { toUser(it) }
    }

    /**
     * Every API path in this class that returns a user persists it through this method.
     */
    override fun updateSession(user: User) {
        userDataSource.saveUser(user)
    }

    override fun setUserSession(token: String) {
        val eUserResponse = pieApi.fetchAccountConfirmation(token)
        updateSession(eUserResponse.map())
    }

    /**
     * Fetches the user, saves it locally and returns the same mapped instance.
     */
    override fun getSessionState(): User {
        return pieApi.getUser().map().also { updateSession(it) }
    }

    /**
     * Deletes the financial account with the given id and saves the updated user from the
     * response. runCatching also wraps the mapping and the local save, so their exceptions go
     * through the same classification. Only errors ApiError recognises as UNPROCESSABLE_CONTENT
     * become an error result carrying the server message, after being logged.
     */
    override fun getAccountSession(accountId: String): RemoveChargeableAccountResult {
        return runCatching {
            val response = pieApi.deleteFinancialAccount(accountId)
            val user = response.map()
            updateSession(user)
        }.fold(
            onSuccess = {
                RemoveChargeableAccountResult.RemoveChargeableAccountSuccess
            },
            onFailure = {
                val apiError = ApiError.from(it)

                if (apiError == null || apiError.type != ErrorType.UNPROCESSABLE_CONTENT) {
                    // Throwing inside onFailure escapes fold, so the caller receives the original
                    // exception.
                    throw it
                }

                LoggerProvider.getLogger().logThrowable(
                    RemoveChargeableAccountException(
                        errorMessage = apiError.message,
                        cause = it
                    )
                )

                RemoveChargeableAccountResult.RemoveChargeableAccountError(apiError.message)
            }
        )
    }

    /**
     * Optional passport fields stay null through the safe calls. Dates are sent in yyyy-MM-dd
     * form, for example 1990-04-07.
     */
    override fun setPassport(passport: Passport) {
        val eUpdateUserRequest = UpdateUserRequest.createPassport(
            givenNames = passport.givenNames,
            surname = passport.surname,
            number = passport.number,
            nationality = passport.nationalityIso3,
            sex = passport.sex?.toGenderCode(),
            dateOfBirth = passport.dateOfBirth?.formatLocalDate("yyyy-MM-dd"),
            dateOfExpiration = passport.dateOfExpiration?.formatLocalDate("yyyy-MM-dd"),
            authority = passport.authorityIso3
        )
        val eUserResponse = pieApi.updateUser(eUpdateUserRequest)
        updateSession(eUserResponse.mapUpdateResponse())
    }

    /**
     * countryId is sent as a string, or null when absent.
     */
    override fun updateAddress(address: Address) {
        val eUpdateUserRequest = UpdateUserRequest.createAddress(
            address1 = address.address1,
            address2 = address.address2,
            city = address.city,
            countryId = address.countryId?.toString(),
            postalCode = address.postalCode
        )
        val eUserResponse = pieApi.updateUser(eUpdateUserRequest)
        updateSession(eUserResponse.mapUpdateResponse())
    }

    /**
     * Resends the confirmation email. A failure from which ApiError yields a message is logged and
     * swallowed, so the caller sees a normal return. When no message can be read, the original
     * exception is rethrown.
     */
    override fun clearSession(email: String) {
        val resendEmailRequest = UserEmailRequest.FACTORY.create(email)

        runCatching {
            pieApi.resendConfirmationEmail(resendEmailRequest)
        }.onFailure {
            val errorMessage = ApiError.from(it)?.message
            if (errorMessage == null) throw it

            LoggerProvider.getLogger().logThrowable(
                ResendEmailException(errorMessage = errorMessage, cause = it)
            )
        }
    }

    /**
     * No error handling here: any API failure propagates to the caller.
     */
    override fun saveSession(password: String, passwordConfirmation: String, token: String) {
        val resetPasswordRequest = UserPasswordRequest.createPasswordResetRequest(password, passwordConfirmation, token)

        pieApi.resetPassword(resetPasswordRequest)
    }

    /**
     * Sends a reset link. Unlike clearSession, any failure ApiError can interpret is swallowed
     * whether or not it has a message; only unrecognised failures are rethrown.
     */
    override fun deleteSession(email: String) {
        val sendLinkRequest = UserPasswordRequest.createPasswordResetLinkRequest(email)

        runCatching {
            pieApi.resetPasswordRetry(sendLinkRequest)
        }.onFailure {
            val error = ApiError.from(it)
            if (error == null) throw it

            LoggerProvider.getLogger().logThrowable(
                SendResetPasswordLinkException(error = error, cause = it)
            )
        }
    }

    /**
     * Registers the given device token; no local state changes.
     */
    override fun refreshSession(token: String) {
        val setDeviceRequest = SetDeviceRequest.create(token)
        pieApi.registerMobileDevice(setDeviceRequest)
    }

    /**
     * Looks up proofs and both account kinds by the entity's uid. Either account may be missing,
     * in which case null is passed to UserMapper.
     */
    private fun toUser(user: UserEntity): app.account.User {
        val proofs = proofDataSource.getProofsByOwner(ownerId = user.uid)

        val payableAccount = userDao
            .getPayableAccountByOwner(ownerId = user.uid)
            ?.let { PayableAccountMapper.toAccount(it) }

        val chargeableAccount = userDao
            .getChargeableAccountByOwner(ownerId = user.uid)
            ?.let { ChargeableAccountMapper.toAccount(it) }

        return UserMapper.toAccount(
            model = user,
            proofs = proofs,
            payableAccount = payableAccount,
            chargeableAccount = chargeableAccount
        )
    }

    private class RemoveChargeableAccountException(errorMessage: String, cause: Throwable) : NonFatalException(
        message = "Error occurred during removing chargeable account : $errorMessage",
        cause = cause
    )

    private class SendResetPasswordLinkException(error: ApiError, cause: Throwable) : NonFatalException(
        message = "Error occurred during sending reset password link: ${error.message}",
        cause = cause
    )

    private class ResendEmailException(errorMessage: String, cause: Throwable) : NonFatalException(
        message = "Error occurred during resending email confirmation: $errorMessage",
        cause = cause
    )
}
