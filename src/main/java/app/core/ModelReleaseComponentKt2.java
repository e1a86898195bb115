/*
 * Composes a column of three form fields for a model release: an ethnicity dropdown and age and
 * gender spinners, each fed from the view model's collected UI state. Each field's selection
 * callback is a bound method reference to the view model. It is remembered in the composer and
 * rebuilt only when the view model argument changes. The function follows the restartable pattern:
 * it computes dirty flags, skips when nothing changed, and registers a restart lambda that calls
 * it again through modelReleaseComponentWithFlags.
 */
package app.core;

import com.miririx.contributor.models.ModelEthnicityItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class ModelReleaseComponentKt2 {
    public static final void modelReleaseComponent(final ViewModelForRelease viewModelForRelease, Composer outerComposer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModelForRelease, "viewModel");
        Composer composer = outerComposer.startRestartGroup(-2041380179);
        // The low bits of changed describe the view model argument. When (changed & 6) is 0, the
        // composer is asked, which gives 4 if the argument changed and 2 if it did not. Example:
        // changed=0 with an unchanged view model gives dirty=2.
        int dirty = (changed & 6) == 0 ? (composer.changed(viewModelForRelease) ? 4 : 2) | changed : changed;
        // Skipping happens only when the argument is known to be unchanged (dirty & 3 == 2) and
        // the composer allows it.
        if ((dirty & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2041380179, dirty, -1, "com.miririx.contributor.ui.release_create.components.ModelReleaseComponent (ModelReleaseComponent.kt:19)");
            }
            // Every getModelViewState call below reads the current value of this collected state.
            final AnimatedValue uiState = FlowCollectors.collectAsState(viewModelForRelease.getUiState(), null, null, null, composer, 0, 7);
            // Passes 16 dp as the second float; mask 13 (binary 1101) marks the first, third and
            // fourth values as defaults.
            androidx.compose.ui.e modifier = androidx.compose.foundation.layout.e.l(androidx.compose.foundation.layout.f.h(androidx.compose.ui.e.a_4, 0.0f, 1, null), 0.0f, Dp.of(16), 0.0f, 0.0f, 13, null);
            // Children are placed from the top and aligned to the start.
            MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.INSTANCE.getTop(), Alignments.INSTANCE.getStart(), composer, 0);
            int keyHash = ComposeKeys.currentKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.e materialized = androidx.compose.ui.c.e(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getDefaultFactory();
            if (composer.getApplier() == null) {
                ComposeKeys.invalidApplier();
            }
            composer.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.of(composer);
            Updater.set(updater, measurePolicy, companion.getMeasurePolicyAction());
            Updater.set(updater, localMap, companion.getLocalMapAction());
            Function2 setKeyHash = companion.getIntAction();
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids a redundant node update.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                updater.updateRememberedValue(Integer.valueOf(keyHash));
                updater.apply(Integer.valueOf(keyHash), setKeyHash);
            }
            Updater.set(updater, materialized, companion.getModifierAction());
            ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
            String ethnicityLabel = StringResolver.stringResource(StringResources2.create_release_model_ethnicity, composer, 0);
            List valueList = getModelViewState(uiState).getEthnicityField().getValueList();
            boolean hasError = getModelViewState(uiState).getEthnicityField().getHasError();
            composer.startReplaceGroup(243299119);
            // (dirty & 14) == 4 means the view model argument changed, so a remembered reference
            // bound to the old view model must be rebuilt.
            boolean recreateEthnicity = (dirty & 14) == 4;
            Object ethnicityCallback = composer.rememberedValue();
            // The reference is also built on first composition, when the slot still holds the
            // Empty marker.
            if (recreateEthnicity || ethnicityCallback == Composer.Companion.getEmpty()) {
                // A bound reference that forwards a selected ModelEthnicityItem to the view
                // model's onEthnicitySelected and returns Unit.
                final class EthnicitySelectedReference extends FunctionReference implements Function1 {
                    public EthnicitySelectedReference(Object boundReceiver) {
                        super(1, boundReceiver, ViewModelForRelease.class, "onEthnicitySelected", "onEthnicitySelected(Lcom/miririx/contributor/models/ModelEthnicityItem;)V", 0);
                    }

                    @Override
                    public Object invoke(Object p1) {
                        select((ModelEthnicityItem) p1);
                        return Unit.INSTANCE;
                    }

                    public final void select(ModelEthnicityItem p1) {
                        // A null item fails Kotlin's null check here before anything reaches the
                        // view model.
                        Intrinsics.checkNotNullParameter(p1, "p0");
                        ((ViewModelForRelease) receiver).onEthnicitySelected(p1);
                    }
                }
                ethnicityCallback = new EthnicitySelectedReference(viewModelForRelease);
                composer.updateRememberedValue(ethnicityCallback);
            }
            ObserverAdapter observerAdapter = (ObserverAdapter) ethnicityCallback;
            composer.endReplaceGroup();
            boolean showDropDownEthnicity = getModelViewState(uiState).isShowDropDownEthnicity();
            String selectedValue = getModelViewState(uiState).getEthnicityField().getSelectedValue();
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int themeFlags = MaterialTheme.$stable;
            long textColor = materialTheme.getColors(composer, themeFlags).getPrimary();
            composer.startReplaceGroup(243307379);
            boolean recreateDropDown = (dirty & 14) == 4;
            Object dropDownCallback = composer.rememberedValue();
            if (recreateDropDown || dropDownCallback == Composer.Companion.getEmpty()) {
                // Forwards the dropdown's open or closed flag to onShowDropDownEthnicity.
                final class ShowDropDownReference extends FunctionReference implements Function1 {
                    public ShowDropDownReference(Object boundReceiver) {
                        super(1, boundReceiver, ViewModelForRelease.class, "onShowDropDownEthnicity", "onShowDropDownEthnicity(Z)V", 0);
                    }

                    @Override
                    public Object invoke(Object p1) {
                        // Unboxing the Boolean means a null argument throws here.
                        show(((Boolean) p1));
                        return Unit.INSTANCE;
                    }

                    public final void show(boolean p0) {
                        ((ViewModelForRelease) receiver).onShowDropDownEthnicity(p0);
                    }
                }
                dropDownCallback = new ShowDropDownReference(viewModelForRelease);
                composer.updateRememberedValue(dropDownCallback);
            }
            ObserverAdapter observerAdapter2 = (ObserverAdapter) dropDownCallback;
            composer.endReplaceGroup();
            // Ethnicity uses the expandable dropdown: its open state is held by the view model and
            // toggled through the second remembered reference.
            ExpandableDropdownKt.expandableDropdown(ethnicityLabel, valueList, hasError, (Function1) observerAdapter, selectedValue, showDropDownEthnicity, (Function1) observerAdapter2, true, textColor, composer, 12582912);
            String ageLabel = StringResolver.stringResource(StringResources2.create_release_model_age, composer, 0);
            List valueList2 = getModelViewState(uiState).getAgeField().getValueList();
            boolean hasError2 = getModelViewState(uiState).getAgeField().getHasError();
            String selectedValue2 = getModelViewState(uiState).getAgeField().getSelectedValue();
            // Each field has its own replace-group key, so each remembered callback sits in its
            // own slot and the three do not overwrite one another.
            composer.startReplaceGroup(243317193);
            boolean recreateAge = (dirty & 14) == 4;
            Object ageCallback = composer.rememberedValue();
            if (recreateAge || ageCallback == Composer.Companion.getEmpty()) {
                // Forwards the selected age string to onAgeSelected after the same null check.
                final class AgeSelectedReference extends FunctionReference implements Function1 {
                    public AgeSelectedReference(Object boundReceiver) {
                        super(1, boundReceiver, ViewModelForRelease.class, "onAgeSelected", "onAgeSelected(Ljava/lang/String;)V", 0);
                    }

                    @Override
                    public Object invoke(Object p1) {
                        select((String) p1);
                        return Unit.INSTANCE;
                    }

                    public final void select(String p1) {
                        Intrinsics.checkNotNullParameter(p1, "p0");
                        ((ViewModelForRelease) receiver).onAgeSelected(p1);
                    }
                }
                ageCallback = new AgeSelectedReference(viewModelForRelease);
                composer.updateRememberedValue(ageCallback);
            }
            ObserverAdapter observerAdapter3 = (ObserverAdapter) ageCallback;
            composer.endReplaceGroup();
            // The age spinner gets an empty string as its fifth argument and the primary color
            // read again from the theme.
            DropdownFieldKt.spinnerTextView(ageLabel, valueList2, hasError2, selectedValue2, "", (Function1) observerAdapter3, true, materialTheme.getColors(composer, themeFlags).getPrimary(), composer, 1597440, 0);
            String genderLabel = StringResolver.stringResource(StringResources2.create_release_model_gender, composer, 0);
            List valueList3 = getModelViewState(uiState).getGenderField().getValueList();
            boolean hasError3 = getModelViewState(uiState).getGenderField().getHasError();
            String selectedValue3 = getModelViewState(uiState).getGenderField().getSelectedValue();
            composer.startReplaceGroup(243329548);
            boolean recreateGender = (dirty & 14) == 4;
            Object genderCallback = composer.rememberedValue();
            if (recreateGender || genderCallback == Composer.Companion.getEmpty()) {
                // Same pattern as the age reference, forwarding the selected string to
                // onGenderSelected.
                final class GenderSelectedReference extends FunctionReference implements Function1 {
                    public GenderSelectedReference(Object boundReceiver) {
                        super(1, boundReceiver, ViewModelForRelease.class, "onGenderSelected", "onGenderSelected(Ljava/lang/String;)V", 0);
                    }

                    @Override
                    public Object invoke(Object p1) {
                        select((String) p1);
                        return Unit.INSTANCE;
                    }

                    public final void select(String p1) {
                        Intrinsics.checkNotNullParameter(p1, "p0");
                        ((ViewModelForRelease) receiver).onGenderSelected(p1);
                    }
                }
                genderCallback = new GenderSelectedReference(viewModelForRelease);
                composer.updateRememberedValue(genderCallback);
            }
            ObserverAdapter observerAdapter4 = (ObserverAdapter) genderCallback;
            composer.endReplaceGroup();
            DropdownFieldKt.spinnerTextView(genderLabel, valueList3, hasError3, selectedValue3, "", (Function1) observerAdapter4, true, materialTheme.getColors(composer, themeFlags).getPrimary(), composer, 1597440, 0);
            // Closes the node opened by startReusableNode, after all three fields have been
            // emitted inside it.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When nothing changed, the whole body is skipped and the earlier output is kept.
            composer.skipToGroupEnd();
        }
        // A non-null scope receives a lambda that reruns this function with the original changed
        // flags.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, flags) -> modelReleaseComponentWithFlags(viewModelForRelease, changed, (Composer) nextComposer, (Integer) flags));
        }
    }

    /**
     * Unchecked cast: the collected value must be a CreateReleaseUiState, or this throws
     * ClassCastException.
     */
    public static final CreateReleaseUiState getModelViewState(AnimatedValue animatedValue) {
        return (CreateReleaseUiState) animatedValue.getValue();
    }

    public static final Unit modelReleaseComponentWithFlags(ViewModelForRelease viewModelForRelease, int i, Composer composer, int i2) {
        // Sets bit 0 before passing the flags through BitInterleaver.interleaveBits; for example,
        // changed=4 becomes 5 before the transform.
        modelReleaseComponent(viewModelForRelease, composer, BitInterleaver.interleaveBits(i | 1));
        return Unit.INSTANCE;
    }
}
