/*
 * Builds a toolbar composable in two layers. ToolbarView turns a text button (label and click)
 * into an actions lambda and delegates to ToolbarWithActions. ToolbarWithActions lays out a column
 * that holds an ep.c call (fed a title lambda built on ToolbarContentRow and a navigation lambda)
 * and an optional divider. Each composable records which arguments changed in a flag word, applies
 * defaults, skips when nothing changed, and registers a restart lambda that re-enters through the
 * restart* and *Update methods with the captured values. The label and the visibility flags live
 * in remembered states that the inner lambdas read.
 */
package app.core;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.core.a29;
import app.core.dm4;
import app.core.dt;
import app.core.e96;
import app.core.ep;
import app.core.fb;
import app.core.g38;
import app.core.g55;
import app.core.gr5;
import app.core.iy7;
import app.core.k01;
import app.core.lp3;
import app.core.mh9;
import app.core.p61;
import app.core.q58;
import app.core.r61;
import app.core.st7;
import app.core.ta0;
import app.core.xd0;
import app.core.z19;
import app.core.z35;
import app.core.z92;

public abstract class ToolbarViewKt {
	/**
	 * Restart entry called from ToolbarView's scope lambda; forwards to ToolbarViewUpdate, which
	 * rebuilds the flag word from the original changes.
	 */
	public static Unit restartToolbarView(String title, boolean isNavigationVisible, boolean isDividerVisible, String buttonLabel,
			Function0 onButtonClick, Function0 onNavigationClick, Function3 navigationIcon, int changes, int defaults,
			Composer composer, int changed) {
		return ToolbarViewUpdate(title, isNavigationVisible, isDividerVisible, buttonLabel, onButtonClick, onNavigationClick,
				navigationIcon, changes, defaults, composer, changed);
	}

	/**
	 * Restart entry called from ToolbarWithActions' scope lambda; forwards to
	 * ToolbarWithActionsUpdate.
	 */
	public static Unit restartToolbarWithActions(String title, boolean isNavigationVisible, boolean isDividerVisible,
			Function3 actions, Function3 navigationIcon, Function0 onNavigationClick, int changes, int defaults,
			Composer composer, int changed) {
		return ToolbarWithActionsUpdate(title, isNavigationVisible, isDividerVisible, actions, navigationIcon,
				onNavigationClick, changes, defaults, composer, changed);
	}

	/**
	 * changes holds caller-known change bits in 3-bit slots from bit 1: title 1-3, navigation flag
	 * 4-6, divider 7-9, label 10-12, button click 13-15, navigation click 16-18, icon 19-21.
	 * defaults has one bit per optional argument (2, 4, 8, 0x10, 0x20, 0x40), telling the method
	 * to substitute true, true or null.
	 */
	public static final void ToolbarView(
			String title, boolean isNavigationVisible, boolean isDividerVisible, String buttonLabel,
			Function0 onButtonClick, Function0 onNavigationClick, Function3 navigationIcon,
			Composer composer, int changes, int defaults
	) {
		int c = changes;
		Intrinsics.checkNotNullParameter(title, "title");

		Composer composer2 = composer.startRestartGroup(-1065394032);

		// Collect which arguments changed since the last composition
		int titleChanged;
		Object remembered;
		// A defaulted argument gets both slot bits (here 6), which the skip test counts as
		// unchanged. Otherwise, unless the caller already filled the slot, composer.changed sets 4
		// for changed or 2 for same; the following blocks repeat this per slot.
		if ((defaults & 1) != 0) {
			c |= 6;
		} else if ((changes & 6) == 0) {
			titleChanged = composer2.changed(title) ? 4 : 2;
			c = titleChanged | changes;
		} else {
			c = changes;
		}

		boolean navigationVisible = isNavigationVisible;
		if ((defaults & 2) != 0) {
			c |= 0x30;
		} else {
			if ((changes & 0x30) == 0) {
				c |= composer2.changed(isNavigationVisible) ? 32 : 16;
			}
		}

		boolean dividerVisible = isDividerVisible;
		if ((defaults & 4) != 0) {
			c |= 0x180;
		} else {
			if ((changes & 0x180) == 0) {
				c |= composer2.changed(isDividerVisible) ? 256 : 128;
			}
		}

		String label = buttonLabel;
		if ((defaults & 8) != 0) {
			c |= 0xc00;
		} else if ((changes & 0xc00) == 0) {
			c |= composer2.changed(buttonLabel) ? 2048 : 1024;
		}

		Function0 buttonClick = onButtonClick;
		if ((defaults & 16) != 0) {
			c |= 0x6000;
		} else if ((changes & 0x6000) == 0) {
			// Lambdas are compared by instance, so passing a new callback object on each call
			// counts as changed even if its behavior is identical.
			c |= composer2.changedInstance(onButtonClick) ? 16384 : 8192;
		}

		Function0 navigationClick = onNavigationClick;
		if ((defaults & 0x20) != 0) {
			c |= 0x30000;
		} else if ((changes & 0x30000) == 0) {
			c |= composer2.changedInstance(onNavigationClick) ? 131072 : 65536;
		}

		Function3 icon = navigationIcon;
		if ((defaults & 0x40) != 0) {
			c |= 0x180000;
		} else if ((changes & 0x180000) == 0) {
			c |= composer2.changedInstance(navigationIcon) ? 1048576 : 524288;
		}

		// Skips only when bit 0 is clear and every slot has its same bit set (2, 16, 128, 1024,
		// 8192, 65536, 524288): masked with 0x92493, the word must equal 0x92492 (599186). For
		// example, a changed title puts 4 in place of 2 and forces composition.
		if ((c & 0x92493) != 599186 || !composer2.getSkipping()) {
			// Defaults are substituted only on this path; a skipped pass keeps the incoming
			// values, which the restart lambda then captures.
			if ((defaults & 2) != 0) {
				navigationVisible = true;
			}
			if ((defaults & 4) != 0) {
				dividerVisible = true;
			}
			if ((defaults & 8) != 0) {
				label = null;
			}
			if ((defaults & 0x10) != 0) {
				buttonClick = null;
			}
			if ((defaults & 0x20) != 0) {
				navigationClick = null;
			}
			if ((defaults & 0x40) != 0) {
				icon = null;
			}

			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(
						-1065394032, c, -1, "com.example.ui.compose.views.ToolbarView (ToolbarView.kt:49)"
				);
			}

			// The label is remembered and rebuilt whenever buttonLabel changes, so the button
			// shows the current text.
			// A null label becomes "", which hides the button.
			composer2.startReplaceableGroup(460993778);
			boolean labelChanged = composer2.changed(label);
			remembered = composer2.rememberedValue();
			if (labelChanged || remembered == Composer.Companion.getEmpty()) {
				String text = label != null ? label : "";
				remembered = q58.j(text, null, 2, null);
				composer2.updateRememberedValue(remembered);
			}
			composer2.endReplaceableGroup();

			// Shared by the actions lambda and ToolbarTextButtonContent, which both read it during
			// their own composition.
			MutableState labelState = (MutableState)remembered;
			// Copied to a local so the lambda below captures this pass's value after defaults.
			Function0 clickHandler = buttonClick;

			// composableLambda keeps one lambda object under this key and swaps in the new block
			// on each pass, so the reference handed down stays stable.
			ComposableLambda actions = ComposableLambdaKt.composableLambda(
					composer2,
					1448007157,
					true,
					new Function3() {

						public final void drawToolbarActions(BoxScope view, Composer composer, int changed) {
							Intrinsics.checkNotNullParameter(view, "$this$ToolbarView");

							// Skips only when bit 0 is clear, bit 4 is set and the composer can
							// skip.
							if ((changed & 0x11) != 16 || !composer.getSkipping()) {
								if (ComposerKt.isTraceInProgress()) {
									ComposerKt.traceEventStart(
											1448007157, changed, -1, "com.example.ui.compose.views.ToolbarView.<anonymous> (ToolbarView.kt:54)"
									);
								}

								String text = ToolbarViewKt.readTitleText(labelState);
								// Nothing is emitted for empty text; the button's groups exist
								// only while the label is non-empty.
								if (text.length() > 0) {
									composer.startReplaceableGroup(1684437557);
									boolean changedClick = composer.changed(clickHandler);
									Object onClick = composer.rememberedValue();
									// Rebuilt only when clickHandler changes; invokeIfNotNull
									// turns a null callback into a no-op, so the handler passed on
									// is never null.
									if (changedClick || onClick == Composer.Companion.getEmpty()) {
										onClick = (Function0)() -> invokeIfNotNull(clickHandler);
										composer.updateRememberedValue(onClick);
									}
									Function0 fn = (Function0)onClick;
									composer.endReplaceableGroup();

									Function3 content = ComposableLambdaKt.composableLambda(
											composer,
											1138150301,
											true,
											new ToolbarTextButtonContent(labelState)
									);

									// 0x1fe marks arguments 1 through 8 (the nulls and false) as
									// defaulted, leaving only the handler and the content
									// supplied.
									xd0.c(fn, null, false, null, null, null, null, null, null, content, composer, 0x30000000, 0x1fe);
								}

								if (ComposerKt.isTraceInProgress()) {
									ComposerKt.traceEventEnd();
								}
							} else {
								composer.skipToGroupEnd();
							}
						}

						@Override
						public Object invoke(Object view, Object composer, Object changed) {
							drawToolbarActions((BoxScope)view, (Composer)composer, ((Number)changed).intValue());
							return Unit.INSTANCE;
						}
					}
			);

			// Title and visibility slots pass through unchanged, and actions get a fixed 0xc00,
			// which counts as same. The icon slot moves from bits 19-21 down by 6 to 13-15, and
			// the navigation-click slot stays at 16-18. Label and button click are not passed on
			// because they live inside the actions lambda. For example, c = 0x100004 (title and
			// icon changed) yields 0x4 | 0xc00 | 0x4000.
			ToolbarWithActions(
					title,
					navigationVisible,
					dividerVisible,
					actions,
					icon,
					navigationClick,
					composer2,
					c & 0x0e | 0xc00 | c & 0x70 | c & 0x380 | 0xe000 & c >> 6 | c & 0x70000,
					0
			);

			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer2.skipToGroupEnd();
		}

		// A non-null scope gets a lambda that re-runs ToolbarView with the values after defaults
		// plus the original changes and defaults, so defaulted arguments stay defaulted on
		// restart.
		ScopeUpdateScope u = composer2.endRestartGroup();
		if (u != null) {
			// These variables were reassigned above, so effectively final copies are needed for
			// the lambda to capture them.
			boolean navigationVisibleValue = navigationVisible;
			boolean dividerVisibleValue = dividerVisible;
			String labelValue = label;
			Function0 buttonClickValue = buttonClick;
			Function0 navigationClickValue = navigationClick;
			Function3 iconValue = icon;
			u.updateScope((Function2)(fn2, ch) -> {
				return ToolbarViewKt.restartToolbarView(
						title,
						navigationVisibleValue,
						dividerVisibleValue,
						labelValue,
						buttonClickValue,
						navigationClickValue,
						iconValue,
						changes,
						defaults,
						(Composer) fn2,
						((Number) ch).intValue()
				);
			});
		}
	}

	// Invokes the callback if present
	private static Unit invokeIfNotNull(Function0 lambda) {
		if (lambda != null) {
			lambda.invoke();
		}
		// Returns Unit so the lambdas built around it satisfy Function0's Object-returning invoke.
		return Unit.INSTANCE;
	}

	public static final String getTitleText(MutableState mutableState) {
		// ToolbarView always stores the label or "", so reads from its state get a non-null
		// String.
		return (String) mutableState.getValue();
	}

	/**
	 * Uses the same flag layout as ToolbarView with six slots: title 1-3, navigation flag 4-6,
	 * divider 7-9, actions 10-12, icon 13-15, navigation click 16-18. Defaults bits 2, 4, 8, 0x10
	 * and 0x20 substitute true, true, null, null and null. ToolbarView calls it with defaults 0,
	 * so there every argument is used as given.
	 */
	public static final void ToolbarWithActions(
			final String title,
			boolean isNavigationVisible,
			boolean isDividerVisible,
			Function3 actions,
			Function3 navigationIcon,
			Function0 onNavigationClick,
			Composer composer,
			int changes,
			int defaults
	) {
		Composer composer3;
		int c;
		boolean navigationVisible;
		boolean dividerVisible;
		Function3 contentPtr;
		Function3 iconPtr;
		Function0 navigationClick;
		Intrinsics.checkNotNullParameter(title, "title");

		c = changes;
		composer3 = composer.startRestartGroup(1174044091);

		if ((defaults & 1) != 0) {
			c = changes | 6;
		} else if ((changes & 6) == 0) {
			c = (composer3.changed(title) ? 4 : 2) | changes;
		}

		// Default bits are kept in locals because each is tested twice: once to mark its slot, and
		// again to substitute the value.
		int defNavigationVisible = defaults & 2;
		navigationVisible = isNavigationVisible;
		if (defNavigationVisible != 0) {
			c |= 0x30;
		} else if ((changes & 0x30) == 0) {
			c = c | (composer3.changed(isNavigationVisible) ? 32 : 16);
		}

		int defDividerVisible = defaults & 4;
		dividerVisible = isDividerVisible;
		if (defDividerVisible != 0) {
			c |= 0x180;
		} else if ((changes & 0x180) == 0) {
			c = c | (composer3.changed(isDividerVisible) ? 256 : 128);
		}

		// contentPtr gets actions on every branch; the split only decides which flag bits are set.
		int defActions = defaults & 8;
		if (defActions != 0) {
			contentPtr = actions;
			c |= 0xc00;
		} else if ((changes & 0xc00) == 0) {
			contentPtr = actions;
			c = c | (composer3.changedInstance(actions) ? 2048 : 1024);
		} else {
			contentPtr = actions;
		}

		int defNavIcon = defaults & 0x10;
		if (defNavIcon != 0) {
			c |= 0x6000;
			iconPtr = navigationIcon;
		} else if ((changes & 0x6000) == 0) {
			iconPtr = navigationIcon;
			c = c | (composer3.changedInstance(navigationIcon) ? 16384 : 8192);
		} else {
			iconPtr = navigationIcon;
		}

		int defOnNav = defaults & 0x20;
		if (defOnNav != 0) {
			c |= 0x30000;
			navigationClick = onNavigationClick;
		} else {
			navigationClick = onNavigationClick;
			if ((changes & 0x30000) == 0) {
				c = c | (composer3.changedInstance(onNavigationClick) ? 131072 : 65536);
			}
		}

		// Skip rule for six slots: (c & 0x12493) must equal 0x12492 (74898), meaning bit 0 is
		// clear and every same bit is set. From ToolbarView, actions always arrive as 0xc00, so
		// only the other slots and the force bit decide.
		if ((c & 0x12493) != 74898 || !composer3.getSkipping()) {
			if (defNavigationVisible != 0) {
				navigationVisible = true;
			}
			if (defDividerVisible != 0) {
				dividerVisible = true;
			}
			if (defActions != 0) {
				contentPtr = null;
			}
			if (defNavIcon != 0) {
				iconPtr = null;
			}
			if (defOnNav != 0) {
				navigationClick = null;
			}

			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1174044091, c, -1, "com.example.ui.compose.views.ToolbarView (ToolbarView.kt:72)");
			}

			// Visibility flags are remembered and rebuilt whenever the arguments change, so the
			// navigation icon and divider, which read these held states, follow them.
			composer3.startReplaceableGroup(461015988);
			boolean navChanged = composer3.changed(navigationVisible);
			Object navStateHold = composer3.rememberedValue();
			if (navChanged || navStateHold == Composer.Companion.getEmpty()) {
				navStateHold = q58.j(navigationVisible, null, 2, null);
				composer3.updateRememberedValue(navStateHold);
			}
			// Captured by drawNavigationIcon, which decides on each pass whether to emit the
			// navigation row.
			MutableState isNavigationVisibleStateHold = (MutableState)navStateHold;
			composer3.endReplaceableGroup();

			composer3.startReplaceableGroup(461018284);
			boolean dividerChanged = composer3.changed(dividerVisible);
			Object dividerVisibleHold = composer3.rememberedValue();
			if (dividerChanged || dividerVisibleHold == Composer.Companion.getEmpty()) {
				dividerVisibleHold = q58.j(dividerVisible, null, 2, null);
				composer3.updateRememberedValue(dividerVisibleHold);
			}
			MutableState isDividerVisibleStateHold = (MutableState)dividerVisibleHold;
			composer3.endReplaceableGroup();

			composer3.startReplaceableGroup(-483455358);
			Modifier.Companion modifierCompanion = Modifier.Companion;
			// Column holding the ep.c call and, below it, the optional divider. Its node is
			// emitted as in ToolbarContentRow: created on insertion, reused afterwards, and given
			// a key hash only when the hash differs.
			MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(dt.a.f(), fb.a_4.j(), composer3, 0);
			composer3.startReplaceableGroup(-1323940314);
			int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
			CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
			ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
			Function0 ctor = nodeCompanion.getConstructor();
			Function3 factory = dm4.d(modifierCompanion);
			if (composer3.getApplier() == null) {
				ComposablesKt.invalidApplier();
			}

			composer3.startReusableNode();
			if (composer3.getInserting()) {
				composer3.createNode(ctor);
			} else {
				composer3.useNode();
			}

			Composer localComposer = mh9.b(composer3);
			mh9.g(localComposer, columnPolicy, nodeCompanion.getSetMeasurePolicy());
			mh9.g(localComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
			Function2 setNode = nodeCompanion.getSetCompositeKeyHash();
			if (localComposer.getInserting() || !Intrinsics.areEqual(localComposer.rememberedValue(), keyHash)) {
				localComposer.updateRememberedValue(keyHash);
				localComposer.apply(keyHash, setNode);
			}

			factory.invoke(g38.a(g38.b(composer3)), composer3, 0);

			composer3.startReplaceableGroup(2058660585);
			ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
			Modifier mod = androidx.compose.foundation.layout.f.i(modifierCompanion, z92.i(56));
			gr5 contentPadding = new gr5(null, 1, null);
			a29 colorsDef = a29.a;
			iy7 themeInstance = iy7.a;
			long containerColor = themeInstance.b(composer3, 6).a();
			long titleColor = z35.a.a(composer3, z35.b).t();

			// Flag word for colorsDef.b; its defaults mask 22 sets bits 1, 2 and 4, which match
			// the three 0L arguments.
			int stableFlags = a29.b << 15;
			// Effectively final copies of the values after defaults, for capture by the nested
			// lambdas.
			Function3 actionsContent = contentPtr;
			z19 colors = colorsDef.b(containerColor, 0L, 0L, titleColor, 0L, composer3, stableFlags, 22);
			Function3 navIcon = iconPtr;
			Function0 navClick = navigationClick;

			// ep.c receives the title lambda, the modifier, the navigation lambda, the padding and
			// the colors; 438 and 72 are flag words tied to that argument list.
			ep.c(ComposableLambdaKt.composableLambda(composer3, 1872558701, true, new Function2() {
				public final void drawTitle(Composer composer4, int changed) {
					// (changed & 3) == 2 means bit 0 is clear and bit 1 is set; only then, and
					// only if the composer can skip, is the body skipped.
					if ((changed & 3) == 2 && composer4.getSkipping()) {
						composer4.skipToGroupEnd();
					} else {
						if (ComposerKt.isTraceInProgress()) {
							ComposerKt.traceEventStart(1872558701, changed, -1,
									"com.example.ui.compose.views.ToolbarView.<anonymous>.<anonymous> (ToolbarView.kt:88)");
						}
						Modifier fillSize = androidx.compose.foundation.layout.f.d(androidx.compose.foundation.layout.f.h(Modifier.Companion,
								0.0F, 1, null), 0.0F, 1, null);
						String titleText = title;
						Function3 content = actionsContent;
						composer4.startReplaceableGroup(-270267587);
						// Three objects are each stored once with no key, so they survive every
						// recomposition of this lambda: a g55, the r61 shared with
						// ToolbarContentRow, and a Boolean state that starts false. All three go
						// to p61.f together.
						composer4.startReplaceableGroup(-3687241);
						Object measurerValue = composer4.rememberedValue();
						if (measurerValue == Composer.Companion.getEmpty()) {
							measurerValue = new g55();
							composer4.updateRememberedValue(measurerValue);
						}
						composer4.endReplaceableGroup();
						g55 measurer = (g55) measurerValue;
						composer4.startReplaceableGroup(-3687241);
						Object scopeValue = composer4.rememberedValue();
						if (scopeValue == Composer.Companion.getEmpty()) {
							scopeValue = new r61();
							composer4.updateRememberedValue(scopeValue);
						}
						composer4.endReplaceableGroup();
						r61 layoutScope = (r61) scopeValue;
						composer4.startReplaceableGroup(-3687241);
						Object remeasureValue = composer4.rememberedValue();
						if (remeasureValue == Composer.Companion.getEmpty()) {
							remeasureValue = q58.j(Boolean.FALSE, null, 2, null);
							composer4.updateRememberedValue(remeasureValue);
						}
						composer4.endReplaceableGroup();
						// p61.f returns a pair: the measure policy for the layout node, and the
						// callback ToolbarContentRow runs when r61.b() changes during composition.
						e96 measurePolicyPair = p61.f(257, layoutScope, (MutableState) remeasureValue, measurer, composer4, 4544);
						MeasurePolicy measurePolicy = (MeasurePolicy) measurePolicyPair.a();
						Function0 onHelpersChanged = (Function0) measurePolicyPair.b();
						// The semantics block, the content row and the measure policy all share
						// the same g55 and r61 instances; the content row receives title and
						// actions from this pass.
						dm4.a(st7.d(fillSize, false, new ToolbarSemantics(measurer), 1, null),
								ComposableLambdaKt.composableLambda(composer4, -819894182, true,
										new ToolbarContentRow(layoutScope, 6, onHelpersChanged, titleText, content)),
								measurePolicy, composer4, 48, 0);
						composer4.endReplaceableGroup();
						if (ComposerKt.isTraceInProgress()) {
							ComposerKt.traceEventEnd();
						}
					}
				}

				@Override
				public Object invoke(Object o1, Object o2) {
					drawTitle((Composer) o1, ((Number) o2).intValue());
					return Unit.INSTANCE;
				}
			}), mod, ComposableLambdaKt.composableLambda(composer3, 96483627, true, new Function2() {
				public final void drawNavigationIcon(Composer composer4, int changed) {
					// Same skip rule as drawTitle.
					if ((changed & 3) == 2 && composer4.getSkipping()) {
						composer4.skipToGroupEnd();
					} else {
						if (ComposerKt.isTraceInProgress()) {
							ComposerKt.traceEventStart(96483627, changed, -1,
									"com.example.ui.compose.views.ToolbarView.<anonymous>.<anonymous> (ToolbarView.kt:114)");
						}
						// The row and its node exist only while the held navigation flag is true;
						// turning the flag off removes the node.
						if (ToolbarViewKt.readNavigationVisible(isNavigationVisibleStateHold)) {
							Modifier rowModifier = androidx.compose.foundation.layout.e.l(androidx.compose.foundation.layout.f.i(Modifier.Companion,
									z92.i(56)), 0.0F, 0.0F, z92.i(16), 0.0F, 11, null);
							fb.c verticalAlignment = fb.a_4.h();
							Function3 icon = navIcon;
							Function0 click = navClick;
							composer4.startReplaceableGroup(693286680);
							MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(dt.a.e(), verticalAlignment, composer4, 48);
							composer4.startReplaceableGroup(-1323940314);
							int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer4, 0);
							CompositionLocalMap rowLocalMap = composer4.getCurrentCompositionLocalMap();
							ComposeUiNode.Companion rowNodeCompanion = ComposeUiNode.Companion;
							Function0 rowCtor = rowNodeCompanion.getConstructor();
							Function3 rowFactory = dm4.d(rowModifier);
							if (composer4.getApplier() == null) {
								ComposablesKt.invalidApplier();
							}
							composer4.startReusableNode();
							if (composer4.getInserting()) {
								composer4.createNode(rowCtor);
							} else {
								composer4.useNode();
							}
							Composer rowComposer = mh9.b(composer4);
							mh9.g(rowComposer, rowPolicy, rowNodeCompanion.getSetMeasurePolicy());
							mh9.g(rowComposer, rowLocalMap, rowNodeCompanion.getSetResolvedCompositionLocals());
							Function2 setRowKeyHash = rowNodeCompanion.getSetCompositeKeyHash();
							if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
								rowComposer.updateRememberedValue(rowKeyHash);
								rowComposer.apply(rowKeyHash, setRowKeyHash);
							}
							rowFactory.invoke(g38.a(g38.b(composer4)), composer4, 0);
							composer4.startReplaceableGroup(2058660585);
							RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
							// Each branch has its own group key, so switching between a custom
							// icon and the default button replaces the slots instead of reusing
							// them.
							if (icon != null) {
								composer4.startReplaceableGroup(-767680299);
								icon.invoke(rowScope, composer4, 6);
								composer4.endReplaceableGroup();
							} else {
								composer4.startReplaceableGroup(-767622298);
								composer4.startReplaceableGroup(1776354066);
								// Rebuilt only when click changes; a null navigation click still
								// yields a non-null no-op handler.
								boolean clickChanged = composer4.changed(click);
								Object onClick = composer4.rememberedValue();
								if (clickChanged || onClick == Composer.Companion.getEmpty()) {
									onClick = (Function0) () -> invokeIfNotNull(click);
									composer4.updateRememberedValue(onClick);
								}
								Function0 clickHandler = (Function0) onClick;
								composer4.endReplaceableGroup();
								// The default navigation control gets the handler and k01.a_4.a();
								// 196608 and 30 are flag words tied to that argument list.
								lp3.b(clickHandler, null, false, null, null, k01.a_4.a(), composer4, 196608, 30);
								composer4.endReplaceableGroup();
							}
							// Closes the row content, node, key-hash and row groups in reverse of
							// their opening.
							composer4.endReplaceableGroup();
							composer4.endNode();
							composer4.endReplaceableGroup();
							composer4.endReplaceableGroup();
						}
						if (ComposerKt.isTraceInProgress()) {
							ComposerKt.traceEventEnd();
						}
					}
				}

				@Override
				public Object invoke(Object o1, Object o2) {
					drawNavigationIcon((Composer) o1, ((Number) o2).intValue());
					return Unit.INSTANCE;
				}
			}), null, contentPadding, colors, null, composer3, 438, 72);

			// The divider has its own group so toggling it adds or removes only this part; it
			// reads the held divider state, not the raw argument.
			composer3.startReplaceableGroup(1684510815);
			if (isDividerVisible(isDividerVisibleStateHold)) {
				ta0.a(androidx.compose.foundation.a.d(androidx.compose.foundation.layout.f.i(androidx.compose.foundation.layout.f.h(modifierCompanion,
						0.0F, 1, null), z92.i(1)), themeInstance.b(composer3, 6).b(), null, 2, null), composer3, 0);
			}
			composer3.endReplaceableGroup();
			// Closes the column content, node, key-hash and column groups in reverse of their
			// opening; a mismatch corrupts the slot table.
			composer3.endReplaceableGroup();
			composer3.endNode();
			composer3.endReplaceableGroup();
			composer3.endReplaceableGroup();

			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer3.skipToGroupEnd();
		}

		// As in ToolbarView, the restart lambda captures the values after defaults together with
		// the original changes and defaults.
		ScopeUpdateScope endScope = composer3.endRestartGroup();
		if (endScope != null) {
			boolean navigationVisibleValue = navigationVisible;
			boolean dividerVisibleValue = dividerVisible;
			Function3 contentValue = contentPtr;
			Function3 iconValue = iconPtr;
			Function0 navigationClickValue = navigationClick;
			endScope.updateScope((Function2)(fn2, ch) -> {
				return ToolbarViewKt.restartToolbarWithActions(
						title,
						navigationVisibleValue,
						dividerVisibleValue,
						contentValue,
						iconValue,
						navigationClickValue,
						changes,
						defaults,
						(Composer)fn2,
						((Number)ch).intValue()
				);
			});
		}
	}

	/**
	 * Re-entry after a restart: ORs in bit 0, the bit the skip test requires to be clear, then
	 * passes the word through updateChangedFlags.
	 */
	public static final Unit ToolbarViewUpdate(String title, boolean isNavigationVisible, boolean isDividerVisible,
			String buttonLabel, Function0 onButtonClick, Function0 onNavigationClick, Function3 navigationIcon,
			int changes, int defaults, Composer composer, int changed) {
		ToolbarView(title, isNavigationVisible, isDividerVisible, buttonLabel, onButtonClick, onNavigationClick,
				navigationIcon, composer, RecomposeScopeImplKt.updateChangedFlags(changes | 1), defaults);
		return Unit.INSTANCE;
	}

	public static final boolean isNavigationVisible(MutableState mutableState) {
		// Unboxes the held Boolean; the states built in ToolbarWithActions always hold the
		// effective flag.
		return (Boolean) mutableState.getValue();
	}

	public static final boolean isDividerVisible(MutableState mutableState) {
		return (Boolean) mutableState.getValue();
	}

	/**
	 * Re-entry for ToolbarWithActions, building its flag word the same way as ToolbarViewUpdate.
	 */
	public static final Unit ToolbarWithActionsUpdate(String title, boolean isNavigationVisible, boolean isDividerVisible,
			Function3 actions, Function3 navigationIcon, Function0 onNavigationClick, int changes, int defaults,
			Composer composer, int changed) {
		ToolbarWithActions(title, isNavigationVisible, isDividerVisible, actions, navigationIcon, onNavigationClick,
				composer, RecomposeScopeImplKt.updateChangedFlags(changes | 1), defaults);
		return Unit.INSTANCE;
	}

	public static final String readTitleText(MutableState state) {
		// Used by the lambdas as the single read path for the label state.
		return getTitleText(state);
	}

	public static final boolean readNavigationVisible(MutableState state) {
		return isNavigationVisible(state);
	}
}
