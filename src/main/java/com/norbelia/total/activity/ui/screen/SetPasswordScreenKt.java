/*
 * Renders a form where the user types a password and its confirmation, then submits both to
 * AGSetPasswordViewModel.setPwd. SetPasswordScreen keeps three holders in the composer's slots:
 * the password text, the confirmation text and one visibility flag. It passes them to
 * SetPasswordContent inside an AGBack frame titled set_password. The content draws two text fields
 * whose change callbacks write those holders, trailing toggles that flip the flag, a hint and a
 * submit button. onSubmit checks the current texts; if the view model runs its callback, a toast
 * is shown and the activity finishes.
 */
package com.norbelia.total.activity.ui.screen;

import com.norbelia.total.R;
import com.norbelia.total.activity.SetPasswordActivity;
import com.norbelia.total.ui.compose.AGBackKt;
import com.norbelia.total.viewmodel.AGSetPasswordViewModel;

import unnamed.ToastUtilKt;
import unnamed.a32;
import unnamed.be8;
import unnamed.bh5;
import unnamed.cn2;
import unnamed.dh5;
import unnamed.ec7;
import unnamed.fn2;
import unnamed.fq2;
import unnamed.gn2;
import unnamed.is7;
import unnamed.jl6;
import unnamed.kl6;
import unnamed.l93;
import unnamed.lb3;
import unnamed.ly5;
import unnamed.mb3;
import unnamed.ov0;
import unnamed.ov9;
import unnamed.p06;
import unnamed.pb3;
import unnamed.qd7;
import unnamed.qda;
import unnamed.qh1;
import unnamed.qka;
import unnamed.qqa;
import unnamed.rc3;
import unnamed.rh5;
import unnamed.sc9;
import unnamed.sia;
import unnamed.t9c;
import unnamed.td6;
import unnamed.th5;
import unnamed.ty5;
import unnamed.u9c;
import unnamed.ubb;
import unnamed.uf8;
import unnamed.um7;
import unnamed.xe4;
import unnamed.xk8;
import unnamed.xub;
import unnamed.y9c;
import unnamed.ya3;
import unnamed.zvb;
import unnamed.zy5;

public final class SetPasswordScreenKt {

    /**
     * Takes the view model, the hosting activity, the composer and a flags word i, and checks its
     * own parameters for changes before deciding whether to emit anything. The getClass calls
     * dereference model and activity, so a null argument throws a NullPointerException before any
     * composer work.
     */
    public static final void SetPasswordScreen(AGSetPasswordViewModel model, SetPasswordActivity activity, mb3 c, int i) {
        int i3;
        model.getClass();
        activity.getClass();
        mb3 C = c.q(1286889561);
        // changed flags for the two parameters
        if ((i & 6) == 0) {
            // When bits 6 of i are clear, the composer is asked whether model changed: U is used
            // when bit 8 is clear, k otherwise. True gives 4 and false gives 2, so i = 0 with
            // model reported changed yields i3 = 4.
            i3 = i | (((i & 8) == 0 ? C.U(model) : C.k(model)) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            // The same scheme applies to activity, shifted: 32 for changed, 16 for unchanged.
            // Continuing the example, a changed activity makes i3 = 36.
            i3 |= ((i & 64) == 0 ? C.U(activity) : C.k(activity)) ? 32 : 16;
        }
        // The first argument to D is false only when the masked bits equal 18, meaning both
        // parameters are unchanged (2 | 16) and bit 0 is clear. With i3 = 36, 36 & 19 = 0, so it
        // is true; when D returns false, B() runs instead of the body.
        if (C.D((i3 & 19) != 18, i3 & 1)) {
            // Trace markers run only while pb3.j() is true, and each m is closed by the l that
            // follows. Every drawing lambda in this class uses the same pairing.
            if (pb3.j()) {
                pb3.m(1286889561, i3, -1, "com.norbelia.total.activity.ui.screen.SetPasswordScreen (SetPasswordScreen.kt:25)");
            }
            // remembered state: password, confirmation and the shared visibility flag
            Object x = C.f();
            // Each slot is filled only on the first pass, when f() returns the empty sentinel;
            // later passes get the same holder back, so typed text persists. The three reads must
            // keep this order because each f() returns the next slot in sequence.
            if (x == mb3.a_4.a()) {
                x = sia.i("", null, 2, null);
                C.L(x);
            }
            final is7 password = (is7) x;
            Object x2 = C.f();
            if (x2 == mb3.a_4.a()) {
                x2 = sia.i("", null, 2, null);
                C.L(x2);
            }
            final is7 confirm = (is7) x2;
            Object x3 = C.f();
            if (x3 == mb3.a_4.a()) {
                x3 = sia.i(false, null, 2, null);
                C.L(x3);
            }
            final is7 passwordVisible = (is7) x3;
            // The content lambda captures the three holders and forwards the scope, composer and
            // flags it receives to SetPasswordContent.
            AGBackKt.AGBack(R.string.set_password, null, null, false, null, fq2.d(-17756600, true,
                    (th5) (p1, p2, p3) -> SetPasswordContent(model, activity, password, passwordVisible, confirm, (fn2) p1, (mb3) p2, (Integer) p3),
                    C, 54), null, null, null, false, C, 196608, 990);
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            C.B();
        }
        // y() may return null, in which case nothing is registered. Otherwise the scope gets a
        // callback that calls updateSetPasswordScreen with the original model, activity and i.
        ov9 scopeUpdateScopeY = C.y();
        if (scopeUpdateScopeY != null) {
            scopeUpdateScopeY.a((p1, p2) -> updateSetPasswordScreen(model, activity, i, (mb3) p1, (Integer) p2));
        }

    }

    /**
     * Each accessor casts the holder's value, so a holder must only be read by the accessor of its
     * own type; readPassword on the Boolean flag would throw ClassCastException.
     */
    private static final String readPassword(is7 state) {
        return (String) state.getValue();
    }

    private static final void writePassword(is7 state, String value) {
        state.setValue(value);
    }

    private static final String readConfirm(is7 state) {
        return (String) state.getValue();
    }

    private static final void writeConfirm(is7 state, String value) {
        state.setValue(value);
    }

    private static final boolean isVisible(is7 state) {
        return (Boolean) state.getValue();
    }

    private static final void writeVisible(is7 state, boolean value) {
        state.setValue(value);
    }

    private static final xub onPasswordChanged(is7 state, String str) {
        writePassword(state, str);
        return xub.a;
    }

    /**
     * Draws the trailing element of the password field, or calls B() and returns when D is false.
     */
    private static final xub passwordVisibilityToggle(final is7 visibility, mb3 composer, int i) {
        if (!composer.D((i & 3) != 2, i & 1)) {
            composer.B();
            return xub.a;
        }
        if (pb3.j()) {
            pb3.m(2092696629, i, -1, "com.norbelia.total.activity.ui.screen.SetPasswordScreen.<anonymous>.<anonymous>.<anonymous> (SetPasswordScreen.kt:49)");
        }
        // The icon is chosen from the shared flag at draw time, t9c when true and u9c when false,
        // so both fields show the same icon.
        final p06 painterA = isVisible(visibility) ? t9c.a(zy5.a.a) : u9c.a(zy5.a.a);
        Object objX = composer.f();
        if (objX == mb3.a_4.a()) {
            // The click handler is stored once; it keeps the holder and reads the flag only when
            // tapped, so it does not go stale.
            objX = (bh5) () -> togglePasswordVisible(visibility);
            composer.L(objX);
        }
        ly5.c((bh5) objX, null, false, null, null, null, fq2.d(1387300183, true,
                (rh5) (p1, p2) -> passwordVisibilityIcon(painterA, (mb3) p1, (Integer) p2),
                composer, 54), composer, 1572870, 62);
        if (pb3.j()) {
            pb3.l();
        }
        return xub.a;
    }

    /**
     * Reads and negates the flag, so two taps return it to its start value; the confirmation
     * toggle flips this same flag.
     */
    private static final xub togglePasswordVisible(is7 state) {
        writeVisible(state, !isVisible(state));
        return xub.a;
    }

    private static final xub passwordVisibilityIcon(p06 painter, mb3 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (pb3.j()) {
                pb3.m(1387300183, i, -1, "com.norbelia.total.activity.ui.screen.SetPasswordScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SetPasswordScreen.kt:53)");
            }
            // The icon is drawn with an empty description string.
            ty5.d(painter, "", null, 0L, composer, 48, 12);

            if (pb3.j()) {
                pb3.l();
            }
        } else {
            composer.B();
        }
        return xub.a;
    }

    private static final xub onConfirmChanged(is7 state, String str) {
        writeConfirm(state, str);
        return xub.a;
    }

    /**
     * Mirrors passwordVisibilityToggle for the confirmation field with its own trace key, and
     * receives the same passwordVisible holder.
     */
    private static final xub confirmVisibilityToggle(final is7 visibility, mb3 composer, int i) {
        if (!composer.D((i & 3) != 2, i & 1)) {
            composer.B();
            return xub.a;
        }
        if (pb3.j()) {
            pb3.m(-1852101076, i, -1, "com.norbelia.total.activity.ui.screen.SetPasswordScreen.<anonymous>.<anonymous>.<anonymous> (SetPasswordScreen.kt:66)");
        }
        final p06 painterA = isVisible(visibility) ? t9c.a(zy5.a.a) : u9c.a(zy5.a.a);
        Object objX = composer.f();
        if (objX == mb3.a_4.a()) {
            objX = (bh5) () -> toggleConfirmVisible(visibility);
            composer.L(objX);
        }
        ly5.c((bh5) objX, null, false, null, null, null, fq2.d(-1133252914, true,
                (rh5) (p1, p2) -> confirmVisibilityIcon(painterA, (mb3) p1, (Integer) p2),
                composer, 54), composer, 1572870, 62);
        if (pb3.j()) {
            pb3.l();
        }
        return xub.a;
    }

    private static final xub toggleConfirmVisible(is7 state) {
        writeVisible(state, !isVisible(state));
        return xub.a;
    }

    private static final xub confirmVisibilityIcon(p06 painter, mb3 composer, int i) {
        if (composer.D((i & 3) != 2, i & 1)) {
            if (pb3.j()) {
                pb3.m(-1133252914, i, -1, "com.norbelia.total.activity.ui.screen.SetPasswordScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SetPasswordScreen.kt:70)");
            }
            ty5.d(painter, "", null, 0L, composer, 48, 12);

            if (pb3.j()) {
                pb3.l();
            }
        } else {
            composer.B();
        }
        return xub.a;
    }

    /**
     * Equality is checked before length. So "abcdef" vs "abcdeg" gives passwords_do_not_match,
     * while "abc" vs "abc" passes equality and then gets password_too_short. Two empty texts have
     * length 0 and also end at password_too_short.
     */
    private static final xub onSubmit(AGSetPasswordViewModel model, is7 password, is7 confirm, SetPasswordActivity activity) {
        if (!td6.c(readPassword(password), readConfirm(confirm))) {
            ToastUtilKt.i(R.string.passwords_do_not_match);
            return xub.a;
        }
        // length() counts UTF-16 chars; 6 or more passes, so "abcdef" reaches the view model.
        if (readPassword(password).length() < 6) {
            ToastUtilKt.i(R.string.password_too_short);
            return xub.a;
        }
        // Both texts are passed although they are already equal here; the success path runs only
        // if setPwd invokes the callback.
        model.setPwd(readPassword(password), readConfirm(confirm), () -> onSetPasswordSuccess(activity));
        return xub.a;
    }

    /**
     * Runs only through the setPwd callback; finish() closes the hosting activity after the
     * set_success toast.
     */
    private static final xub onSetPasswordSuccess(SetPasswordActivity setPasswordActivity) {
        ToastUtilKt.i(R.string.set_success);
        setPasswordActivity.finish();
        return xub.a;
    }

    /**
     * Emits, in order: the password field, a gap of 8, the confirmation field, a gap of 8, the
     * password_min_6_char text, a gap of 16, and the submit button. All of these sit inside a node
     * whose measure policy comes from cn2.a. When D returns false, it calls B() and returns
     * without drawing.
     */
    public static final xub SetPasswordContent(AGSetPasswordViewModel model, SetPasswordActivity activity, is7 password, is7 passwordVisible, is7 confirm, fn2 columnScope, mb3 composer, int i) {
        if (!composer.D((i & 17) != 16, i & 1)) {
            composer.B();
            return xub.a;
        }
        if (pb3.j()) {
            pb3.m(-17756600, i, -1, "com.norbelia.total.activity.ui.screen.SetPasswordScreen.<anonymous> (SetPasswordScreen.kt:33)");
        }
        um7 modifierI = uf8.m(qda.f(um7.a_4, 0.0f, 1, null), xe4.i(16.0f));
        ov0.b horizontalAlignment = ov0.a_4.g();
        qd7 measurePolicyA = cn2.a(qh1.a.i(), horizontalAlignment, composer, 48);
        int iHashCode = Long.hashCode(l93.b(composer, 0));
        rc3 compositionLocalMapH = composer.H();
        um7 modifierF = lb3.f(composer, modifierI);
        ya3.a aVar = ya3.u;
        bh5 function0K = aVar.k();
        // If v() returns null, l93.d() is called before the node is started.
        if (composer.v() == null) {
            l93.d();
        }
        // s() opens the node that S() at the end closes, and every child below sits between them.
        // n() then chooses between building the node from function0K via l and calling J.
        composer.s();
        if (composer.n()) {
            composer.l(function0K);
        } else {
            composer.J();
        }
        // The measure policy, the local map from H(), the hash from l93.b and the modifier are
        // written to the node through zvb.e, each paired with its matching accessor on ya3.u.
        mb3 composerB = zvb.b(composer);
        zvb.e(composerB, measurePolicyA, aVar.m());
        zvb.e(composerB, compositionLocalMapH, aVar.o());
        zvb.e(composerB, iHashCode, aVar.l());
        zvb.d(composerB, aVar.j());
        zvb.e(composerB, modifierF, aVar.n());
        gn2 columnScopeInstance = gn2.a;
        // The texts are read from the holders on each pass of this content. Each field's
        // transformation is chosen from the flag: y9c.a_4.b() when true, a new xk8 otherwise.
        final String strReadPassword = readPassword(password);
        // both fields share one visibility flag
        y9c visualTransformationB = isVisible(passwordVisible) ? y9c.a_4.b() : new xk8('\0', 1, null);
        final jl6 keyboardOptions = new jl6(0, null, kl6.b.p(), 0, null, null, null, 123, null);
        um7 modifierH = qda.h(um7.a_4, 0.0f, 1, null);
        Object objX = composer.f();
        if (objX == mb3.a_4.a()) {
            // This handler is stored once and keeps the holder, so each new text is written
            // through onPasswordChanged to that same holder.
            objX = (dh5) p1 -> onPasswordChanged(password, (String) p1);
            composer.L(objX);
        }
        // The field gets the current text, the stored change handler, a label lambda from
        // ComposableSingletons, the toggle as its trailing element, the chosen transformation and
        // the keyboard options.
        be8.g(strReadPassword, (dh5) objX, modifierH, false, false, null, ComposableSingletons$SetPasswordScreenKt.INSTANCE.getLambda$_628797224$anguo(), null, null, fq2.d(2092696629, true,
                (rh5) (p1, p2) -> passwordVisibilityToggle(passwordVisible, (mb3) p1, (Integer) p2),
                composer, 54), null, null, null, false, visualTransformationB, keyboardOptions, null, false, 0, 0, null, null, null, composer, 806879664, 196608, 0, 8338872);
        qka.a(qda.i(um7.a_4, xe4.i(8.0f)), composer, 6);
        final String strReadConfirm = readConfirm(confirm);
        y9c visualTransformationB2 = isVisible(passwordVisible) ? y9c.a_4.b() : new xk8('\0', 1, null);
        final jl6 keyboardOptions2 = new jl6(0, null, kl6.b.p(), 0, null, null, null, 123, null);
        um7 modifierH2 = qda.h(um7.a_4, 0.0f, 1, null);
        Object objX2 = composer.f();
        if (objX2 == mb3.a_4.a()) {
            objX2 = (dh5) p1 -> onConfirmChanged(confirm, (String) p1);
            composer.L(objX2);
        }
        // Matches the password field but is bound to confirm; its toggle still flips
        // passwordVisible.
        be8.g(strReadConfirm, (dh5) objX2, modifierH2, false, false, null, ComposableSingletons$SetPasswordScreenKt.INSTANCE.getLambda$_1572610545$anguo(), null, null, fq2.d(-1852101076, true,
                (rh5) (p1, p2) -> confirmVisibilityToggle(passwordVisible, (mb3) p1, (Integer) p2),
                composer, 54), null, null, null, false, visualTransformationB2, keyboardOptions2, null, false, 0, 0, null, null, null, composer, 806879664, 196608, 0, 8338872);
        qka.a(qda.i(um7.a_4, xe4.i(8.0f)), composer, 6);
        // Hint text comes from password_min_6_char, with a style taken from ec7.a.
        ubb.h(qqa.a(R.string.password_min_6_char, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ec7.a.e(composer, 6).e(), composer, 0, 0, 131070);
        qka.a(qda.i(um7.a_4, xe4.i(16.0f)), composer, 6);
        // The | operator means both k calls always run, never short-circuited. The submit handler
        // is rebuilt when either call reports a change and reused otherwise.
        boolean z = composer.k(model) | composer.k(activity);
        Object objX3 = composer.f();
        if (z || objX3 == mb3.a_4.a()) {
            objX3 = (bh5) () -> onSubmit(model, password, confirm, activity);
            composer.L(objX3);
        }
        // A click runs onSubmit, which reads the holders at click time rather than the texts read
        // above for drawing.
        a32.f((bh5) objX3, qda.h(um7.a_4, 0.0f, 1, null), false, null, null, null, null, null, null, ComposableSingletons$SetPasswordScreenKt.INSTANCE.getLambda$_1514431314$anguo(), composer, 805306416, 508);
        composer.S();
        if (pb3.j()) {
            pb3.l();
        }
        return xub.a;
    }

    /**
     * Re-entry point for the scope callback; it passes the original arguments along with sc9.a(i |
     * 1) as the new flags.
     */
    public static final xub updateSetPasswordScreen(AGSetPasswordViewModel model, SetPasswordActivity activity, int i, mb3 composer, int i2) {
        SetPasswordScreen(model, activity, composer, sc9.a(i | 1));
        return xub.a;
    }
}
