/*
 * Lets an implementation be called as a plain function returning Boolean.
 */
package app.res

interface EuiccEnabledSource : () -> Boolean
