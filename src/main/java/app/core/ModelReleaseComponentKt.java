/*
 * Renders the model-release form section in Jetpack Compose: a full-width column with 16 dp top
 * padding that holds an ethnicity selection field, then age and gender dropdown fields. Labels
 * come from string resources, and the options, error flags and selections are read from the view
 * model's UI state, collected as Compose State. User actions flow back through function references
 * bound to the view model. These are remembered in the composition, so they are rebuilt only when
 * the view model changes. The restart scope re-enters showModelRelease through renderComponent
 * when this group must recompose.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.miririx.contributor.models.ModelEthnicityItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class ModelReleaseComponentKt {
    /**
     * The int argument carries Compose change flags for viewModel, and bits from it decide below
     * whether the whole body can be skipped.
     */
    public static final void showModelRelease(BaseEditViewModel viewModel, Composer composer, int i) {
        int i2 = i;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer composer2 = composer.startRestartGroup(-638946035);
        // When the caller left the viewModel bits unset (i & 6 == 0), they are computed here: 4 if
        // the composer reports viewModel changed, otherwise 2.
        if ((i & 6) == 0) {
            i2 = (composer2.changed(viewModel) ? 4 : 2) | i;
        }
        // The body is skipped only when the low bits say viewModel is unchanged and the composer
        // allows skipping. For example, i2 = 2 with skipping true jumps to the group end, while i2
        // = 4 gives (4 & 3) = 0 and always recomposes.
        if ((i2 & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-638946035, i2, -1, "com.miririx.contributor.ui.release_update.components.ModelReleaseComponent (ModelReleaseComponent.kt:21)");
            }
            // Collects the view model's UI state flow, and every field read below goes through
            // unwrapState on this State.
            State uiState = LifecycleStateCollector.collectAsState(viewModel.getUiState(), null, null, null, composer2, 0, 7);
            // Fills the full width, then applies padding with only the top set to 16 dp; mask 13
            // leaves start, end and bottom at their defaults.
            Modifier padding = PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 0.0f, 1, null), 0.0f, Dimensions.dp(16), 0.0f, 0.0f, 13, null);
            MeasurePolicy measurePolicy = ColumnMeasure.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
            int compositeKeyHash = Composables.currentCompositeKeyHash(composer2, 0);
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer2, padding);
            UiNode.Companion companion = UiNode.Companion;
            // This is the inlined Column node setup. The node is created when inserting for the
            // first time and reused otherwise. After that, the measure policy, composition locals,
            // key hash and modifier are written to it.
            Function0 factory = companion.getConstructor();
            if (composer2.getApplier() == null) {
                Composables.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            Composer updater = Updater.of(composer2);
            Updater.set(updater, measurePolicy, companion.getSetMeasurePolicy());
            Updater.set(updater, localMap, companion.getSetResolvedCompositionLocals());
            Function2 setHash = companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value, which avoids redundant node updates.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setHash);
            }
            Updater.set(updater, materialized, companion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String m = StringResources.stringResource(StringIds.create_release_model_ethnicity, composer2, 0);
            List valueList = unwrapState(uiState).getEthnicity().getValueList();
            boolean hasError = unwrapState(uiState).getEthnicity().getHasError();
            composer2.startReplaceGroup(1566877250);
            // i3 isolates the viewModel change bits. It equals 4 only when viewModel changed, and
            // that forces each remembered callback below to be rebuilt against the new instance.
            int i3 = i2 & 14;
            boolean z = i3 == 4;
            Object ethnicityCallback = composer2.rememberedValue();
            if (z || ethnicityCallback == Composer.Companion.getEmpty()) {
                // A function reference bound to the view model: invoke casts its argument to
                // ModelEthnicityItem, forwards it to onEthnicitySelected and returns Unit.
                final class EthnicitySelectedReference extends FunctionReference implements Function1 {
                    public EthnicitySelectedReference(Object bound) {
                        super(1, bound, BaseEditViewModel.class, "onEthnicitySelected", "onEthnicitySelected(Lcom/miririx/contributor/models/ModelEthnicityItem;)V", 0);
                    }

                    @Override
                    public Object invoke(Object value) {
                        dispatch((ModelEthnicityItem) value);
                        return Unit.INSTANCE;
                    }

                    public final void dispatch(ModelEthnicityItem p0) {
                        Intrinsics.checkNotNullParameter(p0, "p0");
                        ((BaseEditViewModel) receiver).onEthnicitySelected(p0);
                    }
                }
                ethnicityCallback = new EthnicitySelectedReference(viewModel);
                composer2.updateRememberedValue(ethnicityCallback);
            }
            // While viewModel is unchanged, the same reference object is reused across
            // recompositions, so the field receives a stable callback.
            KFunction ethnicityFunction = (KFunction) ethnicityCallback;
            composer2.endReplaceGroup();
            boolean isDropDownSelected = unwrapState(uiState).isEthnicityDropDownShown();
            String selectedValue = unwrapState(uiState).getEthnicity().getSelectedValue();
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.stable;
            long l = theme.getColors(composer2, themeStable).getTextColor();
            composer2.startReplaceGroup(1566885510);
            boolean z2 = i3 == 4;
            Object dropDownCallback = composer2.rememberedValue();
            if (z2 || dropDownCallback == Composer.Companion.getEmpty()) {
                // Unboxes the Boolean argument and forwards it to onShowDropDownEthnicity on the
                // bound view model.
                final class ShowDropDownReference extends FunctionReference implements Function1 {
                    public ShowDropDownReference(Object bound) {
                        super(1, bound, BaseEditViewModel.class, "onShowDropDownEthnicity", "onShowDropDownEthnicity(Z)V", 0);
                    }

                    @Override
                    public Object invoke(Object value) {
                        dispatch((Boolean) value);
                        return Unit.INSTANCE;
                    }

                    public final void dispatch(boolean z) {
                        ((BaseEditViewModel) receiver).onShowDropDownEthnicity(z);
                    }
                }
                dropDownCallback = new ShowDropDownReference(viewModel);
                composer2.updateRememberedValue(dropDownCallback);
            }
            KFunction dropDownFunction = (KFunction) dropDownCallback;
            composer2.endReplaceGroup();
            // The ethnicity field receives its label, options, error flag, selection callback,
            // current value, dropdown visibility and dropdown toggle, followed by a true flag and
            // the theme text colour.
            SelectionFieldKt.selectionField(m, valueList, hasError, (Function1) ethnicityFunction, selectedValue, isDropDownSelected, (Function1) dropDownFunction, true, l, composer2, 12582912);
            String m2 = StringResources.stringResource(StringIds.create_release_model_age, composer2, 0);
            List valueList2 = unwrapState(uiState).getAge().getValueList();
            boolean hasError2 = unwrapState(uiState).getAge().getHasError();
            String selectedValue2 = unwrapState(uiState).getAge().getSelectedValue();
            composer2.startReplaceGroup(1566895324);
            boolean z3 = i3 == 4;
            Object ageCallback = composer2.rememberedValue();
            if (z3 || ageCallback == Composer.Companion.getEmpty()) {
                // Forwards the chosen age string to onAgeSelected after a non-null check; the
                // gender reference below does the same for onGenderSelected.
                final class AgeSelectedReference extends FunctionReference implements Function1 {
                    public AgeSelectedReference(Object bound) {
                        super(1, bound, BaseEditViewModel.class, "onAgeSelected", "onAgeSelected(Ljava/lang/String;)V", 0);
                    }

                    @Override
                    public Object invoke(Object value) {
                        dispatch((String) value);
                        return Unit.INSTANCE;
                    }

                    public final void dispatch(String p0) {
                        Intrinsics.checkNotNullParameter(p0, "p0");
                        ((BaseEditViewModel) receiver).onAgeSelected(p0);
                    }
                }
                ageCallback = new AgeSelectedReference(viewModel);
                composer2.updateRememberedValue(ageCallback);
            }
            KFunction ageFunction = (KFunction) ageCallback;
            composer2.endReplaceGroup();
            // The age dropdown gets an empty string as its fifth argument and the theme text
            // colour, which is fetched again here.
            DropdownFieldKt.spinnerTextView(m2, valueList2, hasError2, selectedValue2, "", (Function1) ageFunction, true, theme.getColors(composer2, themeStable).getTextColor(), composer2, 1597440, 0);
            String m3 = StringResources.stringResource(StringIds.create_release_model_gender, composer2, 0);
            List valueList3 = unwrapState(uiState).getGender().getValueList();
            boolean hasError3 = unwrapState(uiState).getGender().getHasError();
            String selectedValue3 = unwrapState(uiState).getGender().getSelectedValue();
            composer2.startReplaceGroup(1566907679);
            boolean z4 = i3 == 4;
            Object genderCallback = composer2.rememberedValue();
            if (z4 || genderCallback == Composer.Companion.getEmpty()) {
                final class GenderSelectedReference extends FunctionReference implements Function1 {
                    public GenderSelectedReference(Object bound) {
                        super(1, bound, BaseEditViewModel.class, "onGenderSelected", "onGenderSelected(Ljava/lang/String;)V", 0);
                    }

                    @Override
                    public Object invoke(Object value) {
                        dispatch((String) value);
                        return Unit.INSTANCE;
                    }

                    public final void dispatch(String p0) {
                        Intrinsics.checkNotNullParameter(p0, "p0");
                        ((BaseEditViewModel) receiver).onGenderSelected(p0);
                    }
                }
                genderCallback = new GenderSelectedReference(viewModel);
                composer2.updateRememberedValue(genderCallback);
            }
            KFunction genderFunction = (KFunction) genderCallback;
            composer2.endReplaceGroup();
            DropdownFieldKt.spinnerTextView(m3, valueList3, hasError3, selectedValue3, "", (Function1) genderFunction, true, theme.getColors(composer2, themeStable).getTextColor(), composer2, 1597440, 0);
            // Closes the column node opened by startReusableNode; the two calls must stay paired.
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope gets a lambda that re-runs this function through renderComponent with
        // the original flags i, not the computed i2.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, changed) -> renderComponent(viewModel, i, (Composer) nextComposer, (Integer) changed));
        }
    }

    /**
     * Casts the collected State's current value to ProfileUiState, reading the latest value on
     * each call.
     */
    public static final ProfileUiState unwrapState(State combinedStateOf) {
        return (ProfileUiState) combinedStateOf.getValue();
    }

    /**
     * This is the restart entry point. It ORs 1 into the original flags, passes them through
     * ChangedFlags.update, and ignores its own changed argument i2.
     */
    public static final Unit renderComponent(BaseEditViewModel baseEditViewModel, int i, Composer composer, int i2) {
        showModelRelease(baseEditViewModel, composer, ChangedFlags.update(i | 1));
        return Unit.INSTANCE;
    }
}
