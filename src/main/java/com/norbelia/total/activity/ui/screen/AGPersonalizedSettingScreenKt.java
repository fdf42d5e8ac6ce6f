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

import unnamed.ac2;
import unnamed.bh5;
import unnamed.cn2;
import unnamed.dh5;
import unnamed.ec7;
import unnamed.fn2;
import unnamed.fq2;
import unnamed.fw6;
import unnamed.gk2;
import unnamed.gn2;
import unnamed.gp1;
import unnamed.is7;
import unnamed.kp6;
import unnamed.l93;
import unnamed.lb3;
import unnamed.mb3;
import unnamed.ov0;
import unnamed.ov9;
import unnamed.pb3;
import unnamed.qd7;
import unnamed.qda;
import unnamed.qh1;
import unnamed.qqa;
import unnamed.rc3;
import unnamed.sc9;
import unnamed.sia;
import unnamed.th5;
import unnamed.ub2;
import unnamed.uf8;
import unnamed.um7;
import unnamed.vb2;
import unnamed.wb2;
import unnamed.xe4;
import unnamed.xl9;
import unnamed.xub;
import unnamed.ya3;
import unnamed.yl9;
import unnamed.zd4;
import unnamed.zr6;
import unnamed.zvb;

public final class AGPersonalizedSettingScreenKt {
   /**
    * The changed argument carries bits about the arguments; when the bits under mask 6 are unset,
    * the activity's status is worked out here and folded into dirty.
    */
   public static final void AGPersonalizedSettingScreen(final Activity activity, mb3 composer, final int changed) {
      int dirty = changed;
      mb3 restartComposer = composer.q(-24771849);

      // Example: with changed 0, an activity that differs from last time gives dirty 4, and the
      // same activity gives dirty 2.
      if ((changed & 6) == 0) {
         // Record whether activity has changed since the last composition
         dirty = (restartComposer.k(activity) ? 4 : 2) | changed;
      }

      // With dirty 2 the low two bits equal 2, so the first argument is false and the else branch
      // calls B() instead of building; with dirty 4 the bits are 0 and the screen is built.
      if (restartComposer.D((dirty & 3) != 2, dirty & 1)) {
         // pb3.m and the matching pb3.l below run only when pb3.j() is true, and they always come
         // as a pair around the body.
         if (pb3.j()) {
            pb3.m(-24771849, dirty, -1, "com.norbelia.total.activity.ui.screen.AGPersonalizedSettingScreen (AGPersonalizedSettingScreen.kt:32)");
         }

         // When the slot holds the sentinel from composerCompanion.a(), the stored flag is read
         // and the new holder is saved with L(); otherwise the saved holder is reused, so a toggle
         // made by the user is not overwritten by a fresh read.
         Object pushRemembered = restartComposer.f();
         mb3.a composerCompanion = mb3.a_4;
         if (pushRemembered == composerCompanion.a()) {
            pushRemembered = sia.i(AGPersonalizedUtils.INSTANCE.isPersonalizedPushEnabled(), null, 2, null);
            restartComposer.L(pushRemembered);
         }
         final is7 pushState = (is7) pushRemembered;

         // Same pattern for the ads flag; the slots are read in a fixed order, so swapping these
         // two blocks would hand each holder to the wrong switch.
         Object adsRemembered = restartComposer.f();
         if (adsRemembered == composerCompanion.a()) {
            adsRemembered = sia.i(AGPersonalizedUtils.INSTANCE.isPersonalizedAdsEnabled(), null, 2, null);
            restartComposer.L(adsRemembered);
         }
         final is7 adsState = (is7) adsRemembered;

         // AGBack gets the screen title and a content lambda keyed 351743782, which calls
         // settingsScreenContent with this activity and both holders.
         AGBackKt.AGBack(
                 R.string.personalized_settings,
                 null,
                 null,
                 false,
                 null,
                 fq2.d(351743782, true,
                         (th5) (scope, contentComposer, contentChanged) -> settingsScreenContent(activity, pushState, adsState,
                                 (fn2) scope, (mb3) contentComposer, (Integer) contentChanged),
                         restartComposer, 54),
                 null,
                 null,
                 null,
                 false,
                 restartComposer,
                 196608,
                 990
         );
         if (pb3.j()) {
            pb3.l();
         }
      } else {
         restartComposer.B();
      }

      // Recompose this screen with the same arguments when its scope is invalidated
      ov9 scopeUpdater = restartComposer.y();
      // y() can return null, and then no restart callback is registered.
      if (scopeUpdater != null) {
         scopeUpdater.a((nextComposer, nextChanged) -> restartScreen(activity, changed, (mb3) nextComposer, (Integer) nextChanged));
      }

   }

   /**
    * These four helpers unwrap the holders; the getters cast to Boolean, so a holder must only
    * ever contain a Boolean, as sia.i is seeded with one.
    */
   private static final boolean isPushEnabled(is7 pushState) {
      return (Boolean) pushState.getValue();
   }

   private static final void setPushEnabled(is7 pushState, boolean value) {
      pushState.setValue(value);
   }

   private static final boolean isAdsEnabled(is7 adsState) {
      return (Boolean) adsState.getValue();
   }

   private static final void setAdsEnabled(is7 adsState, boolean value) {
      adsState.setValue(value);
   }

   /**
    * Adds three entries to the list in this order: a fixed lambda from ComposableSingletons, the
    * settings card built by buildSettingsItem, then a second fixed lambda.
    */
   private static final xub buildSettingsList(final Activity activity, final is7 pushState, final is7 adsState, fw6 listScope) {
      ComposableSingletons$AGPersonalizedSettingScreenKt singletons = ComposableSingletons$AGPersonalizedSettingScreenKt.INSTANCE;
      fw6.g(listScope, null, null, singletons.getLambda$_44623685$anguo(), 3, null);
      fw6.g(listScope, null, null,
              fq2.b(1036457778, true,
                      (th5) (itemScope, itemComposer, itemChanged) -> buildSettingsItem(activity, pushState, adsState,
                              (zr6) itemScope, (mb3) itemComposer, (Integer) itemChanged)), 3, null);
      fw6.g(listScope, null, null, singletons.getLambda$478473715$anguo(), 3, null);
      return xub.a;
   }

   /**
    * Wraps the settings column in a card with an 18-unit rounded shape, colours from the theme via
    * ec7.a and a 1-unit border. Like the other content builders, it skips when (changed & 0x11)
    * equals 16; for changed 17 the masked value is 17, so the card is drawn.
    */
   private static final xub buildSettingsItem(final Activity activity, final is7 pushState, final is7 adsState, zr6 itemScope, mb3 composer, int changed) {

      if (composer.D((changed & 0x11) != 16, changed & 1)) {
         if (pb3.j()) {
            pb3.m(1036457778, changed, -1, "com.norbelia.total.activity.ui.screen.AGPersonalizedSettingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGPersonalizedSettingScreen.kt:65)");
         }

         xl9 shape = yl9.c(xe4.i(18.0F));
         vb2 cardDefaults = vb2.a;
         ub2 colors = cardDefaults.b(ec7.a.a(composer, 6).b0(), 0L, 0L, 0L, composer, 24576, 14);
         wb2 border = cardDefaults.c(xe4.i(1.0F), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, composer, 1572870, 62);
         ac2.d(
                 qda.h(um7.a_4, 0.0F, 1, null),
                 shape,
                 colors,
                 border,
                 null,
                 fq2.d(2138955044, true,
                         (th5) (columnScope, columnComposer, columnChanged) -> buildSettingsColumn(activity, pushState, adsState,
                                 (fn2) columnScope, (mb3) columnComposer, (Integer) columnChanged),
                         composer, 54),
                 composer,
                 196614,
                 16
         );

         if (pb3.j()) {
            pb3.l();
         }
      } else {
         composer.B();
      }

      return xub.a;
   }

   /**
    * Emits one column node and fills it with the push row, a divider and the ads row, in that
    * order.
    */
   private static final xub buildSettingsColumn(final Activity activity, final is7 pushState, final is7 adsState, fn2 columnScope, mb3 composer, int changed) {

      if (composer.D((changed & 0x11) != 16, changed & 1)) {
         if (pb3.j()) {
            pb3.m(2138955044, changed, -1, "com.norbelia.total.activity.ui.screen.AGPersonalizedSettingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGPersonalizedSettingScreen.kt:71)");
         }

         um7.a modifierCompanion = um7.a_4;
         um7 columnModifier = qda.h(modifierCompanion, 0.0F, 1, null);
         // The measure policy, composite key hash, local map and materialized modifier are
         // gathered before the node exists, because the updater below writes them into it.
         qd7 measurePolicy = cn2.a(qh1.a.i(), ov0.a_4.k(), composer, 0);
         int compositeKeyHash = Long.hashCode(l93.b(composer, 0));
         rc3 localMap = composer.H();
         um7 materializedModifier = lb3.f(composer, columnModifier);
         ya3.a nodeFactory = ya3.u;
         bh5 nodeConstructor = nodeFactory.k();
         if (composer.v() == null) {
            l93.d();
         }

         // s() opens the node group and S() at the end closes it; both must run on every path
         // through the body.
         composer.s();
         // While the composer is inserting, a new node is made from nodeConstructor; otherwise the
         // existing node is reused through J().
         if (composer.n()) {
            composer.l(nodeConstructor);
         } else {
            composer.J();
         }

         // Each zvb.e call writes one value through a setter taken from nodeFactory, and zvb.d
         // runs nodeFactory.j() without a value.
         mb3 updater = zvb.b(composer);
         zvb.e(updater, measurePolicy, nodeFactory.m());
         zvb.e(updater, localMap, nodeFactory.o());
         zvb.e(updater, compositeKeyHash, nodeFactory.l());
         zvb.d(updater, nodeFactory.j());
         zvb.e(updater, materializedModifier, nodeFactory.n());
         gn2 scopeInstance = gn2.a;

         int pushTitle = R.string.personalized_push;
         String pushDescription = qqa.a(R.string.personalized_push_desc, composer, 0);
         boolean pushEnabled = isPushEnabled(pushState);

         // The listener is rebuilt only when the activity differs or the slot is empty; pushState
         // is not checked because its holder is cached and never replaced.
         boolean activityChanged = composer.k(activity);
         Object pushListener = composer.f();
         if (activityChanged || pushListener == mb3.a_4.a()) {
            pushListener = (dh5) enabled -> onPushToggled(activity, pushState, (Boolean) enabled);
            composer.L(pushListener);
         }

         // The switch shows pushEnabled; the handler only asks for the change, and the value shown
         // follows pushState on the next pass.
         AGSwitchItemsKt.AGSwitchItems(pushTitle,
                 pushEnabled,
                 (dh5) pushListener,
                 null,
                 null,
                 false,
                 null,
                 pushDescription,
                 composer,
                 196608,
                 88
         );

         float dividerThickness = xe4.i(0.5F);
         // The divider is a 0.5-unit line in the theme colour from R(), with 0.35 passed to gk2.p,
         // and it is inset by 16 through uf8.o.
         long dividerColor = gk2.p(ec7.a.a(composer, 6).R(), 0.35F, 0.0F, 0.0F, 0.0F, 14, null);
         zd4.e(
                 uf8.o(modifierCompanion, xe4.i(16.0F), 0.0F, 2, null),
                 dividerThickness,
                 dividerColor,
                 composer,
                 54,
                 0
         );

         int adsTitle = R.string.personalized_ad_recommendations;
         String adsDescription = qqa.a(R.string.personalized_ad_recommendations_desc, composer, 0);
         boolean adsEnabled = isAdsEnabled(adsState);

         // Same caching rule as the push listener, kept in its own slot.
         boolean activityChanged2 = composer.k(activity);
         Object adsListener = composer.f();
         if (activityChanged2 || adsListener == mb3.a_4.a()) {
            adsListener = (dh5) enabled -> onAdsToggled(activity, adsState, (Boolean) enabled);
            composer.L(adsListener);
         }

         AGSwitchItemsKt.AGSwitchItems(adsTitle,
                 adsEnabled,
                 (dh5) adsListener,
                 null,
                 null,
                 false,
                 null,
                 adsDescription,
                 composer,
                 196608,
                 88
         );
         composer.S();

         if (pb3.j()) {
            pb3.l();
         }
      } else {
         composer.B();
      }
      return xub.a;
   }

   /**
    * Turning on takes effect at once. Turning off opens a dialog and returns right away with
    * pushState still true; if the user leaves through the other button nothing is changed, so the
    * switch stays on.
    */
   private static final xub onPushToggled(Activity activity, is7 pushState, boolean enabled) {
      if (!enabled) {
         // Only switch off after the user confirms
         MessageDialog.show(
                 activity.getString(R.string.turn_off_reminders),
                 activity.getString(R.string.personalized_push_turn_off_desc),
                 activity.getString(R.string.confirm_to_close),
                 activity.getString(R.string.talk_about_it_later)
         ).setOkButton(
                 (materialDialog, btn) -> onPushDialogOk(pushState, materialDialog, btn)
         );
      } else {

         // Both the holder and the stored flag are set, so the switch and the saved setting agree.
         setPushEnabled(pushState, true);
         AGPersonalizedUtils.INSTANCE.setPersonalizedPushEnabled(true);
      }

      return xub.a;
   }

   private static final boolean onPushDialogOk(is7 pushState,
                                               MessageDialog materialDialog,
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
   private static final xub onAdsToggled(Activity activity, is7 adsState, boolean enabled) {
      if (!enabled) {
         // Only switch off after the user confirms
         MessageDialog.show(
                 activity.getString(R.string.turn_off_reminders),
                 activity.getString(R.string.personalized_ad_recommendations_desc1),
                 activity.getString(R.string.confirm_to_close),
                 activity.getString(R.string.talk_about_it_later)
         ).setOkButton(
                 (materialDialog, btn) -> onAdsDialogOk(adsState, materialDialog, btn)
         );
      } else {

         setAdsEnabled(adsState, true);
         AGPersonalizedUtils.INSTANCE.setPersonalizedAdsEnabled(true);
      }

      return xub.a;
   }

   private static final boolean onAdsDialogOk(is7 adsState, MessageDialog materialDialog, View btn) {
      setAdsEnabled(adsState, false);

      AGPersonalizedUtils.INSTANCE.setPersonalizedAdsEnabled(false);
      return false;
   }

   /**
    * Builds the list area with the theme background and a padding of 16. It then hands kp6.c a
    * cached content lambda that calls buildSettingsList with the same holders.
    */
   public static xub settingsScreenContent(final Activity activity, final is7 pushState, final is7 adsState, fn2 scope, mb3 composer, int changed) {
      if (composer.D((changed & 0x11) != 16, changed & 1)) {
         if (pb3.j()) {
            pb3.m(351743782, changed, -1, "com.norbelia.total.activity.ui.screen.AGPersonalizedSettingScreen.<anonymous> (AGPersonalizedSettingScreen.kt:37)");
         }

         um7 listModifier = uf8.o(
                 gp1.d(qda.f(um7.a_4, 0.0F, 1, null), ec7.a.a(composer, 6).a(), null, 2, null),
                 xe4.i(16.0F),
                 0.0F,
                 2,
                 null
         );

         boolean activityChanged = composer.k(activity);
         Object listContent = composer.f();
         // The lambda is rebuilt only when the activity differs or the slot is empty, so the list
         // keeps one content lambda while the activity is unchanged.
         if (activityChanged || listContent == mb3.a_4.a()) {
            listContent = (dh5) listScope -> buildSettingsList(activity, pushState, adsState, (fw6) listScope);
            composer.L(listContent);
         }

         kp6.c(listModifier, null, null, false, null, null, null, false, null, (dh5) listContent, composer, 0, 510);
         if (pb3.j()) {
            pb3.l();
         }
      } else {
         composer.B();
      }
      return xub.a;
   }

   /**
    * Used as the restart callback: changed | 1 sets bit 0, so changed 0 becomes 1 and that bit is
    * always set in the value passed to sc9.a.
    */
   public static xub restartScreen(Activity activity, int changed, mb3 composer, int ignoredChanged) {
      AGPersonalizedSettingScreen(activity, composer, sc9.a(changed | 1));
      return xub.a;
   }
}
