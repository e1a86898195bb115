/*
 * Shows three dialogs for a metadata save: an input-error dialog driven by the view model's error
 * text, a progress dialog, and a save-failure dialog with retry. Save events are collected once
 * for the composable's lifetime by a SaveProgressCollector, which writes into the remembered
 * states read here.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
fun saveProcessDialog(viewModel: BaseMetadataViewModel){
    // Resolves the view model from the context's store; any failure leaves it null
    val saveProcessViewModel = runCatching {
        val context= LocalContext.current
        val owner = context as? ViewModelStoreOwner ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")
        // The result is assigned inside the provider's content lambda, which runs before the next
        // line. If it were still null, the !! would throw and the outer runCatching would turn
        // that into null.
        var result: Result<SaveProcessViewModel>? = null
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
            result = runCatching { androidx.lifecycle.viewmodel.compose.viewModel(SaveProcessViewModel::class.java) }
        }
        result!!.getOrThrow()
    }.getOrNull()

    val showProcess = remember { mutableStateOf(false) }
    val showError = remember { mutableStateOf(false) }
    val showErrorMessage = remember { mutableStateOf("") }
    val showInputError = remember { mutableStateOf(false) }
    val inputError=viewModel.errorText().collectAsState()
    // The flag is only set here and is cleared only when the dialog is dismissed, which also asks
    // the view model to clear its error.
    if(inputError.value.isNotEmpty()){ showInputError.value=true }

    LaunchedEffect(Unit) {
        viewModel.saveEvents().collect(SaveProgressCollector(showProcess, showErrorMessage, showError, saveProcessViewModel, viewModel))
    }
    ErrorDialogView(showInputError.value, {viewModel.dismissError()
        showInputError.value=false},stringResource(R.string.description_input_error_title),inputError.value)
    ProgressIndicatorDialog(progressIndicator = showProcess, message = stringResource(R.string.metadata_media_save_progress))
    ErrorDialogView(showError.value, {viewModel.retry()},stringResource(R.string.metadata_media_save_failed),showErrorMessage.value)
}
