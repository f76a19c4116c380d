/*
 * Names two install methods, each carrying a fixed integer index.
 */
package esim.install

enum class InstallMethod(val index: Int) {
  MANUAL(0), QR_CODE(1);
}
