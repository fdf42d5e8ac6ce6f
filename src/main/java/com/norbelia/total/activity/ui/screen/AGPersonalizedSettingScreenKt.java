/*
 * Renders a settings screen with two switches, one for personalized push and one for personalized
 * ads, and keeps each switch in step with the flag stored by AGPersonalizedUtils.
 * AGPersonalizedSettingScreen reads both stored flags once into state holders cached in the
 * composer. It passes those holders down through settingsScreenContent, buildSettingsList,
 * buildSettingsItem and buildSettingsColumn to the two switch rows. Switching on writes the holder
 * and the stored flag at once, but switching off first shows a confirmation dialog, and only
 * onPushDialogOk or onAdsDialogOk clear them. restartScreen re-enters the screen with the original
 * arguments when its scope has to be redrawn.
 */
package com.norbelia.total.activity.ui.screen;

import android.app.Activity;
import android.view.View;

import com.norbelia.total.R;
import com.norbelia.total.ui.compose.AGBackKt;
import com.norbelia.total.ui.compose.AGSwitchItemsKt;
import com.norbelia.total.utils.AGPersonalizedUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import unnamed.BackgroundKt;
import unnamed.CardDefaults;
import unnamed.ColorKt;
import unnamed.ColorSchemeKt;
import unnamed.DividerKt;
import unnamed.DpUnit;
import unnamed.Paddings;
import unnamed.RoundedCornerShapeKt;
import unnamed.Updater;

public final class AGPersonalizedSettingScreenKt {
   /**
    * The changed argument carries bits about the arguments; when the bits under mask 6 are unset,
    * the activity's status is worked out here and folded into dirty.
    */
   public static final void AGPersonalizedSettingScreen(final Activity activity, Composer composer, final int changed) {
      int dirty = changed;
      Composer restartComposer = composer.startRestartGroup(-24771849);

      // Example: with changed 0, an activity that differs from last time gives dirty 4, and the
      // same activity gives dirty 2.
      if ((changed & 6) == 0) {
         // Record whether activity has changed since the last composition
         dirty = (restartComposer.changedInstance(activity) ? 4 : 2) | changed;
      }

      // With dirty 2 the low two bits equal 2, so the first argument is false and the else branch
      // calls skipToGroupEnd() instead of building; with dirty 4 the bits are 0 and the screen is built.
      if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         // traceEventStart and the matching traceEventEnd below run only when ComposerKt.isTraceInProgress() is true, and they always come
         // as a pair around the body.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-24771849, dirty, -1, "com.norbelia.total.activity.ui.screen.AGPersonalizedSettingScreen (AGPersonalizedSettingScreen.kt:32)");
         }

         // When the slot holds the sentinel from composerCompanion.getEmpty(), the stored flag is read
         // and the new holder is saved with updateRememberedValue(); otherwise the saved holder is reused, so a toggle
         // made by the user is not overwritten by a fresh read.
         Object pushRemembered = restartComposer.rememberedValue();
         Composer.Companion composerCompanion = Composer.Companion;
         if (pushRemembered == composerCompanion.getEmpty()) {
            pushRemembered = SnapshotStateKt.mutableStateOf(AGPersonalizedUtils.INSTANCE.isPersonalizedPushEnabled(), SnapshotStateKt.structuralEqualityPolicy());
            restartComposer.updateRememberedValue(pushRemembered);
         }
         final MutableState pushState = (MutableState) pushRemembered;

         // Same pattern for the ads flag; the slots are read in a fixed order, so swapping these
         // two blocks would hand each holder to the wrong switch.
         Object adsRemembered = restartComposer.rememberedValue();
         if (adsRemembered == composerCompanion.getEmpty()) {
            adsRemembered = SnapshotStateKt.mutableStateOf(AGPersonalizedUtils.INSTANCE.isPersonalizedAdsEnabled(), SnapshotStateKt.structuralEqualityPolicy());
            restartComposer.updateRememberedValue(adsRemembered);
         }
         final MutableState adsState = (MutableState) adsRemembered;

         // AGBack gets the screen title and a content lambda keyed 351743782, which calls
         // settingsScreenContent with this activity and both holders.
         AGBackKt.AGBack(
                 R.string.personalized_settings,
                 null,
                 null,
                 false,
                 null,
                 (Function3) ComposableLambdaKt.rememberComposableLambda(351743782, true,
                         (Function3) (scope, contentComposer, contentChanged) -> settingsScreenContent(activity, pushState, adsState,
                                 (ColumnScope) scope, (Composer) contentComposer, (Integer) contentChanged),
                         restartComposer, 54),
                 null,
                 null,
                 null,
                 false,
                 restartComposer,
                 196608,
                 990
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      // Recompose this screen with the same arguments when its scope is invalidated
      ScopeUpdateScope scopeUpdater = restartComposer.endRestartGroup();
      // endRestartGroup() can return null, and then no restart callback is registered.
      if (scopeUpdater != null) {
         scopeUpdater.updateScope((nextComposer, nextChanged) -> restartScreen(activity, changed, (Composer) nextComposer, (Integer) nextChanged));
      }

   }

   /**
    * These four helpers unwrap the holders; the getters cast to Boolean, so a holder must only
    * ever contain a Boolean, as mutableStateOf is seeded with one.
    */
   private static final boolean isPushEnabled(MutableState pushState) {
      return (Boolean) pushState.getValue();
   }

   private static final void setPushEnabled(MutableState pushState, boolean value) {
      pushState.setValue(value);
   }

   private static final boolean isAdsEnabled(MutableState adsState) {
      return (Boolean) adsState.getValue();
   }

   private static final void setAdsEnabled(MutableState adsState, boolean value) {
      adsState.setValue(value);
   }

   /**
    * Adds three entries to the list in this order: a fixed lambda from ComposableSingletons, the
    * settings card built by buildSettingsItem, then a second fixed lambda.
    */
   private static final Unit buildSettingsList(final Activity activity, final MutableState pushState, final MutableState adsState, LazyListScope listScope) {
      ComposableSingletons$AGPersonalizedSettingScreenKt singletons = ComposableSingletons$AGPersonalizedSettingScreenKt.INSTANCE;
      listScope.item(null, null, singletons.getLambda$_44623685$anguo());
      listScope.item(null, null,
              (Function3) ComposableLambdaKt.composableLambdaInstance(1036457778, true,
                      (Function3) (itemScope, itemComposer, itemChanged) -> buildSettingsItem(activity, pushState, adsState,
                              (LazyItemScope) itemScope, (Composer) itemComposer, (Integer) itemChanged)));
      listScope.item(null, null, singletons.getLambda$478473715$anguo());
      return Unit.INSTANCE;
   }

   /**
    * Wraps the settings column in a card with an 18-unit rounded shape, colours from the theme via
    * MaterialTheme and a 1-unit elevation. Like the other content builders, it skips when (changed & 0x11)
    * equals 16; for changed 17 the masked value is 17, so the card is drawn.
    */
   private static final Unit buildSettingsItem(final Activity activity, final MutableState pushState, final MutableState adsState, LazyItemScope itemScope, Composer composer, int changed) {

      if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1036457778, changed, -1, "com.norbelia.total.activity.ui.screen.AGPersonalizedSettingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGPersonalizedSettingScreen.kt:65)");
         }

         RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(DpUnit.dp(18.0F));
         CardDefaults cardDefaults = CardDefaults.INSTANCE;
         CardColors colors = cardDefaults.cardColors(ColorSchemeKt.getSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0L, 0L, 0L, composer, 24576, 14);
         CardElevation elevation = cardDefaults.cardElevation(DpUnit.dp(1.0F), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, composer, 1572870, 62);
         CardKt.Card(
                 androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                 shape,
                 colors,
                 elevation,
                 null,
                 (Function3) ComposableLambdaKt.rememberComposableLambda(2138955044, true,
                         (Function3) (columnScope, columnComposer, columnChanged) -> buildSettingsColumn(activity, pushState, adsState,
                                 (ColumnScope) columnScope, (Composer) columnComposer, (Integer) columnChanged),
                         composer, 54),
                 composer,
                 196614,
                 16
         );

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Emits one column node and fills it with the push row, a divider and the ads row, in that
    * order.
    */
   private static final Unit buildSettingsColumn(final Activity activity, final MutableState pushState, final MutableState adsState, ColumnScope columnScope, Composer composer, int changed) {

      if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2138955044, changed, -1, "com.norbelia.total.activity.ui.screen.AGPersonalizedSettingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGPersonalizedSettingScreen.kt:71)");
         }

         Modifier.Companion modifierCompanion = Modifier.Companion;
         Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
         // The measure policy, composite key hash, local map and materialized modifier are
         // gathered before the node exists, because the updater below writes them into it.
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
         int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
         ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
         Function0 nodeFactory = uiNode.getConstructor();
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // startReusableNode() opens the node group and endNode() at the end closes it; both must
         // run on every path through the body.
         composer.startReusableNode();
         // While the composer is inserting, a new node is made from nodeFactory; otherwise the
         // existing node is reused through useNode().
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         // Each Updater.set call writes one value through a setter taken from uiNode.
         Composer updater = Updater.constructor(composer);
         Updater.set(updater, measurePolicy, uiNode.getSetMeasurePolicy());
         Updater.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
         Updater.set(updater, compositeKeyHash, uiNode.getSetCompositeKeyHash());
         Updater.set(updater, materializedModifier, uiNode.getSetModifier());

         int pushTitle = R.string.personalized_push;
         String pushDescription = StringResources_androidKt.stringResource(R.string.personalized_push_desc, composer, 0);
         boolean pushEnabled = isPushEnabled(pushState);

         // The listener is rebuilt only when the activity differs or the slot is empty; pushState
         // is not checked because its holder is cached and never replaced.
         boolean activityChanged = composer.changedInstance(activity);
         Object pushListener = composer.rememberedValue();
         if (activityChanged || pushListener == Composer.Companion.getEmpty()) {
            pushListener = (Function1) enabled -> onPushToggled(activity, pushState, (Boolean) enabled);
            composer.updateRememberedValue(pushListener);
         }

         // The switch shows pushEnabled; the handler only asks for the change, and the value shown
         // follows pushState on the next pass.
         AGSwitchItemsKt.AGSwitchItems(pushTitle,
                 pushEnabled,
                 (Function1) pushListener,
                 null,
                 null,
                 false,
                 null,
                 pushDescription,
                 composer,
                 196608,
                 88
         );

         float dividerThickness = DpUnit.dp(0.5F);
         // The divider is a 0.5-unit line in the theme's outlineVariant colour at alpha 0.35,
         // and it is inset by 16 horizontally.
         long dividerColor = ColorKt.copy$default(ColorSchemeKt.getOutlineVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0.35F, 0.0F, 0.0F, 0.0F, 14, null);
         DividerKt.HorizontalDivider(
                 Paddings.paddingAxes(modifierCompanion, DpUnit.dp(16.0F), 0.0F, 2, null),
                 dividerThickness,
                 dividerColor,
                 composer,
                 54,
                 0
         );

         int adsTitle = R.string.personalized_ad_recommendations;
         String adsDescription = StringResources_androidKt.stringResource(R.string.personalized_ad_recommendations_desc, composer, 0);
         boolean adsEnabled = isAdsEnabled(adsState);

         // Same caching rule as the push listener, kept in its own slot.
         boolean activityChanged2 = composer.changedInstance(activity);
         Object adsListener = composer.rememberedValue();
         if (activityChanged2 || adsListener == Composer.Companion.getEmpty()) {
            adsListener = (Function1) enabled -> onAdsToggled(activity, adsState, (Boolean) enabled);
            composer.updateRememberedValue(adsListener);
         }

         AGSwitchItemsKt.AGSwitchItems(adsTitle,
                 adsEnabled,
                 (Function1) adsListener,
                 null,
                 null,
                 false,
                 null,
                 adsDescription,
                 composer,
                 196608,
                 88
         );
         composer.endNode();

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Turning on takes effect at once. Turning off opens a dialog and returns right away with
    * pushState still true; if the user leaves through the other button nothing is changed, so the
    * switch stays on.
    */
   private static final Unit onPushToggled(Activity activity, MutableState pushState, boolean enabled) {
      if (!enabled) {
         // Only switch off after the user confirms
         MessageDialog.show(
                 activity.getString(R.string.turn_off_reminders),
                 activity.getString(R.string.personalized_push_turn_off_desc),
                 activity.getString(R.string.confirm_to_close),
                 activity.getString(R.string.talk_about_it_later)
         ).setOkButton(
                 (dialog, btn) -> onPushDialogOk(pushState, dialog, btn)
         );
      } else {

         // Both the holder and the stored flag are set, so the switch and the saved setting agree.
         setPushEnabled(pushState, true);
         AGPersonalizedUtils.INSTANCE.setPersonalizedPushEnabled(true);
      }

      return Unit.INSTANCE;
   }

   private static final boolean onPushDialogOk(MutableState pushState,
                                               MessageDialog dialog,
                                               View btn) {
      // Reached only from the dialog's OK button; it clears the holder first and then the stored
      // flag, and it returns false to the dialog's listener.
      setPushEnabled(pushState, false);

      AGPersonalizedUtils.INSTANCE.setPersonalizedPushEnabled(false);
      return false;
   }

   /**
    * Same flow as onPushToggled, but for the ads switch and with its own dialog message.
    */
   private static final Unit onAdsToggled(Activity activity, MutableState adsState, boolean enabled) {
      if (!enabled) {
         // Only switch off after the user confirms
         MessageDialog.show(
                 activity.getString(R.string.turn_off_reminders),
                 activity.getString(R.string.personalized_ad_recommendations_desc1),
                 activity.getString(R.string.confirm_to_close),
                 activity.getString(R.string.talk_about_it_later)
         ).setOkButton(
                 (dialog, btn) -> onAdsDialogOk(adsState, dialog, btn)
         );
      } else {

         setAdsEnabled(adsState, true);
         AGPersonalizedUtils.INSTANCE.setPersonalizedAdsEnabled(true);
      }

      return Unit.INSTANCE;
   }

   private static final boolean onAdsDialogOk(MutableState adsState, MessageDialog dialog, View btn) {
      setAdsEnabled(adsState, false);

      AGPersonalizedUtils.INSTANCE.setPersonalizedAdsEnabled(false);
      return false;
   }

   /**
    * Builds the list area with the theme background and a padding of 16. It then hands LazyColumn a
    * cached content lambda that calls buildSettingsList with the same holders.
    */
   public static Unit settingsScreenContent(final Activity activity, final MutableState pushState, final MutableState adsState, ColumnScope scope, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(351743782, changed, -1, "com.norbelia.total.activity.ui.screen.AGPersonalizedSettingScreen.<anonymous> (AGPersonalizedSettingScreen.kt:37)");
         }

         Modifier listModifier = Paddings.paddingAxes(
                 BackgroundKt.background$default(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorSchemeKt.getBackground(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), null, 2, null),
                 DpUnit.dp(16.0F),
                 0.0F,
                 2,
                 null
         );

         boolean activityChanged = composer.changedInstance(activity);
         Object listContent = composer.rememberedValue();
         // The lambda is rebuilt only when the activity differs or the slot is empty, so the list
         // keeps one content lambda while the activity is unchanged.
         if (activityChanged || listContent == Composer.Companion.getEmpty()) {
            listContent = (Function1) listScope -> buildSettingsList(activity, pushState, adsState, (LazyListScope) listScope);
            composer.updateRememberedValue(listContent);
         }

         LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, false, null, (Function1) listContent, composer, 0, 510);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Used as the restart callback: changed | 1 sets bit 0, so changed 0 becomes 1 and that bit is
    * always set in the value passed to updateChangedFlags.
    */
   public static Unit restartScreen(Activity activity, int changed, Composer composer, int ignoredChanged) {
      AGPersonalizedSettingScreen(activity, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }
}
