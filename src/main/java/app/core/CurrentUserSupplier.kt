/*
 * Declares a no-argument callable that returns a RemoveChargeableAccountResult.
 */
package app.core

import app.account.RemoveChargeableAccountResult

interface CurrentUserSupplier : Function0<RemoveChargeableAccountResult> {
  override fun invoke(): RemoveChargeableAccountResult
}
