package app.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import core.R
import app.util.formatLocalized
import app.util.fromEpochMillis
import app.validation.Validator
import java.time.LocalDate
import java.time.format.FormatStyle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OutlinedDateSelectionField(
  modifier: Modifier = Modifier,
  label: String,
  date: LocalDate? = null,
  onDateSelected: (LocalDate) -> Unit,
  enabled: Boolean = true,
  dateValidator: SelectableDates = DatePickerDefaults.AllDates,
  yearRange: IntRange = DatePickerDefaults.YearRange,
  validators: List<Validator> = emptyList(),
) {
  val datePickerState: DatePickerState = rememberDatePickerState(
    yearRange = yearRange,
    selectableDates = dateValidator,
  )
  var expanded by remember {
    mutableStateOf(false)
  }

  OutlinedSelectionField(
    modifier = modifier,
    label = label,
    value = date?.formatLocalized(dateStyle = FormatStyle.LONG) ?: "",
    enabled = enabled,
    onClick = { expanded = true },
    validators = validators,
  )

  if (expanded) {
    DatePickerDialog(
      onDismissRequest = { expanded = false },
      confirmButton = {
        Text(
          modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 12.dp)
            .clickable {
              expanded = false
              datePickerState
                .selectedDateMillis
                ?.also { onDateSelected(it.fromEpochMillis()) }
            },
          text = stringResource(R.string.confirm),
        )
      },
      dismissButton = {
        Text(
          modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 12.dp)
            .clickable { expanded = false },
          text = stringResource(R.string.cancel),
        )
      },
      colors = DatePickerDefaults.colors(
        containerColor = colorResource(R.color.dialog_background),
      ),
    ) {
      DatePicker(
        state = datePickerState,
      )
    }
  }
}
