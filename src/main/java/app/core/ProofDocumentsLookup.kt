/*
 * Function type that maps a String to a list of ProofNavigation.
 */
package app.core

import app.proof.state.ProofNavigation

fun interface ProofDocumentsLookup : (String) -> List<ProofNavigation>
