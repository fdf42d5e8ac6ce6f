/*
 * The app's Hilt components, written by hand in the shape Hilt's processor generates them:
 * SingletonC (held by Hilt_MyApp) builds one ActivityRetainedC per activity (kept in the
 * activity's view-model store by ActivityComponentManager), which builds the ActivityC that injects
 * the activity and hands out the view-model factory, and the ViewModelC that provides the
 * @HiltViewModel classes.
 * To add an injectable activity, make ActivityC implement its _GeneratedInjector; to add a view
 * model, put its class in viewModelKeys() and its provider in ViewModelC.getHiltViewModelMap().
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.norbelia.countdown.day.activity.MainActivity;
import com.norbelia.countdown.day.activity.MainActivity_GeneratedInjector;
import com.norbelia.countdown.day.data.CountdownRepository;
import com.norbelia.total.activity.AGADSettingActivity;
import com.norbelia.total.activity.AGADSettingActivity_GeneratedInjector;
import com.norbelia.total.activity.AGAboutActivity;
import com.norbelia.total.activity.AGAboutActivity_GeneratedInjector;
import com.norbelia.total.activity.AGPersonalizedSettingActivity;
import com.norbelia.total.activity.AGPersonalizedSettingActivity_GeneratedInjector;
import com.norbelia.total.activity.ForgotPasswordActivity;
import com.norbelia.total.activity.ForgotPasswordActivity_GeneratedInjector;
import com.norbelia.total.activity.goods.GiftExchangeActivity;
import com.norbelia.total.activity.goods.GiftExchangeActivity_GeneratedInjector;
import com.norbelia.total.activity.jutuike.JutuikeActivity;
import com.norbelia.total.activity.jutuike.JutuikeActivity_GeneratedInjector;
import com.norbelia.total.activity.order.OrderDetailActivity;
import com.norbelia.total.activity.order.OrderDetailActivity_GeneratedInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class HiltComponents {

    private HiltComponents() {
    }

    /** The view-model classes HiltViewModelFactory creates through ViewModelC. */
    static Map<Class<?>, Boolean> viewModelKeys() {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        keys.put(CountdownViewModel.class, true);
        return keys;
    }

    public static final class SingletonC implements GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        final Application application;

        public SingletonC(Application application) {
            this.application = application;
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder() {
                @Override
                public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                    return this;
                }

                @Override
                public ActivityRetainedComponent build() {
                    return new ActivityRetainedC(SingletonC.this);
                }
            };
        }
    }

    public static final class ActivityRetainedC implements GeneratedComponent, ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        final SingletonC singletonC;
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        ActivityRetainedC(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityC(ActivityRetainedC.this, activity);
                }
            };
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        ViewModelComponentBuilder viewModelComponentBuilder() {
            return new ViewModelComponentBuilder() {
                private SavedStateHandle savedStateHandle;

                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                    this.savedStateHandle = handle;
                    return this;
                }

                @Override
                public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
                    return this;
                }

                @Override
                public ViewModelComponent build() {
                    return new ViewModelC(singletonC, savedStateHandle);
                }
            };
        }
    }

    public static final class ActivityC implements GeneratedComponent, ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint, MainActivity_GeneratedInjector, AGAboutActivity_GeneratedInjector,
            AGADSettingActivity_GeneratedInjector, AGPersonalizedSettingActivity_GeneratedInjector,
            ForgotPasswordActivity_GeneratedInjector, GiftExchangeActivity_GeneratedInjector,
            OrderDetailActivity_GeneratedInjector, JutuikeActivity_GeneratedInjector {
        final ActivityRetainedC activityRetainedC;
        final Activity activity;

        ActivityC(ActivityRetainedC activityRetainedC, Activity activity) {
            this.activityRetainedC = activityRetainedC;
            this.activity = activity;
        }

        /** MainActivity has no injected members. */
        @Override
        public void injectMainActivity(MainActivity activity) {
        }

        // The SDK pages' members injection: they have no injected fields.
        @Override
        public void injectAGAboutActivity(AGAboutActivity activity) {
        }

        @Override
        public void injectAGADSettingActivity(AGADSettingActivity activity) {
        }

        @Override
        public void injectAGPersonalizedSettingActivity(AGPersonalizedSettingActivity activity) {
        }

        @Override
        public void injectForgotPasswordActivity(ForgotPasswordActivity activity) {
        }

        @Override
        public void injectGiftExchangeActivity(GiftExchangeActivity activity) {
        }

        @Override
        public void injectOrderDetailActivity(OrderDetailActivity activity) {
        }

        @Override
        public void injectJutuikeActivity(JutuikeActivity activity) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(),
                    activityRetainedC.viewModelComponentBuilder());
        }
    }

    public static final class ViewModelC implements GeneratedComponent, ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        final SingletonC singletonC;
        final SavedStateHandle savedStateHandle;

        ViewModelC(SingletonC singletonC, SavedStateHandle savedStateHandle) {
            this.singletonC = singletonC;
            this.savedStateHandle = savedStateHandle;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            map.put(CountdownViewModel.class, () -> new CountdownViewModel(singletonC.application, new CountdownRepository(singletonC.application)));
            return map;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }
}
