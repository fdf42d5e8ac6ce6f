/*
 * Activity that shows the forgot-password screen inside the app theme, wired to two view models
 * taken lazily from the activity's own view-model store. The constructor only builds the lazy
 * holders. The view models are created on first access, which happens when the composed content
 * first calls ForgotPasswordScreen. Each time the activity resumes, it asks the user view model to
 * load user info.
 */
package com.norbelia.total.activity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.lifecycle.ViewModelLazy;

import com.norbelia.total.activity.base.AGBaseActivity;
import com.norbelia.total.activity.ui.screen.ForgotPasswordScreenKt;
import com.norbelia.total.ui.compose.components.AGThemeComponentsKt;
import com.norbelia.total.viewmodel.AGUserViewModel;
import com.norbelia.total.viewmodel.ForgotPasswordViewModel;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class ForgotPasswordActivity extends Hilt_ForgotPasswordActivity {
    /**
     * Copied from the base class, so this activity reports the same Compose stability value as
     * AGBaseActivity.
     */
    public static final int $stable = AGBaseActivity.$stable;
    private final Lazy viewModel$delegate;
    private final Lazy userViewModel$delegate;

    public ForgotPasswordActivity() {
        // Each ViewModelLazy gets three producers: store, factory and creation extras. The extras
        // producer receives a null custom source, so it always falls back to the activity
        // defaults.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ForgotPasswordViewModel.class),
                new ForgotPasswordViewModelStoreProducer(this), new ForgotPasswordViewModelFactoryProducer(this),
                new ForgotPasswordViewModelExtrasProducer(null, this));
        // A second, independent holder for AGUserViewModel, built the same way. Both resolve
        // through the same activity store and share its lifetime across configuration changes.
        this.userViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AGUserViewModel.class),
                new UserViewModelStoreProducer(this), new UserViewModelFactoryProducer(this),
                new UserViewModelExtrasProducer(null, this));
    }

    /**
     * getValue creates the view model on the first call and returns the same instance afterwards.
     * It needs an attached activity, so it must not be called from the constructor.
     */
    private final AGUserViewModel getUserViewModel() {
        return (AGUserViewModel) this.userViewModel$delegate.getValue();
    }

    private final ForgotPasswordViewModel getViewModel() {
        return (ForgotPasswordViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContent runs after super.onCreate, so whatever the base classes prepare there is in
        // place before the content reads the view models.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(2090116704, true, new Function2() {
            @Override // kotlin.jvm.functions.Function2
            public Object invoke(Object obj, Object obj2) {
                return invoke((Composer) obj, ((Number) obj2).intValue());
            }

            public final Unit invoke(Composer composer, int i) {
                if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2090116704, i, -1, "com.norbelia.total.activity.ForgotPasswordActivity.onCreate.<anonymous> (ForgotPasswordActivity.kt:20)");
                }
                AGThemeComponentsKt.AGThemeCompose(null, false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-279405439, true, new Function2() {
                    @Override // kotlin.jvm.functions.Function2
                    public Object invoke(Object obj, Object obj2) {
                        invoke((Composer) obj, ((Number) obj2).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer composer2, int i2) {
                        if (!composer2.shouldExecute((i2 & 3) != 2, i2 & 1)) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-279405439, i2, -1, "com.norbelia.total.activity.ForgotPasswordActivity.onCreate.<anonymous>.<anonymous> (ForgotPasswordActivity.kt:21)");
                        }
                        // The last argument packs both stability flags:
                        // ForgotPasswordViewModel.$stable in the low bits and
                        // AGUserViewModel.$stable shifted left by 3 into the next parameter's
                        // slot.
                        ForgotPasswordScreenKt.ForgotPasswordScreen(ForgotPasswordActivity.this.getViewModel(), ForgotPasswordActivity.this.getUserViewModel(), ForgotPasswordActivity.this, composer2, ForgotPasswordViewModel.$stable | (AGUserViewModel.$stable << 3));
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }, composer, 54), composer, 3072, 7);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not just the first, so returning to this screen reloads user
        // info.
        getUserViewModel().getUserInfo(new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object userInfo) {
                // the loaded user info is not used here
                return Unit.INSTANCE;
            }
        });
    }
}
