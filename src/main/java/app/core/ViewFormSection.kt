/*
 * Draws the model-release form from the view model's uiState flow, with radio rows for age and
 * gender and checkbox rows for ethnicity. collectAsState recomposes the column on each new state.
 * Each tap is passed to the view model, and a mark changes only after the view model publishes a
 * new state.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** A model release's age, gender and ethnicities, editable. */
@Composable
fun ViewFormSection(viewModel: BaseEditViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
        Text(stringResource(R.string.create_release_model_age))
        // The whole Row is selectable and the RadioButton gets a null onClick, so a tap anywhere
        // on the row reports the value once. A row is marked when its value equals selectedValue.
        state.age.valueList.forEach { value ->
            Row(Modifier.selectable(value == state.age.selectedValue) { viewModel.onAgeSelected(value) }) {
                RadioButton(value == state.age.selectedValue, null)
                Text(value, Modifier.padding(top = 12.dp))
            }
        }
        Text(stringResource(R.string.create_release_model_gender))
        state.gender.valueList.forEach { value ->
            Row(Modifier.selectable(value == state.gender.selectedValue) { viewModel.onGenderSelected(value) }) {
                RadioButton(value == state.gender.selectedValue, null)
                Text(value, Modifier.padding(top = 12.dp))
            }
        }
        Text(stringResource(R.string.create_release_model_ethnicity))
        // isEnabled gates both the row's selectable and the Checkbox, so a disabled ethnicity
        // cannot be toggled from either.
        state.ethnicity.valueList.forEach { item ->
            Row(Modifier.selectable(item.isSelected.value, item.isEnabled.value) { viewModel.onEthnicityToggled(item) }) {
                Checkbox(item.isSelected.value, null, enabled = item.isEnabled.value)
                Text(item.name, Modifier.padding(top = 12.dp))
            }
        }
    }
}
