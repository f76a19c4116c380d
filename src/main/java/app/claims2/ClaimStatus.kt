/*
 * Lists the claim states that ClaimDetailsViewState.status can report, with null meaning none.
 */
package app.claims2

enum class ClaimStatus {
  NEW,
  OUTSTANDING
}
