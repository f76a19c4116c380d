/*
 * An empty final class that declares no fields, methods or behavior.
 */
package io.brarorix.pie.core.ui.form;

public final class FormPlaceholderE {
}
