/*
 * Input kinds a field may take; parcels store the constant by name.
 */
package garrinia

enum class GarriniaFieldType {
    SELECT, TEXT, RADIO, DATE
}
