/*
 * Forwards value, onCheckedChange, modifier and enabled unchanged to u_2.a, and adds a colors
 * argument that t_2.a builds from three values taken from p1_2.
 */
package app.ui.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import on.k
import s1.p1_2
import s1.t_2
import s1.u_2

@Composable
fun Checkbox(
  value: Boolean,
  onCheckedChange: (Boolean) -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true
) {
  u_2.a(
    value,
    onCheckedChange,
    modifier,
    enabled,
    colors = t_2.a(
      p1_2.a().j(),
      p1_2.k().j(),
      p1_2.a().n()
    )
  )
}
