/*
 * Names the four install and activity states a data plan can have.
 */
package esim.model

enum class PlanStatus {
	NOT_INSTALLED,
	NOT_ACTIVE,
	ACTIVE,
	EXPIRED
}
