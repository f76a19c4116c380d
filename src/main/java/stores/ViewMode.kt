/*
 * The two layouts of the stores screen: a list or a map.
 */
package stores

enum class ViewMode { LIST, MAP }
