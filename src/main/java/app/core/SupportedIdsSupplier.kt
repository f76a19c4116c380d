/*
 * Declares a no-argument callable that returns a set of Int values.
 */
package app.core

interface SupportedIdsSupplier : Function0<Set<Int>> {
  override fun invoke(): Set<Int>
}
