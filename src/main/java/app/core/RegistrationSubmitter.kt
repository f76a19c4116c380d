/*
 * Declares a callable that takes four strings and returns nothing.
 */
package app.core

interface RegistrationSubmitter : (String, String, String, String) -> Unit {
  override fun invoke(p1: String, p2: String, p3: String, p4: String)
}
