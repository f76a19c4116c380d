package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import u2.u1_2

@Composable
fun AuthOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    leadingIconRes: Int? = null,
    border: u1_2? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    app.buttons.OutlinedButton(
        modifier = Modifier.fillMaxWidth().then(modifier),
        text = text,
        leadingIconRes = leadingIconRes,
        border = border,
        style = MaterialTheme.typography.o().copy(fontWeight = FontWeight.Companion.b()),
        contentPadding = Modifier.padding(vertical = 6.dp),
        enabled = enabled,
        loading = loading,
        onClick = onClick,
    )
}
