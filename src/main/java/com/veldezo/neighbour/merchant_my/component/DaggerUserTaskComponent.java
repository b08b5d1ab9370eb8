/*
 * Builds the object graph for the user-task screen. A caller passes an AppComponent and the task
 * view to the builder, build checks that both are set, and initialize turns them into providers.
 * inject then gives one UserTaskActivity its presenter, adapter and layout manager. Values read
 * from the AppComponent are fetched again on each get. The model, list, adapter, presenter and
 * layout manager are created once per component instance and then reused.
 */
package com.veldezo.neighbour.merchant_my.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.veldezo.neighbour.merchant_my.di.ObjectAdapterFactory;
import com.veldezo.neighbour.merchant_my.di.ObjectListFactory;
import com.veldezo.neighbour.merchant_my.di.ObjectListLayoutManagerFactory;
import com.veldezo.neighbour.merchant_my.mvp.contract.TaskManageContract;
import com.veldezo.neighbour.merchant_my.mvp.model.UserTaskModel;
import com.veldezo.neighbour.merchant_my.mvp.model.UserTaskModelFactory;
import com.veldezo.neighbour.merchant_my.mvp.presenter.UserTaskPresenter;
import com.veldezo.neighbour.merchant_my.mvp.presenter.UserTaskPresenterFactory;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.UserTaskActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.UserTaskActivityMembersInjector;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.UserTaskAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserTaskComponent implements UserTaskComponent {
    /**
     * Cached per component: the first get builds the model from the repository manager, Gson and
     * Application providers, and later gets return that same model.
     */
    private Provider<UserTaskModel> modelProvider;

    /**
     * Wraps the view given to the builder, so every get returns that exact object; the adapter,
     * presenter and layout manager factories all receive it.
     */
    private Provider<TaskManageContract.View2> viewProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * One cached list per component: the adapter factory and the presenter factory are handed the
     * same provider, so both obtain the same list object.
     */
    private Provider<List<Object>> listProvider;

    /**
     * Cached adapter: the instance that adapterProvider yields to the presenter's factory is the
     * same one later injected into the activity.
     */
    private Provider<UserTaskAdapter> adapterProvider;

    private AppManagerProvider appManagerProvider;

    private GsonProvider gsonProvider;

    private Provider<UserTaskPresenter> presenterProvider;

    private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    /**
     * Private, so instances come only from builder().build(), which has already checked that both
     * inputs are non-null.
     */
    private DaggerUserTaskComponent(Builder builder) {
        initialize(builder);
    }

    public static UserTaskComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Creates the providers in dependency order. Each factory keeps the providers passed to it at
     * this point, so a provider must be assigned before any line that passes it on; otherwise the
     * factory would hold null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.modelProvider =
                DoubleCheck.provider(UserTaskModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.viewProvider = InstanceFactory.create(builder.view);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The list factory takes no inputs, so the list depends on nothing from the builder.
        this.listProvider = DoubleCheck.provider(ObjectListFactory.create());
        this.adapterProvider =
                DoubleCheck.provider(ObjectAdapterFactory.create(viewProvider, listProvider));
        // The raw (Provider) cast on the model provider is the unchecked conversion covered by the
        // method's warning suppression. The presenter factory receives eight providers rather than
        // values, and DoubleCheck builds nothing until the first get.
        this.presenterProvider =
                DoubleCheck.provider(
                        UserTaskPresenterFactory.create(
                                (Provider) modelProvider,
                                viewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                listProvider,
                                adapterProvider));
        // The layout manager needs only the view provider, so its position last does not affect
        // the other providers.
        this.layoutManagerProvider = DoubleCheck.provider(ObjectListLayoutManagerFactory.create(viewProvider));
    }

    @Override
    public void inject(UserTaskActivity activity) {
        injectUserTaskActivity(activity);
    }

    /**
     * Sets the activity's fields in three steps: the presenter through the base-activity injector,
     * then the adapter and the layout manager through the activity's own injector. Because all
     * three providers are cached, a second inject on the same component delivers the same three
     * objects.
     */
    @CanIgnoreReturnValue
    private UserTaskActivity injectUserTaskActivity(UserTaskActivity instance) {
        MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        UserTaskActivityMembersInjector.injectAdapter(instance, adapterProvider.get());
        UserTaskActivityMembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
        return instance;
    }

    /**
     * Reads the Application from the AppComponent on every get without caching. checkNotNull turns
     * a null result into a NullPointerException with this message instead of passing null to the
     * model or presenter. The model and the presenter both use it.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as ApplicationProvider, for the repository manager; only the model factory
     * receives it.
     */
    private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the two required inputs. Each setter rejects null at once through checkNotNull and
     * returns this for chaining. Calling a setter twice keeps the last value.
     */
    private static final class Builder implements UserTaskComponent.Builder {
        private TaskManageContract.View2 view;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails with an IllegalStateException that names the missing type, and checks the
         * AppComponent first. If neither input is set, the message names AppComponent, not the
         * view.
         */
        @Override
        public UserTaskComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(TaskManageContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserTaskComponent(this);
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(TaskManageContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Same pattern as ApplicationProvider, for the RxErrorHandler; only the presenter factory
     * receives it.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as ApplicationProvider, for Gson; only the model factory receives it.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as ApplicationProvider, for the image loader; only the presenter factory
     * receives it.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as ApplicationProvider, for the AppManager; only the presenter factory receives
     * it.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
