/*
 * Declares a no-argument callable that returns a list of Category values.
 */
package app.core

import app.model2.Category

interface RequirementsSupplier : Function0<List<Category>> {
  override fun invoke(): List<Category>
}
