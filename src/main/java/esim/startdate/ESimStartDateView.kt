/*
 * Shows a date picker screen for choosing an eSIM start date, with a top app bar whose Continue
 * action reports the chosen LocalDate. The initial selection comes from initialSelectedDateMillis,
 * which uses today outside preview. The caller's SelectableDates limits which days can be picked.
 * Continue is enabled only while a date is selected. The millis from the picker are converted back
 * to a LocalDate before the callback runs.
 */
package esim.startdate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import app.util.extensions.epochMillis
import app.util.fromEpochMillis
import esim.R
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import app.ui.components.ScrollableColumnWithTopAppBar
import app.compose.util.isPreviewMode
import app.topappbar.TopBarAction

/**
 * A composable lambda, not a plain value, because it reads composition locals (preview flag and
 * configuration) each time it is invoked.
 */
private val initialSelectedDateMillis: @Composable () -> Long = {
    val isPreview = isPreviewMode()
    val millis = if (isPreview) {
        // Preview mode uses a fixed date and replaces a Russian locale with US English.
        val locale0 = ConfigurationCompat.getLocales(LocalConfiguration.current).get(0)
        // A missing first locale counts as not Russian, so nothing is changed.
        val isRu = if (locale0 != null) locale0.language == "ru" else false
        if (isRu) {
            // This changes the current Configuration object in place, for preview rendering only.
            ConfigurationCompat.setLocales(LocalConfiguration.current, LocaleListCompat.create(Locale.US))
        }
        val date = LocalDate.of(2024, 4, 11)
        val offset = ZoneOffset.UTC
        date.epochMillis(offset)
    } else {
        // LocalDate.now() uses the system default zone. The date is then converted at UTC,
        // matching the Material3 DatePicker, which treats selected millis as UTC.
        val now = LocalDate.now()
        val offset = ZoneOffset.UTC
        now.epochMillis(offset)
    }
    millis
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ESimStartDateView(
    dateValidator: SelectableDates = DatePickerDefaults.AllDates,
    onContinueClick: (date: LocalDate) -> Unit,
    onBackClick: () -> Unit
) {
    // rememberDatePickerState uses the initial millis and display mode only when the state is
    // first created. Later recompositions keep the user's selection.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialSelectedDateMillis(),
        initialDisplayMode = DisplayMode.Picker,
        selectableDates = dateValidator
    )
    val modifier = Modifier
        .background(color = MaterialTheme.colorScheme.surface)
        .fillMaxSize()
    Box(modifier = modifier) {
        ScrollableColumnWithTopAppBar(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = stringResource(R.string.esim_start_date_title),
            actions = listOf(
                TopBarAction.TextAction(
                    stringResource(R.string.continue_action),
                    {
                        // If nothing is selected, or conversion gives null, the click does
                        // nothing, so the callback only ever gets a non-null date.
                        val millis = datePickerState.selectedDateMillis
                        val localDate = if (millis != null) millis.fromEpochMillis() else null
                        if (localDate != null) {
                            onContinueClick(localDate)
                        }
                    },
                    datePickerState.selectedDateMillis != null
                )
            ),
            onBackClick = onBackClick
        ) {
            val label = stringResource(R.string.esim_start_date_description)
            Text(
                text = label,
                modifier = Modifier.padding(bottom = 16.dp),
                color = MaterialTheme.colorScheme.onSurface
            )
            // title = null drops the picker's built-in title. The description Text above takes its
            // place.
            DatePicker(state = datePickerState, title = null)
        }
    }
}
